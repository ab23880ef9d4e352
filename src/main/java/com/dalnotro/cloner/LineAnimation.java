package com.dalnotro.cloner;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.google.android.material.shadow.ShadowRenderer;

/**
 * Draws the edge shadow of a straight segment from its start point to the segment's end.
 */
public final class LineAnimation extends MatrixDrawer {
    public final LineToSegment segment;
    public final float startX;
    public final float startY;

    public LineAnimation(LineToSegment segment, float startX, float startY) {
        this.segment = segment;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * The direction of the segment in degrees: 0 to the right, 90 down.
     */
    public float getAngle() {
        return (float) Math.toDegrees(Math.atan2(segment.y - startY, segment.x - startX));
    }

    @Override
    public void draw(Matrix matrix, ShadowRenderer renderer, int elevation, Canvas canvas) {
        Matrix transform = mCurrentFrame;
        transform.set(matrix);
        transform.preTranslate(startX, startY);
        transform.preRotate(getAngle());
        RectF edge = new RectF(0, 0, (float) Math.hypot(segment.x - startX, segment.y - startY), 0);
        renderer.drawEdgeShadow(canvas, transform, edge, elevation);
    }
}
