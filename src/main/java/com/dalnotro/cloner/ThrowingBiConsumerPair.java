/*
 * Pair handler whose accept always throws the error ErrorFactory builds from the first argument.
 * Loading the class builds a chain with steps 1 and 2 and seals it.
 */
package com.dalnotro.cloner;

public final class ThrowingBiConsumerPair implements PairHandler {
   public static final ThrowingBiConsumerPair INSTANCE = new ThrowingBiConsumerPair();

   static {
       ChainBuilder.seal(ChainBuilder.linkMap(PairMarker.class, ChainBuilder.stepMap(ChainBuilder.linkMap(PairMarker.class, new IntHolder(1)), 2)));
   }

   public final void accept(Object first, Object second) {
      throw ErrorFactory.createError(first);
   }
}
