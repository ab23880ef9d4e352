/*
 * Builds a path from straight segments while tracking the heading angle, recording an arc
 * animation for each turn of at most 180 degrees plus one animation per line.
 */
package com.dalnotro.cloner;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class RotationPath {
  public float startY;
  public float currentX;
  public float currentY;
  public float angle;
  public float endAngle;
  public final ArrayList segments = new ArrayList();
  public final ArrayList animations = new ArrayList();

  {
    // Every instance starts at the origin facing 270 degrees, so endAngle is 270.
    reset(0, 270, 0);
  }

  // Records an arc turning to the given angle when the turn is at most 180 degrees
  public final void rotateTo(float nextAngle) {
    if (angle != nextAngle) {
      // Adding 360 keeps the sweep non-negative: from 270 to 0 gives 90 and is recorded, while 0
      // to 270 gives 270 and is skipped without changing angle.
      float sweepAngle = (nextAngle - angle + 360f) % 360f;
      if (!(sweepAngle > 180f)) {
        ArcShape arcShape = new ArcShape(currentX, currentY, currentX, currentY);
        arcShape.startAngle = angle;
        arcShape.sweepAngle = sweepAngle;
        animations.add(new ArcAnimation(arcShape));
        this.angle = nextAngle;
      }
    }
  }

  /**
   * Replays only the line segments into the path; animations are not drawn here.
   */
  public final void draw(Matrix matrix, Path path) {
    int count = this.segments.size();
    for (int i = 0; i < count; i++) {
      PathTransformer transformer = (PathTransformer) segments.get(i);
      transformer.transform(matrix, path);
    }
  }

  public final void lineTo(float x, float y) {
    LineToSegment segment = new LineToSegment();
    segment.x = x;
    segment.y = y;
    segments.add(segment);
    LineAnimation animation = new LineAnimation(segment, currentX, currentY);
    rotateTo(animation.getAngle() + 270);
    animations.add(animation);
    // The heading is set here even when rotateTo skipped a turn over 180 degrees.
    angle = animation.getAngle() + 270;
    currentX = x;
    currentY = y;
  }

  public final void reset(float startY, float startAngle, float sweepAngle) {
    this.startY = startY;
    currentX = 0;
    currentY = startY;
    angle = startAngle;
    endAngle = (startAngle + sweepAngle) % 360f;
    segments.clear();
    animations.clear();
  }
}
