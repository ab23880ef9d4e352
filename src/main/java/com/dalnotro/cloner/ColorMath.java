package com.dalnotro.cloner;

public abstract class ColorMath {
    /**
     * The value fraction of the way from start to end, rounded and clamped to min..max.
     */
    public static int interpolate(float start, float end, float fraction, int min, int max) {
        int value = Math.round(start + (end - start) * fraction);
        return Math.max(min, Math.min(max, value));
    }
}
