package com.dalnotro.cloner;

/**
 * A thread waiting on a SyncState, linked to the next waiter.
 */
public final class WaiterNode {
    public volatile Thread owner;
    public volatile WaiterNode next;
}
