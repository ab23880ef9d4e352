package com.dalnotro.cloner;

/** Collects the signals of an ad load. */
public interface AdLoadSignalCollector {
}
