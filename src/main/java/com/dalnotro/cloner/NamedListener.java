package com.dalnotro.cloner;

/** A listener known by its name. */
public interface NamedListener {
    String getName();

    void onEvent(ListenerEvent event);
}
