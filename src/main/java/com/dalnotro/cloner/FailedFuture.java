/*
 * Holds the Throwable that ended a future; the cause must not be null.
 */
package com.dalnotro.cloner;

public final class FailedFuture {
   public final Throwable cause;

   static {
      new FailedFuture(new CodedException("Failure occurred while trying to finish a future.", 3));
   }

   public FailedFuture(Throwable cause) {
      // Called only so that a null cause throws NullPointerException.
      cause.getClass();
      this.cause = cause;
   }
}
