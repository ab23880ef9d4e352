/*
 * Starts its own thread at construction, which waits on a latch for up to timeoutMs. If the latch
 * is not counted down in that time, or the wait is interrupted, it calls the listener's onTimeout.
 * The listener is held weakly, so once it is collected no callback happens and timedOut stays
 * false.
 */
package com.dalnotro.cloner;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
  public final WeakReference ref;
  
  public final long timeoutMs;
  
  public final CountDownLatch latch;
  
  public boolean timedOut;
  
  public TimeoutWatchdog(TimeoutListener listener, long timeoutMs) {
    this.ref = new WeakReference(listener);
    this.timeoutMs = timeoutMs;
    this.latch = new CountDownLatch(1);
    this.timedOut = false;
    // The thread is already running when the constructor returns, so the timeout counts from
    // construction.
    start();
  }
  
  public void run() {
    TimeoutListener listener;
    try {
      if (!this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
        listener = (TimeoutListener)this.ref.get();
        if (listener != null) {
          listener.onTimeout();
          // timedOut becomes true only after onTimeout has returned.
          this.timedOut = true;
        } 
      } 
      return;
    } catch (InterruptedException interruptedException) {
      // An interrupt is handled like a timeout.
      listener = (TimeoutListener)this.ref.get();
      if (listener != null) {
        listener.onTimeout();
        this.timedOut = true;
      } 
      return;
    } 
  }
}
