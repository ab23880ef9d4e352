/*
 * Every read goes to the wrapped platform WindowInsets on each call, with no caching. Each
 * consume-style method wraps the platform's returned insets in a new InsetsSet.
 */
package com.dalnotro.cloner;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * ViewInsets over platform WindowInsets: system and stable insets, round and consumed state.
 */
public class InsetsImplBase extends ViewInsets {
    public final WindowInsets host;

    public InsetsImplBase(InsetsSet insets, WindowInsets host) {
        super(insets);
        this.host = host;
    }

    @Override
    public boolean isConsumed() {
        return host.isConsumed();
    }

    @Override
    public boolean isRound() {
        return host.isRound();
    }

    @Override
    public Insets getSafeInsets() {
        // Safe insets here are the system window insets, taken edge by edge in left, top, right,
        // bottom order.
        return Insets.of(host.getSystemWindowInsetLeft(), host.getSystemWindowInsetTop(), host.getSystemWindowInsetRight(), host.getSystemWindowInsetBottom());
    }

    @Override
    public Insets getStableInsets() {
        return Insets.of(host.getStableInsetLeft(), host.getStableInsetTop(), host.getStableInsetRight(), host.getStableInsetBottom());
    }

    @Override
    public InsetsSet getConsumedInsets() {
        // Consumed insets are the platform insets with their stable insets consumed.
        return new InsetsSet(host.consumeStableInsets());
    }

    @Override
    public InsetsSet getRootInsets() {
        // Root insets are the platform insets with their system window insets consumed.
        return new InsetsSet(host.consumeSystemWindowInsets());
    }
}
