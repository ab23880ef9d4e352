/*
 * Holds two process-wide executors as static fields, so every caller shares the same threads.
 */
package com.dalnotro.cloner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {
  /**
   * Two core threads stay alive and extra threads exit after 10 idle seconds; a SynchronousQueue
   * holds no tasks, so each task that finds no idle thread starts a new one, with no cap.
   */
  public static final ThreadPoolExecutor DEFAULT_EXECUTOR =
      new ThreadPoolExecutor(
          2,
          Integer.MAX_VALUE,
          10,
          TimeUnit.SECONDS,
          new SynchronousQueue<Runnable>(),
          new NamedThreadFactory("ClientDefault"));
  /**
   * Runs tasks one at a time, in submission order, on a single named thread.
   */
  public static final ExecutorService SINGLE_EXECUTOR =
      Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle"));
}
