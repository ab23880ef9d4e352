/*
 * Singleton handler that always throws ErrorFactory's error for its first argument. Loading the
 * class runs three PairMarker links around an IntHolder of 1, with steps 2 and 3.
 */
package com.dalnotro.cloner;

public final class ChainSpecD implements PairHandler {
   public static final ChainSpecD INSTANCE = new ChainSpecD();

   public final void accept(Object first, Object second) {
      throw ErrorFactory.toThrowable(first);
   }

   static {
      IntHolder start = new IntHolder(1);
      Class<PairMarker> marker = PairMarker.class;
      ChainBuilder.finish(ChainBuilder.linkPair(marker, ChainBuilder.stepPair(ChainBuilder.linkPair(marker, ChainBuilder.stepPair(ChainBuilder.linkPair(marker, start), 2)), 3)));
   }
}
