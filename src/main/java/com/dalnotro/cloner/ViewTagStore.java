package com.dalnotro.cloner;

import java.util.WeakHashMap;

/** Per-view values kept only as long as their views live. */
public final class ViewTagStore {

    public static final WeakHashMap tags = new WeakHashMap();
}
