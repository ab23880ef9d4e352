/*
 * Singleton handler whose accept always throws ErrorFactory's error for its first argument; the
 * second argument is never read.
 */
package com.dalnotro.cloner;

public final class ChainSpecC implements PairHandler {
   public static final ChainSpecC INSTANCE = new ChainSpecC();

   public final void accept(Object first, Object second) {
      throw ErrorFactory.toThrowable(first);
   }

   static {
      IntHolder start = new IntHolder(1);
      Class<PairMarker> marker = PairMarker.class;
      // Evaluated innermost first at class load: an IntHolder of 1 goes through eight PairMarker
      // links, with stepPair values 2 to 8 between them, then finish.
      ChainBuilder.finish(ChainBuilder.linkPair(marker,
            ChainBuilder.stepPair(ChainBuilder.linkPair(marker,
            ChainBuilder.stepPair(ChainBuilder.linkPair(marker,
            ChainBuilder.stepPair(ChainBuilder.linkPair(marker,
            ChainBuilder.stepPair(ChainBuilder.linkPair(marker,
            ChainBuilder.stepPair(ChainBuilder.linkPair(marker,
            ChainBuilder.stepPair(ChainBuilder.linkPair(marker, ChainBuilder.stepPair(ChainBuilder.linkPair(marker, start), 2)), 3)), 4)), 5)), 6)), 7)),
            8)));
   }
}
