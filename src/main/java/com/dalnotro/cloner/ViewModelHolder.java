package com.dalnotro.cloner;

import kotlin.jvm.functions.Function0;

/** Creates its value on first use and hands out the same one afterwards. */
public final class ViewModelHolder {

    private final Function0 factory;
    private Object value;

    public ViewModelHolder(Function0 factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) {
            value = factory.invoke();
        }
        return value;
    }
}
