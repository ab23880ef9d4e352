/*
 * Searches a tracked view tree depth-first, visiting children before the view's own tag list;
 * views absent from the weak map, or a null map, yield null.
 */
package com.dalnotro.cloner;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TaggedViewFinder {

  public final View findTaggedView(final View view) {
    if (trackedViews != null && trackedViews.containsKey(view)) {
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        // Children are scanned from the last index down, so the last-added child that matches
        // wins.
        int index = group.getChildCount() - 1;
        for (; index >= 0; index--) {
          View child = findTaggedView(group.getChildAt(index));
          if (child != null) return child;
        }
      }
      ArrayList span = (ArrayList) view.getTag(R.id.view_tree_span);
      // An empty or missing span list falls through to null.
      if (span != null) {
        int last = span.size() - 1;
        if (last >= 0) {
          // Stored entries never have the expected listener type
          span.get(last).getClass();
          throw new ClassCastException();
        }
      }
    }
    return null;
  }

  public static final ArrayList pendingViews = new ArrayList();

  public SparseArray viewTags;

  public WeakHashMap trackedViews;

  public WeakReference rootRef;
}
