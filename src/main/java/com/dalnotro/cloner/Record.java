/*
 * Immutable record tying an owner to an index, a timestamp and a count, all fixed at construction.
 */
package com.dalnotro.cloner;

public final class Record {

    public final int index;
    public final int count;
    public final long timestamp;
    public final CacheOwner owner;

    public Record(CacheOwner owner, int index, long timestamp, int count) {
        this.owner = owner;
        this.index = index;
        this.timestamp = timestamp;
        this.count = count;
    }

}
