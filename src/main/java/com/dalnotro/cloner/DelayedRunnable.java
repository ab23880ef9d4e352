/*
 * Base runnable pairing a callback with the timestamp given at construction.
 */
package com.dalnotro.cloner;

public abstract class DelayedRunnable implements Runnable {
  public Callback callback;
  public long timestamp;

  public DelayedRunnable(long timestamp, Callback callback) {
    this.timestamp = timestamp;
    this.callback = callback;
  }
}
