package com.dalnotro.cloner;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** App-wide store: the last intent the app was handed, and the executor for background work. */
public final class AppStore {

    public static final AppStore instance = new AppStore();

    public final MutableLiveData<Intent> intentLiveData = new MutableLiveData<>(null);

    public final Executor executor = Executors.newSingleThreadExecutor();
}
