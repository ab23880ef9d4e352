package com.dalnotro.cloner;

import androidx.lifecycle.MutableLiveData;

/** App-wide state that the home screen shows. */
public final class AppContainer {

    public static final ViewModelHolder holder = new ViewModelHolder(AppContainer::new);

    public final MutableLiveData<CharSequence> state = new MutableLiveData<>();
}
