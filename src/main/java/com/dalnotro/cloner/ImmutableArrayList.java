package com.dalnotro.cloner;

/**
 * Read-only list over the first size slots of an array, which is held as given.
 */
public final class ImmutableArrayList extends ImmutableList {
    public final Object[] array;
    public final int size;

    public ImmutableArrayList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
