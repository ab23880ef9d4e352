/*
 * Tests that ConstraintHelperBase, once attached to a ConstraintLayout, pushes its visibility and
 * elevation onto the views it references, but only when those values came from attributes. helper
 * adds two child views with ids 1 and 2, builds an anonymous subclass with a no-op
 * applyConstraints and points it at both ids; each test then adds the helper to the layout, which
 * performs the attach.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstraintHelperBaseTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ConstraintLayout layout = new ConstraintLayout(activity);
    private final View first = new View(activity);
    private final View second = new View(activity);

    private ConstraintHelperBase helper(AttributeSet attrs) {
        first.setId(1);
        second.setId(2);
        layout.addView(first);
        layout.addView(second);
        activity.setContentView(layout);
        ConstraintHelperBase helper = new ConstraintHelperBase(activity, attrs) {
            @Override
            public void applyConstraints(ConstraintSet constraintSet, int viewId, int flag) {
            }
        };
        // These are the ids set on first and second above, so the helper resolves both views.
        helper.setReferencedIds(new int[] {1, 2});
        return helper;
    }

    @Test
    public void attachAppliesVisibilityAndElevationToReferencedViews() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.visibility, "invisible")
                .addAttribute(android.R.attr.elevation, "4px")
                .build();
        ConstraintHelperBase helper = helper(attrs);
        // Adding the helper attaches it: the attribute visibility reaches both views, and the 4px
        // elevation shows up on them as translationZ.
        layout.addView(helper);

        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.INVISIBLE, second.getVisibility());
        assertEquals(4f, first.getTranslationZ(), 0f);
        // Each layout pass leaves the elevation as the attach applied it.
        for (int i = 0; i < 3; i++) {
            layout.requestLayout();
            layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            layout.layout(0, 0, 100, 100);
        }
        assertEquals(4f, first.getTranslationZ(), 0f);

        // Changing the helper's visibility afterwards still carries over to the referenced views.
        helper.setVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, second.getVisibility());
    }

    @Test
    public void helperWithoutTheseAttributesLeavesViewsAlone() {
        ConstraintHelperBase helper = helper(null);
        // Set in code instead of through attributes, elevation and visibility are not pushed onto
        // the referenced views.
        helper.setElevation(4f);
        helper.setVisibility(View.GONE);
        layout.addView(helper);

        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(0f, first.getTranslationZ(), 0f);
    }
}
