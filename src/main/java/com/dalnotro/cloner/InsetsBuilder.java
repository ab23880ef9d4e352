package com.dalnotro.cloner;

import android.view.WindowInsets;

/**
 * Builds an empty InsetsSet; ViewInsets picks the subclass for the SDK level.
 */
public abstract class InsetsBuilder {
    public InsetsSet build() {
        return new InsetsSet(new WindowInsets.Builder().build());
    }
}

/** Below API 29 there is no WindowInsets.Builder, so the set holds no platform insets. */
class InsetsApiBase extends InsetsBuilder {
    @Override
    public InsetsSet build() {
        return new InsetsSet(null);
    }
}

class InsetsApi29 extends InsetsBuilder {
}

class InsetsApi30 extends InsetsApi29 {
}

class InsetsApi31 extends InsetsApi30 {
}

class InsetsApi34 extends InsetsApi31 {
}
