package com.dalnotro.cloner;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineToSegment extends PathTransformer {
  public float x;
  
  public float y;
  
  /**
   * Undoes matrix so x and y are taken in untransformed coordinates, then applies it again.
   */
  @Override
  public void transform(Matrix matrix, Path path) {
    Matrix inverse = this.matrix;
    matrix.invert(inverse);
    path.transform(inverse);
    path.lineTo(this.x, this.y);
    path.transform(matrix);
  }
}
