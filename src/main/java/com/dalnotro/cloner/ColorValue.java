package com.dalnotro.cloner;

/**
 * A colour channel value with its alpha.
 */
public final class ColorValue {
    public final int alpha;
    public final int value;
    public final boolean opaque;

    public ColorValue(int alpha, int value, boolean opaque) {
        this.alpha = alpha;
        this.value = value;
        this.opaque = opaque;
    }
}
