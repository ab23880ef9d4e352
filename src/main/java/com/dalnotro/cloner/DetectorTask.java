package com.dalnotro.cloner;

/**
 * A detector run by CallableTask, traced as one span.
 */
public final class DetectorTask {
    public final Detector detector;

    public DetectorTask(Detector detector) {
        this.detector = detector;
    }
}
