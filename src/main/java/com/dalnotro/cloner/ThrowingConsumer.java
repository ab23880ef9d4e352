/*
 * A stateless two-argument handler whose accept always throws its first argument wrapped by
 * ErrorFactory.wrap and ignores the second; its static block builds a nested type chain over
 * ClassConsumer.
 */
package com.dalnotro.cloner;

public final class ThrowingConsumer implements PairHandler {
  public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

  static {
    TypeStep step = new TypeStep(1);
    Class<ClassConsumer> type = ClassConsumer.class;
    TypeChains.complete(TypeChains.link(type,
            TypeChains.nest(TypeChains.link(type,
            TypeChains.nest(TypeChains.link(type, TypeChains.nest(TypeChains.link(type, step), 2)), 3)), 4)));
  }

  public final void accept(Object exception, Object object) {
    throw ErrorFactory.wrap(exception);
  }
}
