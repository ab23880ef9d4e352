package com.dalnotro.cloner;

/** An event that a NamedListener receives. */
public interface ListenerEvent {
}
