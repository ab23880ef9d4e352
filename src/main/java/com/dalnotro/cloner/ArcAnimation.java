/*
 * Draws an arc's corner shadow: draw copies the shape's bounds into a RectF and hands them, with
 * the shape's angles, to ShadowRenderer.
 */
package com.dalnotro.cloner;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.google.android.material.shadow.ShadowRenderer;

/**
 * Draws the corner shadow of a turn along the arc's bounds and angles.
 */
public final class ArcAnimation extends MatrixDrawer {
    public final ArcShape shape;

    public ArcAnimation(ArcShape shape) {
        this.shape = shape;
    }

    @Override
    public void draw(Matrix matrix, ShadowRenderer renderer, int elevation, Canvas canvas) {
        RectF bounds = new RectF(shape.left, shape.top, shape.right, shape.bottom);
        // The elevation and the matrix pass through unchanged, and the renderer paints onto the
        // given canvas.
        renderer.drawCornerShadow(canvas, matrix, bounds, elevation, shape.startAngle, shape.sweepAngle);
    }
}
