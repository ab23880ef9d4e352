package com.dalnotro.cloner;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Orders max ad content ratings from the least to the most mature; unknown values and null come first. */
public final class ValueComparator implements Comparator<String> {
    private static final List<String> RATINGS = Arrays.asList("", "G", "PG", "T", "MA");

    public final int kind;

    public ValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String first, String second) {
        return Integer.compare(RATINGS.indexOf(first), RATINGS.indexOf(second));
    }
}
