/*
 * A constraint helper that can push its own visibility and elevation onto the views it references.
 * init records whether the XML set visibility or elevation. onAttachedToWindow then copies those
 * values to each referenced view in the parent ConstraintLayout. Later setVisibility or
 * setElevation calls reapply layout features through that parent, and subclasses supply
 * applyConstraints.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public abstract class ConstraintHelperBase extends ConstraintHelper {
  /**
   * Both flags are set only in init, from the attributes present in XML, and they gate the copying
   * in onAttachedToWindow.
   */
  public boolean applyVisibility;
  public boolean applyElevation;

  public ConstraintHelperBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout container) {
    applyLayoutFeatures(container);
  }

  @Override
  public void init(AttributeSet attrs) {
    super.init(attrs);
    // With no attribute set, both flags keep their default of false, so attaching does nothing
    // beyond the superclass.
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
      int n = a.getIndexCount();
      for (int i = 0; i < n; i++) {
        int attr = a.getIndex(i);
        if (attr == R.styleable.ConstraintLayout_Layout_android_visibility) {
          applyVisibility = true;
        } else if (attr == R.styleable.ConstraintLayout_Layout_android_elevation) {
          applyElevation = true;
        }
      }
      a.recycle();
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!applyVisibility && !applyElevation) {
      return;
    }
    ViewParent parent = getParent();
    if (!(parent instanceof ConstraintLayout)) {
      return;
    }
    ConstraintLayout container = (ConstraintLayout) parent;
    final int visibility = getVisibility();
    final float elevation = getElevation();
    // Walks the first mCount referenced ids and skips any id with no matching view in the
    // container.
    for (int i = 0; i < mCount; i++) {
      int id = mIds[i];
      View view = container.getViewById(id);
      if (view == null) {
        continue;
      }
      if (applyVisibility) {
        view.setVisibility(visibility);
      }

      if (applyElevation) {
        // Elevation is added to each view's current translationZ rather than replacing it: a view
        // at translationZ 2 with helper elevation 4 ends at 6. Zero or negative elevation leaves
        // the views untouched.
        if (elevation > 0) {
          view.setTranslationZ(view.getTranslationZ() + elevation);
        }
      }
    }
  }

  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    ViewParent parent = getParent();
    // Only a ConstraintLayout parent is updated; when the helper is detached or sits in another
    // parent, only the helper itself changes.
    if (parent != null && parent instanceof ConstraintLayout) {
      applyLayoutFeatures((ConstraintLayout) parent);
    }
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    ViewParent parent = getParent();
    if (parent != null && parent instanceof ConstraintLayout) {
      applyLayoutFeatures((ConstraintLayout) parent);
    }
  }

  public abstract void applyConstraints(ConstraintSet constraintSet, int viewId, int flag);
}
