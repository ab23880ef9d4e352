/*
 * Pair handler whose accept always throws the error ErrorFactory builds from the first argument.
 * Loading the class seals a ChainTarget chain with steps 1 and 2.
 */
package com.dalnotro.cloner;

public final class ThrowingBiConsumerSingle implements PairHandler {
   public static final ThrowingBiConsumerSingle INSTANCE = new ThrowingBiConsumerSingle();

   static {
       ChainBuilder.seal(ChainBuilder.link(ChainTarget.class, ChainBuilder.step(ChainBuilder.link(ChainTarget.class, new ChainStep(1)), 2)));
   }

   public final void accept(Object first, Object second) {
      throw ErrorFactory.createError(first);
   }
}
