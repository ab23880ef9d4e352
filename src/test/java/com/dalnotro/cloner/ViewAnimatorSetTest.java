/*
 * Checks ViewAnimatorSet with two animators that share one listener, which logs "start" and "end"
 * into events. twoAnimators sets the fade on the first view and the slide on the second through
 * each view's own animate() before returning the set, so start drives both. One test cancels
 * mid-flight and expects exactly one start and one end, with neither view at its target; the other
 * advances the main looper past the 1000 ms duration and expects both views to reach their
 * targets.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimatorSetTest {
    private final List<String> events = new ArrayList<>();
    private final View first = new View(RuntimeEnvironment.getApplication());
    private final View second = new View(RuntimeEnvironment.getApplication());

    private ViewAnimatorSet twoAnimators() {
        ViewAnimatorSet set = new ViewAnimatorSet();
        set.animators.add(new AnimatorItem(first));
        set.animators.add(new AnimatorItem(second));
        set.startDelay = 0;
        set.interpolator = new LinearInterpolator();
        set.animatorListener = new AnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                events.add("start");
            }

            @Override
            public void onAnimationEnd(View view) {
                events.add("end");
            }
        };
        first.animate().alpha(0f).setDuration(1000);
        second.animate().translationX(50f).setDuration(1000);
        return set;
    }

    @Test
    public void startThenCancelStopsBothAnimators() {
        ViewAnimatorSet set = twoAnimators();
        set.start();
        // The second start is deliberate: events must still hold a single "start", so a repeated
        // start adds no listener callback.
        set.start();
        assertTrue(set.isStarted);
        assertEquals(List.of("start"), events);

        set.cancel();
        assertFalse(set.isStarted);
        assertEquals(List.of("start", "end"), events);
        // No looper time has passed, so cancel must leave each view short of its target (alpha 0,
        // translation 50) rather than jump to it.
        assertTrue(first.getAlpha() > 0f);
        assertTrue(second.getTranslationX() < 50f);
    }

    @Test
    public void setEndsWhenLastAnimatorEnds() {
        ViewAnimatorSet set = twoAnimators();
        set.start();
        // Two seconds covers the 1000 ms of both animations with margin, so the last one ends and
        // the set reports its single end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(set.isStarted);
        assertEquals(List.of("start", "end"), events);
        assertEquals(0f, first.getAlpha(), 0f);
        assertEquals(50f, second.getTranslationX(), 0f);
    }
}
