/*
 * Pairs an Anchor with a float weight, both fixed at construction.
 */
package com.dalnotro.cloner;

public final class WeightedEntry {
    public final Anchor anchor;
    public final float weight;

    public WeightedEntry(Anchor anchor, float weight) {
        this.anchor = anchor;
        this.weight = weight;
    }
}
