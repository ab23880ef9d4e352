/*
 * Abstract operations for shared state. They compare and set three fields of a SyncState node and
 * make plain writes to a WaiterNode's next link and owner thread; subclasses supply how each is
 * done.
 */
package com.dalnotro.cloner;

/**
 * Compare-and-set and plain-write operations on shared state nodes.
 */
public abstract class ConcurrentStateHelper {
    public abstract boolean compareAndSetFirst(SyncState node, ListenerEntry first, ListenerEntry v);

    public abstract boolean compareAndSetSecond(SyncState node, Object second, Object v);

    public abstract boolean compareAndSetThird(SyncState node, WaiterNode third, WaiterNode v);

    public abstract void setNext(WaiterNode node, WaiterNode next);

    public abstract void setOwner(WaiterNode node, Thread owner);
}
