package com.dalnotro.cloner;

/** The feature of the app set ID call. */
public final class AppSetFeature {
    public static final Feature FEATURE = new Feature("app_set_id", 1);
}
