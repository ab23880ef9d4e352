package com.dalnotro.cloner;

/**
 * Shared state of a pending result: its listeners, its value and its waiting threads, each swapped
 * only through a ConcurrentStateHelper.
 */
public class SyncState {
    public volatile ListenerEntry listeners;
    public volatile Object value;
    public volatile WaiterNode waiters;
}
