package com.dalnotro.cloner;

/** Listens to an ad's events. */
public interface Listener {
}
