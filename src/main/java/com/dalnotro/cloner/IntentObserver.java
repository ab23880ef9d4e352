/*
 * Swaps in a stored intent on the first change of the store's intent LiveData: it sets the intent
 * on the activity and posts it as the LiveData's new value.
 */
package com.dalnotro.cloner;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.dalnotro.cloner.ui.HomeActivity;

/** Passes a new intent of the home screen through the store, once. */
public final class IntentObserver implements Observer<Intent> {

    private final HomeActivity activity;
    private final AppStore store;
    private final Intent intent;

    public IntentObserver(HomeActivity activity, AppStore store, Intent intent) {
        this.activity = activity;
        this.store = store;
        this.intent = intent;
    }

    @Override
    public void onChanged(Intent last) {
        // Detached first, so its own setValue below does not call it again.
        store.intentLiveData.removeObserver(this);
        activity.setIntent(intent);
        store.intentLiveData.setValue(intent);
    }
}
