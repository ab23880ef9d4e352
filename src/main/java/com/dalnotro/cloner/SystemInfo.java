package com.dalnotro.cloner;

/** The system info of a client event. */
public final class SystemInfo {
}
