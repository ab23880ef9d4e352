package com.dalnotro.cloner;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
  public final WeakReference ref;
  
  public final long timeoutMs;
  
  public final CountDownLatch latch;
  
  public boolean timedOut;
  
  /**
   * The thread starts in the constructor. Counting the latch down before timeoutMs cancels the
   * callback.
   */
  public TimeoutWatchdog(Listener2 paramListener2, long paramLong) {
    // The listener is held weakly, so a collected listener gets no onTimeout.
    this.ref = new WeakReference(paramListener2);
    this.timeoutMs = paramLong;
    this.latch = new CountDownLatch(1);
    this.timedOut = false;
    start();
  }
  
  public void run() {
    Listener2 listener2;
    try {
      if (!this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
        listener2 = (Listener2)this.ref.get();
        if (listener2 != null) {
          listener2.onTimeout();
          // timedOut is set only after onTimeout returns.
          this.timedOut = true;
        } 
      } 
      return;
    } catch (InterruptedException interruptedException) {
      // An interrupt is handled like a timeout.
      listener2 = (Listener2)this.ref.get();
      if (listener2 != null) {
        listener2.onTimeout();
        this.timedOut = true;
      } 
      return;
    } 
  }
}
