/*
 * Starts a block by creating its frame, intercepting it and resuming it with Unit. A failure is
 * sent to the completion as a failure result and then rethrown.
 */
package com.dalnotro.cloner;

import kotlin.Unit;

public abstract class AsyncCallHelper {
   public static void callAndComplete(RequestParams block, Object input, Continuation completion) {
      try {
         Interception.intercept(((BaseFrame) block).create(completion, input)).resumeWith(Unit.INSTANCE);
      } catch (Throwable e) {
         completion.resumeWith(ResultKt.createFailure(e));
         throw e;
      }
   }
}
