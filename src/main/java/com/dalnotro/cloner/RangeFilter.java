/*
 * Holds three fixed settings of a key filter; the excluded set is kept as passed, not copied, so
 * later changes to it show through.
 */
package com.dalnotro.cloner;

import java.util.Set;

/**
 * Which keys RangeWalkKt.isKeyAllowed lets through.
 */
public final class RangeFilter {
    public final boolean rejectDescending;
    public final boolean useExcludes;
    public final Set excluded;

    public RangeFilter(boolean rejectDescending, boolean useExcludes, Set excluded) {
        this.rejectDescending = rejectDescending;
        this.useExcludes = useExcludes;
        this.excluded = excluded;
    }
}
