package com.dalnotro.cloner;

import java.util.Map;
import java.util.Set;

/**
 * A map from each key to a collection of values.
 */
public interface MapNode {
    Map asMap();

    Set keySet();
}
