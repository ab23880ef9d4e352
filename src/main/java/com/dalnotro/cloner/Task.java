/*
 * Abstract asynchronous result: success and cancel status, the result or exception, and two ways
 * to chain a continuation on a given executor, each returning a ResultFlag.
 */
package com.dalnotro.cloner;

import java.util.concurrent.Executor;

public abstract class Task {
  public abstract boolean isSuccessful();

  public abstract boolean isCanceled();

  public abstract Object getResult();

  public abstract Exception getException();

  public abstract ResultFlag continueWith(
      Executor executor, TaskContinuation continuation);

  public abstract ResultFlag onSuccessContinue(
      Executor executor, SuccessContinuation successContinuation);
}
