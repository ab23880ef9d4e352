/*
 * Singleton handler whose accept always throws ErrorFactory's error for the first argument.
 * Loading the class runs a three-link ChainTarget chain with steps 2 and 3.
 */
package com.dalnotro.cloner;

public final class ChainSpecA implements PairHandler {
   public static final ChainSpecA INSTANCE = new ChainSpecA();

   public final void accept(Object first, Object second) {
      throw ErrorFactory.toThrowable(first);
   }

   static {
      ChainStep start = new ChainStep(1);
      Class<ChainTarget> target = ChainTarget.class;
      ChainBuilder.finish(ChainBuilder.link(target, ChainBuilder.step(ChainBuilder.link(target, ChainBuilder.step(ChainBuilder.link(target, start), 2)), 3)));
   }
}
