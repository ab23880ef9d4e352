/*
 * Holds one raw-typed HashMap that callers read and write directly through the public field.
 */
package com.dalnotro.cloner;

import java.util.HashMap;

public final class EntryMap {
    public final HashMap entries = new HashMap<>();

}
