/*
 * Singleton action whose invoke always throws ErrorFactory's error for the receiver and ignores
 * the argument. Loading the class builds a five-level PairMarker mapping chain around an
 * IntHolder(1) action, with indices 5, 4, 3 and 2; the result is not stored here.
 */
package com.dalnotro.cloner;

public final class ThrowingChainD implements BinaryAction {
  public static final ThrowingChainD INSTANCE = new ThrowingChainD();

  // Builds the nested mapping chain when the class is loaded.
  static {
    IntHolder action = new IntHolder(1);
    Class<PairMarker> markerClass = PairMarker.class;
    Chains.build(Chains.mapping(markerClass,
        Chains.indexed(Chains.mapping(markerClass,
        Chains.indexed(Chains.mapping(markerClass,
        Chains.indexed(Chains.mapping(markerClass, Chains.indexed(Chains.mapping(markerClass, action), 2)), 3)), 4)), 5)));
  }

  public final void invoke(Object receiver, Object argument) {
    throw ErrorFactory.createError(receiver);
  }
}
