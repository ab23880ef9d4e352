/*
 * Validates a from/to index pair against a size and throws on bad bounds or bad order.
 */
package com.dalnotro.cloner;

public abstract class RangeChecks {

    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        // Bounds are checked first, so fromIndex 5, toIndex 3, size 2 gives
        // IndexOutOfBoundsException rather than IllegalArgumentException; equal indices pass.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(ErrorFactory.rangeMessage("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        } else if (fromIndex > toIndex) {
            throw new IllegalArgumentException(ChainBuilder.joinRange(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }
}
