/*
 * Keeps registered components in a public list that collectAll filters by type.
 */
package com.dalnotro.cloner;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Registered components, looked up by type.
 */
public final class DependencyContainer {
    public final ArrayList components = new ArrayList();

    /**
     * Uses isInstance, so subclasses match; the LinkedHashSet keeps list order and drops equal
     * duplicates.
     */
    public Set collectAll(Class type) {
        Set found = new LinkedHashSet();
        for (Object component : components) {
            if (type.isInstance(component)) {
                found.add(component);
            }
        }
        return found;
    }
}
