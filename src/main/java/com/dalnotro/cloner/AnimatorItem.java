/*
 * Forwards start delay, listener and cancel calls to a view's property animator, while holding the
 * view only weakly.
 */
package com.dalnotro.cloner;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * One view's property animator, holding the view weakly.
 */
public final class AnimatorItem {
    public final WeakReference viewRef;

    public AnimatorItem(View view) {
        this.viewRef = new WeakReference(view);
    }

    public void setStartDelay(long delay) {
        // Each call reads the reference again; once the view has been collected, the call does
        // nothing rather than fail.
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
    }

    public void setUpdateListener(AnimatorUpdateListener listener) {
        View view = (View) viewRef.get();
        if (view != null) {
            // The listener replaces any listener set earlier on this view's animator.
            view.animate().setListener(listener);
        }
    }

    public void cancel() {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }
}
