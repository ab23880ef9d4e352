package com.dalnotro.cloner;

/** The input image construction event of a client event. */
public final class InputImageConstructionLogEvent {
}
