/*
 * Drives RotationPath with lineTo calls, which build straight segments and an animation list with
 * an ArcShape at each corner. The shape is then drawn through a Matrix into a Path so its bounds
 * can be checked. Further tests cover a first move straight up, reset, and ArcShape drawing under
 * a translation.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapePathTest {
    @Test
    public void linesWithTurnsBuildPathAndCornerArcs() {
        RotationPath shape = new RotationPath();
        shape.lineTo(10, 0);
        shape.lineTo(10, 10);
        shape.lineTo(0, 10);

        assertEquals(3, shape.segments.size());
        // right, turn 90, down, turn 90, left
        assertEquals(5, shape.animations.size());
        ArcShape turn = ((ArcAnimation) shape.animations.get(1)).shape;
        assertEquals(270f, turn.startAngle, 0f);
        assertEquals(90f, turn.sweepAngle, 0f);
        assertEquals(10f, turn.left, 0f);
        assertEquals(90f, ((LineAnimation) shape.animations.get(2)).getAngle(), 0.001f);

        Path path = new Path();
        Matrix scale = new Matrix();
        scale.setScale(2, 2);
        // Scaled by 2, the bounds equal the doubled square exactly, so the corner arcs add nothing
        // outside the lines.
        shape.draw(scale, path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 20, 20), bounds);
    }

    @Test
    public void turnsOverHalfCircleAddNoArc() {
        RotationPath shape = new RotationPath();
        // A first move straight up records an angle of 180 and adds only its line animation, with
        // no arc.
        shape.lineTo(0, -10);
        assertEquals(1, shape.animations.size());
        assertEquals(180f, shape.angle, 0.001f);

        // reset drops the segments and takes its first argument as currentY; endAngle comes out as
        // 90 + 180 = 270.
        shape.reset(5, 90, 180);
        assertTrue(shape.segments.isEmpty());
        assertEquals(270f, shape.endAngle, 0f);
        assertEquals(5f, shape.currentY, 0f);
    }

    @Test
    public void arcIsDrawnInUntransformedSpace() {
        ArcShape arc = new ArcShape(0, 0, 10, 10);
        arc.startAngle = 0;
        arc.sweepAngle = 90;
        Path path = new Path();
        path.moveTo(110, 5);
        Matrix shift = new Matrix();
        shift.setTranslate(100, 0);
        // A quarter of the 0..10 oval from 0 to 90 degrees runs from (10, 5) to (5, 10). Moved 100
        // along x, it spans 105..110 and starts at the path's current point (110, 5).
        arc.transform(shift, path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(110f, bounds.right, 0.01f);
        assertEquals(105f, bounds.left, 0.01f);
        assertEquals(10f, bounds.bottom, 0.01f);
    }
}
