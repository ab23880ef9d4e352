package com.dalnotro.cloner;

import java.util.LinkedHashMap;

/**
 * Steps between numbered states: map holds, for each start, a TreeMap from end to the step.
 */
public final class NestedIndex {
    public final LinkedHashMap map = new LinkedHashMap();

}
