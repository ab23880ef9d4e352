package com.dalnotro.cloner;

import java.util.UUID;

public abstract class ProcessUtils {
    /** A new random token, unique to one report. */
    public static String newToken() {
        return UUID.randomUUID().toString();
    }
}
