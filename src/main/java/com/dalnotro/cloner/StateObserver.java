/*
 * Observes a CharSequence and writes it to the HomeActivity: mode 0 sets the window title, and any
 * other mode replaces the content container's children with one new TextView showing the text.
 */
package com.dalnotro.cloner;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalnotro.cloner.ui.HomeActivity;

/** Shows the published state on the home screen: mode 0 as its title, mode 1 in its content. */
public final class StateObserver implements Observer<CharSequence> {

    private final HomeActivity activity;
    private final int mode;

    public StateObserver(HomeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(CharSequence state) {
        if (mode == 0) {
            activity.setTitle(state);
            return;
        }
        ViewGroup content = activity.getContentContainer();
        // Clearing first keeps a single TextView; without it, each change would add another view.
        content.removeAllViews();
        TextView text = new TextView(activity);
        text.setText(state);
        content.addView(text);
    }
}
