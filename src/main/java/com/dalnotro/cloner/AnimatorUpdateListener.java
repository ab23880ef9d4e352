package com.dalnotro.cloner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Shared by the animators of a set: reports the set's start once, and its end when every
 * animator has ended, then lets the set start again.
 */
public final class AnimatorUpdateListener extends AnimatorListenerAdapter {
    public final ViewAnimatorSet set;
    public boolean started;
    public int ended;

    public AnimatorUpdateListener(ViewAnimatorSet set) {
        this.set = set;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (!started) {
            started = true;
            if (set.animatorListener != null) {
                set.animatorListener.onAnimationStart(null);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (++ended == set.animators.size()) {
            if (set.animatorListener != null) {
                set.animatorListener.onAnimationEnd(null);
            }
            ended = 0;
            started = false;
            set.isStarted = false;
        }
    }
}
