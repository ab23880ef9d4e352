/*
 * Inflates the activity layout and finds its app bar, toolbar and content container once, exposing
 * them as fields; inflate is the only way to build one.
 */
package com.dalnotro.cloner;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/** Views of res/layout/activity_layout.xml: the toolbar above the content container. */
public final class ActivityLayoutBinding {

    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final FrameLayout contentContainer;

    private ActivityLayoutBinding(CoordinatorLayout root) {
        this.root = root;
        this.appBarLayout = root.findViewById(R.id.appBarLayout);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.contentContainer = root.findViewById(R.id.contentContainer);
    }

    public static ActivityLayoutBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add root
        // itself; the cast needs a CoordinatorLayout as the layout's root.
        return new ActivityLayoutBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_layout, null, false));
    }
}
