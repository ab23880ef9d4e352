/*
 * Appends an elliptical arc to a Path whose points are in transformed space. transform undoes the
 * matrix, adds the arc from the stored bounds and angles, then reapplies the matrix. Set
 * startAngle and sweepAngle before calling it.
 */
package com.dalnotro.cloner;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathTransformer {

    /**
     * One rectangle is shared by all instances and overwritten on every transform call.
     */
    public static final RectF bounds = new RectF();

    public final float right;

    public final float bottom;

    public final float left;

    public final float top;

    public float startAngle;

    public float sweepAngle;

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void transform(Matrix matrix, Path path) {
        // Draw the arc in untransformed space, then map the path back.
        matrix.invert(this.matrix);
        path.transform(this.matrix);
        bounds.set(this.left, this.top, this.right, this.bottom);
        path.arcTo(bounds, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
