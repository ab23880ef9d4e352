package com.dalnotro.cloner;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AtomicFieldUpdates {
  // Retries the swap for as long as the field still holds the expected value.
  public static boolean compareAndSetField(AtomicReferenceFieldUpdater updater, SyncState state, Object expected, Object update) {
    // Returns false only once the field holds a different value. Values are compared by reference,
    // not by equals.
    while (true) {
      if (updater.compareAndSet(state, expected, update))
        return true; 
      if (updater.get(state) == expected)
        continue; 
      if (updater.get(state) == expected)
        continue; 
      return false;
    } 
  }
}
