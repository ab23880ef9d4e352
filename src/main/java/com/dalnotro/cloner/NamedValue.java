/*
 * Holds a fixed name for the NamedListener interface and ignores every event passed to onEvent.
 */
package com.dalnotro.cloner;

public final class NamedValue implements NamedListener {
    public final String name;

    public NamedValue(String name) { this.name = name; }

    @Override public String getName() { return this.name; }

    @Override public void onEvent(ListenerEvent event) { }

}
