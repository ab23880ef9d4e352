/*
 * Checks the window-insets wrapper against platform WindowInsets under Robolectric: which system,
 * stable, gesture and cutout values it reads, which of them count for equality, how inset shrinks
 * the values, and how the consumed and null-backed states behave. The last test dispatches insets
 * to a decor view to show that the cutout bounding rects are stored in the ads settings store only
 * while none are stored, and that the window's cutout mode is set.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InsetsTest {
    /**
     * Builds platform insets in which only the gesture width varies, so two results can differ in
     * gestures alone.
     */
    private static WindowInsets platformInsets(int gesture) {
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 10, 0, 0), null, new Rect(40, 0, 60, 10), null, null);
        return new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(1, 2, 3, 4))
                .setStableInsets(Insets.of(5, 6, 7, 8))
                .setInsets(WindowInsets.Type.systemGestures(), Insets.of(gesture, 0, gesture, 0))
                .setDisplayCutout(cutout)
                .build();
    }

    @Test
    public void readsSystemStableGestureInsetsAndCutout() {
        ViewInsets insets = new InsetsSet(platformInsets(9)).impl;

        assertEquals(androidx.core.graphics.Insets.of(1, 2, 3, 4), insets.getSafeInsets());
        assertEquals(androidx.core.graphics.Insets.of(5, 6, 7, 8), insets.getStableInsets());
        // Repeated calls return the same object rather than a fresh conversion.
        assertSame(insets.getStableInsets(), insets.getStableInsets());
        assertEquals(androidx.core.graphics.Insets.of(9, 0, 9, 0), insets.getSystemGestureInsets());
        // getInsets(16) returns the same values as getSystemGestureInsets above.
        assertEquals(androidx.core.graphics.Insets.of(9, 0, 9, 0), ((InsetsImpl34) insets).getInsets(16));
        assertEquals(Collections.singletonList(new Rect(40, 0, 60, 10)), insets.getDisplayCutout().cutout.getBoundingRects());
        assertFalse(insets.isConsumed());
    }

    @Test
    public void equalityUsesSystemStableAndCutoutButNotGestures() {
        ViewInsets first = new InsetsSet(platformInsets(9)).impl;
        // Gesture widths 9 and 12 still compare equal and hash alike, because gestures are left
        // out of equality.
        assertEquals(first, new InsetsSet(platformInsets(12)).impl);
        assertEquals(first.hashCode(), new InsetsSet(platformInsets(12)).impl.hashCode());
        assertNotEquals(first, new InsetsSet(new WindowInsets.Builder().build()).impl);
    }

    @Test
    public void insetShrinksAndConsumedHasNoInsets() {
        // Each side drops by 1 from (1, 2, 3, 4), giving (0, 1, 2, 3).
        ViewInsets shrunk = new InsetsSet(platformInsets(9)).impl.inset(1, 1, 1, 1).impl;
        assertEquals(androidx.core.graphics.Insets.of(0, 1, 2, 3), shrunk.getSafeInsets());

        assertTrue(ViewInsets.CONSUMED.impl.isConsumed());
        assertEquals(androidx.core.graphics.Insets.NONE, ViewInsets.CONSUMED.impl.getSafeInsets());
        assertNull(ViewInsets.CONSUMED.impl.getDisplayCutout());
        ViewInsets empty = new InsetsSet(null).impl;
        // A wrapper over null acts as consumed, so inset returns the shared CONSUMED value itself.
        assertSame(ViewInsets.CONSUMED, empty.inset(1, 2, 3, 4));
        assertEquals(androidx.core.graphics.Insets.NONE, empty.getSystemGestureInsets());
    }

    @Test
    public void overlayRecordsCutoutRectsOnceAndSetsCutoutMode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // After zzl(null) on the holder, the stored cutout info is cleared, so the first dispatch
        // below is the one that records it.
        new AdHolder(activity).zzl(null);
        AdsSettingsStore settings = (AdsSettingsStore) AdsRuntime.INSTANCE.core.zzi();
        settings.setCutoutInfo(null);
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 20), null, new Rect(0, 0, 100, 80), null, new Rect(0, 1900, 100, 1920));

        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        // Each bounding rect is written as left,top,right,bottom and the rects are joined by "|",
        // here the top rect then the bottom one.
        assertEquals("0,0,100,80|0,1900,100,1920", settings.getCutoutInfo());
        // The window's layoutInDisplayCutoutMode becomes 2 once a cutout has been dispatched.
        assertEquals(2, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        // Once info is stored, a dispatch without a cutout keeps it; after the info is cleared,
        // the same dispatch stores an empty string.
        assertEquals("0,0,100,80|0,1900,100,1920", settings.getCutoutInfo());
        settings.setCutoutInfo(null);
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals("", settings.getCutoutInfo());
    }
}
