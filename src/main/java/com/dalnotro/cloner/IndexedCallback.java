package com.dalnotro.cloner;

import androidx.lifecycle.Observer;

/** The observer that {@link SingleLiveEvent#observeForever} registers (callback index 6). */
public final class IndexedCallback extends SingleEventObserver {

    public IndexedCallback(SingleLiveEvent event, Observer observer, int index) {
        super(event, observer);
    }
}
