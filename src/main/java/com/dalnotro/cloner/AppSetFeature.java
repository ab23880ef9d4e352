package com.dalnotro.cloner;

/** The feature of the app set ID call. */
public final class AppSetFeature {
    public static final oOO0OOOo FEATURE = new oOO0OOOo("app_set_id", 1);
}
