/*
 * Presents a CompactMap's entries as a read-only list of immutable Map entries, read from the
 * map's interleaved key/value array. A null key or value throws NullPointerException on access.
 */
package com.dalnotro.cloner;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends ImmutableList {
   public final CompactMap map;

   public MapEntryList(CompactMap map) {
      this.map = map;
   }

   @Override
   public final Object get(int index) {
      CompactMap source = this.map;
      Preconditions.checkElementIndex(index, source.size);
      // Keys and values alternate, so entry 2 reads slot 4 for its key and slot 5 for its value.
      int keyIndex = index * 2;
      Object[] keysAndValues = source.keysAndValues;
      Object key = keysAndValues[keyIndex];
      Objects.requireNonNull(key);
      Object value = keysAndValues[keyIndex + 1];
      Objects.requireNonNull(value);
      return new AbstractMap.SimpleImmutableEntry(key, value);
   }

   @Override
   public final int size() {
      return this.map.size;
   }
}
