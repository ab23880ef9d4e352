/*
 * Runnable that wraps a FutureRunner and can carry an exclusive owner thread. Its run method does
 * nothing, and toString reports the wrapped task's string.
 */
package com.dalnotro.cloner;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
   public final FutureRunner task;

   public OwnedRunnable(FutureRunner task) {
      this.task = task;
   }

   public static void setOwnerThread(OwnedRunnable runnable, Thread thread) {
      runnable.setExclusiveOwnerThread(thread);
   }

   public final void run() {
   }

   public final String toString() {
      return this.task.toString();
   }
}
