package com.dalnotro.cloner;

import android.view.View;

/**
 * Told when a ViewAnimatorSet's first animator starts and its last one ends.
 */
public interface AnimatorListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);
}
