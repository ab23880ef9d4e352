/*
 * Implements ConcurrentStateHelper with AtomicReferenceFieldUpdaters: compare-and-set on the
 * listeners, value and waiters fields of SyncState, and ordered writes to the next and owner
 * fields of WaiterNode. Each updater finds its field by name through reflection, so renaming a
 * field or dropping its volatile modifier makes class initialisation fail.
 */
package com.dalnotro.cloner;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * ConcurrentStateHelper over field updaters of SyncState and WaiterNode.
 */
public final class UpdaterStateHelper extends ConcurrentStateHelper {
    /**
     * The class given must match the field's declared type, ListenerEntry here, or newUpdater
     * throws when the class is loaded.
     */
    static final AtomicReferenceFieldUpdater LISTENERS =
            AtomicReferenceFieldUpdater.newUpdater(SyncState.class, ListenerEntry.class, "listeners");
    static final AtomicReferenceFieldUpdater VALUE =
            AtomicReferenceFieldUpdater.newUpdater(SyncState.class, Object.class, "value");
    static final AtomicReferenceFieldUpdater WAITERS =
            AtomicReferenceFieldUpdater.newUpdater(SyncState.class, WaiterNode.class, "waiters");
    static final AtomicReferenceFieldUpdater NEXT =
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next");
    static final AtomicReferenceFieldUpdater OWNER =
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "owner");

    @Override
    public boolean compareAndSetFirst(SyncState node, ListenerEntry first, ListenerEntry v) {
        // The swap goes through the static updater, so SyncState needs no atomic wrapper objects
        // of its own.
        return AtomicFieldUpdates.compareAndSetField(LISTENERS, node, first, v);
    }

    @Override
    public boolean compareAndSetSecond(SyncState node, Object second, Object v) {
        return AtomicFieldUpdates.compareAndSetField(VALUE, node, second, v);
    }

    @Override
    public boolean compareAndSetThird(SyncState node, WaiterNode third, WaiterNode v) {
        return AtomicFieldUpdates.compareAndSetField(WAITERS, node, third, v);
    }

    @Override
    public void setNext(WaiterNode node, WaiterNode next) {
        // lazySet is an ordered store that, unlike a volatile write, may become visible to other
        // threads later.
        NEXT.lazySet(node, next);
    }

    @Override
    public void setOwner(WaiterNode node, Thread owner) {
        OWNER.lazySet(node, owner);
    }
}
