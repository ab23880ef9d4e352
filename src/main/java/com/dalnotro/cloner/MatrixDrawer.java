/*
 * Base for drawers that render with a Matrix, ShadowRenderer, elevation and Canvas. SCRATCH is
 * shared by all instances, while each instance keeps its own mCurrentFrame.
 */
package com.dalnotro.cloner;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

public abstract class MatrixDrawer {

    public static final Matrix SCRATCH = new Matrix();

    public final Matrix mCurrentFrame = new Matrix();

    public abstract void draw(Matrix matrix, ShadowRenderer renderer, int elevation, Canvas canvas);

}
