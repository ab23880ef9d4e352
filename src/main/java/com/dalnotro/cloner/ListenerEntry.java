package com.dalnotro.cloner;

/**
 * A listener registered on a SyncState.
 */
public final class ListenerEntry {
}
