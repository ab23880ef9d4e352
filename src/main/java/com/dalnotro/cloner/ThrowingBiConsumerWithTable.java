/*
 * Pair handler whose accept always throws the error ErrorFactory builds from the first argument.
 * Loading the class builds a ChainTarget chain with steps 1, 2 and 3 and seals it.
 */
package com.dalnotro.cloner;

public final class ThrowingBiConsumerWithTable implements PairHandler {
   public static final ThrowingBiConsumerWithTable INSTANCE = new ThrowingBiConsumerWithTable();

   static {
       ChainBuilder.seal(ChainBuilder.link(ChainTarget.class, ChainBuilder.step(ChainBuilder.link(ChainTarget.class, ChainBuilder.step(ChainBuilder.link(ChainTarget.class, new ChainStep(1)), 2)), 3)));
   }

   public final void accept(Object first, Object second) {
      throw ErrorFactory.createError(first);
   }
}
