/*
 * Throws NullPointerException naming the first null slot among the first count elements; count
 * must not exceed arr.length.
 */
package com.dalnotro.cloner;

public abstract class ArrayChecks {
    public static void checkNotNullElements(int count, Object[] arr) {
        for (int index = 0; index < count; ++index) {
            if (arr[index] == null) {
                String message = ChainBuilder.appendInt(index, "at index ");
                throw new NullPointerException(message);
            }
        }
    }

}
