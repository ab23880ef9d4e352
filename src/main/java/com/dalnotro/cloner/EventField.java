package com.dalnotro.cloner;

import java.util.Map;

/** A field's name and its properties, keyed by marker type (the field number among them). */
public class EventField {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public EventField(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }
}
