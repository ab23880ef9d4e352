/*
 * A window onto a parent list. Each index is checked against length and then shifted by offset.
 * Sub-ranges are taken from the parent itself, so views never nest.
 */
package com.dalnotro.cloner;

/**
 * Read-only view of length elements of a parent list, starting at offset.
 */
public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList parent;
    public final int offset;
    public final int length;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // The check is against length, not the parent's size, so index length throws even when the
        // parent has more elements.
        Preconditions.checkElementIndex(index, length);
        return parent.get(offset + index);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public ImmutableList subListRange(int from, int to) {
        Preconditions.checkPositionIndexes(from, to, length);
        // Handing the shifted range to the parent avoids a view of a view; e.g. offset 2 and range
        // [1, 3) become parent range [3, 5).
        return parent.subListRange(offset + from, offset + to);
    }
}
