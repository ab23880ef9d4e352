/*
 * Pair handler whose accept always throws the error ErrorFactory builds from the first argument.
 * Loading the class first builds a nested map chain covering steps 1 to 11 and copies it into an
 * unmodifiable map. It then builds a separate chain covering steps 12 to 14 and seals that chain.
 */
package com.dalnotro.cloner;

import java.util.Collections;
import java.util.HashMap;

public final class ThrowingBiConsumerMap implements PairHandler {
    public static final ThrowingBiConsumerMap INSTANCE = new ThrowingBiConsumerMap();

    static {
        // The nesting reads from the inside out. The IntHolder(1) map is linked first, then each
        // enclosing stepMap adds the next number outward, up to 11.
        HashMap map = ChainBuilder.linkMap(PairMarker.class,
            ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
            ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
            ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
            ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
            ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
            ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
            ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
            ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
            ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
            ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class, new IntHolder(1)), 2)), 3)), 4)), 5)),
            6)), 7)), 8)), 9)), 10)), 11));
        Collections.unmodifiableMap(new HashMap(map));
        ChainBuilder.seal(ChainBuilder.linkMap(PairMarker.class,
           ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
           ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class, new IntHolder(12)), 13)), 14)));
    }

   public final void accept(Object first, Object second) {
      throw ErrorFactory.createError(first);
   }
}
