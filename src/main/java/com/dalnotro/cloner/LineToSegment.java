package com.dalnotro.cloner;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineToSegment extends PathTransformer {
  public float x;
  
  public float y;
  
  /**
   * Undoes paramMatrix so x and y are taken in untransformed coordinates, then applies it again.
   */
  @Override
  public void transform(Matrix paramMatrix, Path paramPath) {
    Matrix matrix = this.matrix;
    paramMatrix.invert(matrix);
    paramPath.transform(matrix);
    paramPath.lineTo(this.x, this.y);
    paramPath.transform(paramMatrix);
  }
}
