/*
 * An EventField subtype with no added members; EncodingContext.put takes it.
 */
package com.dalnotro.cloner;

import java.util.Map;

public final class FieldKey extends EventField {
    public FieldKey(String name, Map<Class<?>, Object> properties) {
        super(name, properties);
    }
}
