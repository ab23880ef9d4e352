/*
 * Starts and cancels a group of view animations as one set. start passes the shared start delay,
 * interpolator and update listener to each AnimatorItem, then starts the animation of its view if
 * that view is still reachable. cancel calls cancel on each item. The isStarted flag makes a
 * repeated call to either method do nothing until the other one runs.
 */
package com.dalnotro.cloner;

import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.ArrayList;

public final class ViewAnimatorSet {

    public boolean isStarted;
    /**
     * -1 means unset; start applies only delays of zero or more.
     */
    public long startDelay = -1L;
    public BaseInterpolator interpolator;

    /**
     * Raw list; every element must be an AnimatorItem, or start and cancel throw
     * ClassCastException.
     */
    public final ArrayList animators = new ArrayList();
    public final AnimatorUpdateListener updateListener = new AnimatorUpdateListener(this);
    public AnimatorListener animatorListener;

    public final void cancel() {
        if (this.isStarted) {
            int count = animators.size();
            for(int i = 0; i < count;) {
                Object animator = animators.get(i);
                i++;
                ((AnimatorItem)animator).cancel();
            }

            this.isStarted = false;
        }
    }

    public final void start() {
        // While started, start does nothing; cancel clears the flag so the set can start again.
        if (!this.isStarted) {
            int count = animators.size();
            for(int i = 0; i < count;) {
                Object animator = animators.get(i);
                i++;
                AnimatorItem item = (AnimatorItem)animator;
                long delay = this.startDelay;
                if (delay >= 0L) {
                    item.setStartDelay(delay);
                }

                BaseInterpolator itemInterpolator = this.interpolator;
                // The interpolator is set on the view's ViewPropertyAnimator, not on the item, and
                // is skipped when the weak reference has been cleared.
                if (itemInterpolator != null) {
                    View view = (View)item.viewRef.get();
                    if (view != null) {
                        view.animate().setInterpolator(itemInterpolator);
                    }
                }

                // The shared update listener is attached only while an animator listener is set.
                if (animatorListener != null) {
                    item.setUpdateListener(updateListener);
                }

                View target = (View)item.viewRef.get();
                if (target != null) {
                    target.animate().start();
                }
            }

            this.isStarted = true;
        }
    }
}
