package com.dalnotro.cloner;

import androidx.activity.ComponentActivity;

/** Up navigation of an activity: back through its fragments, then out of the activity. */
public final class NavigationController {

    private final ComponentActivity activity;

    public NavigationController(ComponentActivity activity) {
        this.activity = activity;
    }

    public void navigateUp() {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
