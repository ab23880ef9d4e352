/*
 * Equality test that is true for the same reference, including two nulls, and false when only the
 * first is null.
 */
package com.dalnotro.cloner;

public abstract class ObjectUtils {

    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 != o2) {
            return o1 != null && o1.equals(o2);
        }
        return true;
    }

}
