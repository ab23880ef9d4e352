package com.dalnotro.cloner;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layout params of a Toolbar child; viewType 2 marks the views of an expanded action view.
 */
public class ToolbarLayoutParams extends FrameLayout.LayoutParams {
    public int viewType;

    public ToolbarLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
