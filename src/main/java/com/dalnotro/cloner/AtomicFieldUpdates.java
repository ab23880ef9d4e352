package com.dalnotro.cloner;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AtomicFieldUpdates {
  // Retries the swap for as long as the field still holds the expected value.
  public static boolean compareAndSetField(AtomicReferenceFieldUpdater paramAtomicReferenceFieldUpdater, SyncState paramAtomicState, Object paramObject1, Object paramObject2) {
    // Returns false only once the field holds a different value. Values are compared by reference,
    // not by equals.
    while (true) {
      if (paramAtomicReferenceFieldUpdater.compareAndSet(paramAtomicState, paramObject1, paramObject2))
        return true; 
      if (paramAtomicReferenceFieldUpdater.get(paramAtomicState) == paramObject1)
        continue; 
      if (paramAtomicReferenceFieldUpdater.get(paramAtomicState) == paramObject1)
        continue; 
      return false;
    } 
  }
}
