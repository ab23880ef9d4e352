/*
 * Read-only, random-access List base whose subclasses supply size() and get(i); every query here
 * is built on those two calls. Iteration goes through iteratorAt, which checks bounds and shares a
 * single iterator among empty lists. subListRange returns this list or the shared empty list for
 * full or empty ranges, and an ImmutableSubList view otherwise. Each mutator throws.
 */
package com.dalnotro.cloner;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared by every empty list, so iteratorAt returns it instead of allocating; it walks
     * ImmutableLists.EMPTY from position 0.
     */
    public static final ListIteratorImpl EMPTY_ITERATOR = new ListIteratorImpl(ImmutableLists.EMPTY, 0);

    protected ImmutableList() {
        super(0);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        // Each mutator here (positional add and addAll, remove by index, set) throws, so the
        // contents never change through this API.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        // Delegates to indexOf, so contains(null) is always false.
        return indexOf(obj) >= 0;
    }

    /**
     * The caller's array must be at least size() long and is filled from index 0; the return value
     * is the number of slots written, for example 3 for a three-element list.
     */
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Lists without RandomAccess are walked with iterators, since get(i) on them can cost
        // linear time per call.
        if (!(list instanceof RandomAccess)) {
            ListIteratorImpl iterator = iteratorAt(0);
            Iterator otherIterator = list.iterator();
            while (iterator.hasNext()) {
                if (!otherIterator.hasNext()) {
                    return false;
                }
                Object element = iterator.next();
                Object otherElement = otherIterator.next();
                if (element != otherElement && (element == null || !element.equals(otherElement))) {
                    return false;
                }
            }
            // Sizes already matched, so this only catches the other list's iterator yielding extra
            // elements.
            return !otherIterator.hasNext();
        }
        for (int i = 0; i < size; i++) {
            Object element = get(i);
            Object otherElement = list.get(i);
            // Elements match when they are the same reference or element.equals(otherElement)
            // holds; a null element only matches null.
            if (element != otherElement && (element == null || !element.equals(otherElement))) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode: for [a, b] the result is 31 * (31 * 1 + a.hashCode())
            // + b.hashCode().
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        if (obj == null) {
            // null always yields -1 without scanning; lastIndexOf does the same.
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        return iteratorAt(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return iteratorAt(0);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public List subList(int from, int to) {
        return subListRange(from, to);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        return iteratorAt(i);
    }

    public final ListIteratorImpl iteratorAt(int i) {
        int size = size();
        // i may equal size, the position after the last element, as ListIterator allows.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(Preconditions.outOfBoundsMessage(i, size, "index"));
        }
        if (isEmpty()) {
            // The bounds check above has already limited i to 0 here.
            return EMPTY_ITERATOR;
        }
        return new ListIteratorImpl(this, i);
    }

    public ImmutableList subListRange(int from, int to) {
        Preconditions.checkPositionIndexes(from, to, size());
        int length = to - from;
        // The full range returns this list itself, for example subList(0, size()).
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ImmutableLists.EMPTY;
        }
        // Otherwise a view starting at from with length elements: for size 5, subList(1, 4) gives
        // from 1 and length 3.
        return new ImmutableSubList(this, from, length);
    }
}
