package com.dalnotro.cloner;

import java.util.List;

/**
 * Finds the results in one input.
 */
public interface Detector {
    List detect(DetectorInput input);
}
