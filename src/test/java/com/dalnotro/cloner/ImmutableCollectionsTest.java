/*
 * Exercises the read-only list, its iterators and sublists, and the map-backed collection views
 * against the java.util collection contracts. The list fixture wraps a six-slot array with a count
 * of 5, so the trailing null lies outside the list and must never be seen by any read. The later
 * tests fill multimaps and compact maps and wrap them in MapCollectionView with different mode
 * numbers. They then check that reads see the map live and that removals and clears made through a
 * view reach the backing map.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.junit.Test;

public class ImmutableCollectionsTest {
    /**
     * The count of 5 bounds every read: the sixth slot holds null but lies past the end, which is
     * why indexOf(null) and contains(null) below find nothing.
     */
    private final ImmutableList list = new ImmutableArrayList(new Object[]{"a", "b", "c", "d", "e", null}, 5);

    @Test
    public void listReadsLikeAnyList() {
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), list);
        assertTrue(list.equals(new LinkedList<>(Arrays.asList("a", "b", "c", "d", "e"))));
        assertFalse(list.equals(Arrays.asList("a", "b")));
        // Equality and hash must match any List holding the same elements in the same order, so
        // this list can be mixed with java.util lists in sets and maps.
        assertEquals(Arrays.asList("a", "b", "c", "d", "e").hashCode(), list.hashCode());
        assertEquals(2, list.indexOf("c"));
        assertEquals(-1, list.indexOf(null));
        assertFalse(list.contains(null));
        assertEquals(5, list.copyInto(new Object[5]));
        // An empty list hashes to 1, the start value of the List hashCode formula, because no
        // element is folded in.
        assertEquals(1, ImmutableLists.EMPTY.hashCode());
    }

    @Test
    public void iteratorWalksBothWays() {
        // listIterator(3) puts the cursor between indexes 2 and 3, so previous() returns "c" and
        // leaves nextIndex at 2; next() then returns "c" again.
        ListIterator it = list.listIterator(3);
        assertEquals("c", it.previous());
        assertEquals(2, it.nextIndex());
        assertEquals("c", it.next());
        assertEquals("d", it.next());
        ListIterator start = list.listIterator();
        assertEquals(-1, start.previousIndex());
        assertThrows(java.util.NoSuchElementException.class, start::previous);
        // Every empty list hands out the same iterator instance rather than a new one.
        assertSame(ImmutableList.EMPTY_ITERATOR, ImmutableLists.EMPTY.listIterator());
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(6));
        // Index 6 is one past size 5; index 5 itself is allowed, because a cursor may sit after
        // the last element.
        assertEquals("index (6) must not be greater than size (5)", e.getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(-1));
    }

    @Test
    public void subListsShareTheParentOrTheEmptyList() {
        List sub = list.subList(1, 4);
        assertEquals(Arrays.asList("b", "c", "d"), sub);
        assertEquals(Arrays.asList("c"), sub.subList(1, 2));
        // A full-range sublist returns the list itself and an empty range returns the shared empty
        // list, so neither case builds a new view.
        assertSame(list, list.subList(0, 5));
        assertSame(ImmutableLists.EMPTY, list.subList(2, 2));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(3, 1));
        // The sublist holds b, c and d, so its own bound is 3 even though the parent has an
        // element at index 4.
        assertThrows(IndexOutOfBoundsException.class, () -> sub.get(3));
    }

    @Test
    public void everyChangeIsRefused() {
        // Each lambda tries one mutating path, including removal and replacement through
        // iterators, and every one must throw UnsupportedOperationException.
        List<Runnable> changes = Arrays.asList(
                () -> list.add("x"), () -> list.add(0, "x"), () -> list.remove(0), () -> list.remove("a"),
                () -> list.set(0, "x"), () -> list.clear(), () -> list.addAll(Arrays.asList("x")),
                () -> list.removeAll(Arrays.asList("a")), () -> list.retainAll(Collections.emptyList()),
                () -> ImmutableLists.EMPTY.clear(), () -> list.listIterator().set("x"),
                () -> list.listIterator().add("x"), () -> { Iterator it = list.iterator(); it.next(); it.remove(); });
        for (Runnable change : changes) {
            assertThrows(UnsupportedOperationException.class, change::run);
        }
        // The size is still 5, so no refused call changed the list before throwing.
        assertEquals(5, list.size());
    }

    @Test
    public void mapEntryListReadsInterleavedEntries() {
        // Keys and values alternate in the array, so entry i reads slots 2i and 2i+1; with a count
        // of 3, entry 1 reads "k2" and 2.
        MapEntryList entries = new MapEntryList(new CompactMap(new Object[]{"k1", 1, "k2", 2, "k3", null}, 3));
        assertEquals(new AbstractMap.SimpleImmutableEntry<>("k2", 2), entries.get(1));
        assertEquals(1, entries.indexOf(new AbstractMap.SimpleImmutableEntry<>("k2", 2)));
        // Entry 2 pairs "k3" with a null value, and reading it throws NullPointerException.
        assertThrows(NullPointerException.class, () -> entries.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(3));
        assertThrows(UnsupportedOperationException.class, () -> entries.add("x"));
    }

    @Test
    public void multimapEntriesView() {
        MapEntrySet multimap = new MapEntrySet();
        multimap.put("a", 1);
        multimap.put("a", 2);
        multimap.put("b", 3);
        // Mode 0 views every key and value pair of the multimap, so the two values under "a" count
        // as two entries and the size is 3.
        Collection view = new MapCollectionView(multimap, 0);
        assertEquals(3, view.size());
        assertTrue(view.contains(new AbstractMap.SimpleImmutableEntry<>("a", 2)));
        assertEquals(3, new ArrayList(view).size());
        assertTrue(view.remove(new AbstractMap.SimpleImmutableEntry<>("a", 1)));
        // Removing a pair that is not present returns false and leaves the size unchanged.
        assertFalse(view.remove(new AbstractMap.SimpleImmutableEntry<>("c", 1)));
        assertEquals(2, view.size());
        view.clear();
        // clear on the view empties the backing multimap itself.
        assertTrue(multimap.asMap().isEmpty());
        assertEquals(0, view.size());
    }

    @Test
    public void compactValuesView() {
        MapValues map = new MapValues();
        // Mode 1 views the values; the view is made before any put, so it must read the map live.
        Collection view = new MapCollectionView(map, 1);
        map.put("k", 1);
        map.put("k", 2);
        // A second put under the same key replaces the value, so only 2 remains.
        assertEquals(Arrays.asList(2), new ArrayList(view));
        for (int i = 0; i < 8; i++) {
            map.put(i, i);
        }
        // The ninth key moves the map into its delegate, which the view then walks.
        assertEquals(9, view.size());
        assertTrue(view.contains(7));
        view.clear();
        assertEquals(0, view.size());
        assertFalse(view.iterator().hasNext());
    }

    @Test
    public void mapValuesViewKeepsTheCountOfPairs() {
        MapEntrySet multimap = new MapEntrySet();
        multimap.put("a", 1);
        multimap.put("a", 2);
        multimap.put("b", 3);
        multimap.put("c", 4);
        Collection pairs = new MapCollectionView(multimap, 0);
        // The elements of this view are the value sets of each key, so contains and remove compare
        // against a whole set such as {1, 2}.
        Collection view = new MapCollectionView(multimap.map);
        Set one = new HashSet<>(Arrays.asList(1, 2));
        assertTrue(view.contains(one));
        assertTrue(view.remove(one));
        // Removing the set for "a" drops the key itself, and the pair view shrinks from 4 pairs to
        // 2.
        assertFalse(multimap.keySet().contains("a"));
        assertEquals(2, pairs.size());
        assertTrue(view.removeAll(Arrays.asList(new HashSet<>(Arrays.asList(3)))));
        assertEquals(1, pairs.size());
        view.clear();
        assertTrue(view.isEmpty());
        assertTrue(pairs.isEmpty());
        // The view allows removal but refuses add.
        assertThrows(UnsupportedOperationException.class, () -> view.add(3));
    }
}
