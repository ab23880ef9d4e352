/*
 * Shared synchronized map with weakly held keys, so an entry drops once its key is collected.
 */
package com.dalnotro.cloner;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final Map registry = Collections.synchronizedMap(
            new WeakHashMap<>()
    );
}
