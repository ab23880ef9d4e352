package com.dalnotro.cloner;

/** The inference details shared by detection events. */
public final class InferenceCommonLogEvent {
}
