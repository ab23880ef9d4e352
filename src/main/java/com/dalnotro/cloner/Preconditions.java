/*
 * Checks list indexes and ranges against a size and throws IndexOutOfBoundsException with a
 * message naming the faulty bound.
 */
package com.dalnotro.cloner;

/**
 * Index checks for the read-only lists.
 */
public abstract class Preconditions {

    /** index may be size here (a cursor position); below 0 or above size it names the fault. */
    public static String outOfBoundsMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        // Only reached for a non-negative index, so a negative size here is a caller error, not an
        // index fault.
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    public static int checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1; index 3 with size 3 fails as not less than size.
        if (index < 0 || index >= size) {
            String message = index < 0
                    ? "index (" + index + ") must not be negative"
                    : "index (" + index + ") must be less than size (" + size + ")";
            throw new IndexOutOfBoundsException(message);
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            // Start is blamed first; start 2, end 1, size 5 passes both bound checks and reports
            // the reversed pair.
            if (start < 0 || start > size) {
                message = outOfBoundsMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = outOfBoundsMessage(end, size, "end index");
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }
}
