/*
 * LiveData that marks a value as pending whenever it is set and wraps every observer together with
 * this instance, logging a warning when an observer is added while others are already active.
 */
package com.dalnotro.cloner;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends MutableLiveData {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(final LifecycleOwner owner,
            final Observer observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @Override
    public final void observeForever(final Observer observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observeForever(new IndexedCallback(this, observer, 6));
    }

    @Override
    public final void setValue(final Object value) {
        // The flag is set before super.setValue because that call dispatches to active observers
        // at once, so the wrappers must already see it.
        this.pending.set(true);
        super.setValue(value);
    }
}
