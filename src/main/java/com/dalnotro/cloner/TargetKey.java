package com.dalnotro.cloner;

/**
 * A typed option key: values stored under id are of valueClass.
 */
public final class TargetKey {
    public final Class valueClass;
    public final String id;

    public TargetKey(Class valueClass, String id) {
        this.valueClass = valueClass;
        this.id = id;
    }
}
