package com.dalnotro.cloner;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/** A banner of a given size; with no ad content it is a plain placeholder. */
public final class AdView extends View {
    public final AdSize adSize;

    public AdView(Context context, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setBackgroundResource(R.color.ad_placeholder);
    }

    public void show(ViewGroup container) {
        container.addView(this, new ViewGroup.LayoutParams(toPx(adSize.width), toPx(adSize.height)));
    }

    private int toPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
