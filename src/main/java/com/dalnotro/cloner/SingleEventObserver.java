package com.dalnotro.cloner;

import androidx.lifecycle.Observer;

/** Hands a value of a {@link SingleLiveEvent} on once: only when it is still pending. */
public class SingleEventObserver implements Observer {

    private final SingleLiveEvent event;
    private final Observer observer;

    public SingleEventObserver(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
