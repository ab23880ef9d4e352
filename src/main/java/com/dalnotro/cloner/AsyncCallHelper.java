package com.dalnotro.cloner;

public abstract class AsyncCallHelper {
   /**
    * If starting the block throws, completion receives the failure before the exception is
    * rethrown.
    */
   public static void callAndComplete(RequestParams block, Resumable input, Resumable completion) {
      try {
         Dispatch.resumeCancellable(Interception.intercept(((ContinuationResumer) block).create(completion, input)), UnitValue.INSTANCE);
      } catch (Throwable e) {
         completion.resume(FailureFactory.create(e));
         throw e;
      }
   }
}
