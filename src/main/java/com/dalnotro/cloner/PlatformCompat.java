package com.dalnotro.cloner;

/** Base of the per-API-level platform helpers (NotificationPlatformCompat is the one for notifications). */
public abstract class PlatformCompat {
}
