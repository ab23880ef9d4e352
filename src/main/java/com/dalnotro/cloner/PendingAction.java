/*
 * Singly linked node that pairs a runnable with the direct executor; EMPTY, built by the
 * no-argument constructor, holds neither.
 */
package com.dalnotro.cloner;

public final class PendingAction {
  public static final PendingAction EMPTY = new PendingAction();
  public final Runnable runnable;
  public final DirectExecutor executor;

  /**
   * Mutable link to the following node, null until assigned.
   */
  public PendingAction next;

  public PendingAction() {
    this.runnable = null;
    this.executor = null;
  }

  public PendingAction(Runnable runnable) {
    this.runnable = runnable;
    this.executor = DirectExecutor.INSTANCE;
  }
}
