/*
 * Abstract Path transform that takes a Matrix; each instance also owns one Matrix of its own.
 */
package com.dalnotro.cloner;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransformer {
  public final Matrix matrix = new Matrix();

  public abstract void transform(Matrix matrix, Path path);
}
