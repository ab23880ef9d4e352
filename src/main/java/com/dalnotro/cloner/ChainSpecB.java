/*
 * Singleton handler whose accept always throws ErrorFactory's error for the first argument and
 * ignores the second.
 */
package com.dalnotro.cloner;

public final class ChainSpecB implements PairHandler {
   public static final ChainSpecB INSTANCE = new ChainSpecB();

   public final void accept(Object first, Object second) {
      throw ErrorFactory.toThrowable(first);
   }

   static {
      ChainStep start = new ChainStep(1);
      Class<ChainTarget> target = ChainTarget.class;
      // Runs once at class load: five ChainTarget links around a step started at 1, with steps 2
      // through 5 between them.
      ChainBuilder.finish(ChainBuilder.link(target, ChainBuilder.step(ChainBuilder.link(target, ChainBuilder.step(ChainBuilder.link(target, ChainBuilder.step(ChainBuilder.link(target, ChainBuilder.step(ChainBuilder.link(target, start), 2)), 3)), 4)), 5)));
   }
}
