package com.dalnotro.cloner;

import android.view.DisplayCutout;

import java.util.Objects;

/**
 * A display cutout, equal to another when both wrap equal cutouts.
 */
public final class CutoutInfo {
    public final DisplayCutout cutout;

    public CutoutInfo(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof CutoutInfo && Objects.equals(cutout, ((CutoutInfo) object).cutout);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cutout);
    }
}
