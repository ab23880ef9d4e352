package com.dalnotro.cloner;

import java.util.ArrayList;

/** The results the ads code has mapped. */
public final class ResultSource {
    public static final ArrayList RESULTS = new ArrayList();
}
