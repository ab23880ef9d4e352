/*
 * Pair handler whose accept always throws the error ErrorFactory builds from the first argument.
 * Loading the class builds a chain from IntHolder(1) through steps 2 to 7 and seals it.
 */
package com.dalnotro.cloner;

public final class ThrowingBiConsumerNested implements PairHandler {
    public static final ThrowingBiConsumerNested INSTANCE = new ThrowingBiConsumerNested();

    static {
        // The innermost call runs first: linkMap over IntHolder(1), then stepMap with 2, and so on
        // outward to 7.
        ChainBuilder.seal(ChainBuilder.linkMap(PairMarker.class,
          ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
          ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
          ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
          ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
          ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class,
          ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class, new IntHolder(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

   public final void accept(Object first, Object second) {
      throw ErrorFactory.createError(first);
   }
}
