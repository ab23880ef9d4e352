/*
 * Sets an object field atomically through an Unsafe compare-and-swap, from the expected updater
 * value to contender.
 */
package com.dalnotro.cloner;

import sun.misc.Unsafe;

public abstract class UnsafeCas {

    public static boolean compareAndSetField(Unsafe instance, SyncState target, long fieldOffset, Object updater, Object contender) {
        while (!instance.compareAndSwapObject(target, fieldOffset, updater, contender)) {
            // Gives up only when the field holds a different reference; if it still equals
            // updater, the swap is tried again.
            if (instance.getObject(target, fieldOffset) != updater) {
                return false;
            }
        }

        return true;
    }
}
