package com.dalnotro.cloner;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathTransformer {

    public static final RectF bounds = new RectF();

    public final float right;

    public final float bottom;

    public final float left;

    public final float top;

    public float startAngle;

    public float sweepAngle;

    public ArcShape(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public final void transform(Matrix matrix, Path path) {
        // Draw the arc in untransformed space, then map the path back.
        Matrix matrix2 = this.matrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        RectF rectF = bounds;
        rectF.set(this.left, this.top, this.right, this.bottom);
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
