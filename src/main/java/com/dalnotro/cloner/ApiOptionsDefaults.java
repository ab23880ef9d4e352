package com.dalnotro.cloner;

/** The options of an API that takes none. */
public final class ApiOptionsDefaults {
    public static final ApiOptionsDefaults NO_OPTIONS = new ApiOptionsDefaults();
}
