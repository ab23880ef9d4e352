/*
 * Holds a rectangle in normalized 0..1 coordinates, with a validity check, an area and value-based
 * equality.
 */
package com.dalnotro.cloner;

public final class PredictedArea {
  
  public final float xMin;
  
  public final float yMin;
  
  public final float xMax;
  
  public final float yMax;
  
  public PredictedArea(float xMin, float yMin, float xMax, float yMax) {
    this.xMin = xMin;
    this.yMin = yMin;
    this.xMax = xMax;
    this.yMax = yMax;
  }
  
  public final float area() {
    // Example: (0.1, 0.2) to (0.5, 0.6) gives 0.4 × 0.4 = 0.16; any invalid box gives 0.
    return isValid() ? ((this.xMax - this.xMin) * (this.yMax - this.yMin)) : 0.0F;
  }
  
  public final boolean isValid() {
    boolean b;
    // Each axis needs 0 ≤ min < max ≤ 1, so a zero-width box is invalid, and a NaN coordinate
    // fails every comparison and is invalid too.
    if (this.xMin >= 0.0F && this.xMin < this.xMax && this.xMax <= 1.0F && this.yMin >= 0.0F && this.yMin < this.yMax && this.yMax <= 1.0F) {
      b = true;
    } else {
      b = false;
    } 
    return b;
  }
  
  public boolean equals(Object other) {
    if (other == this)
      return true; 
    if (other instanceof PredictedArea) {
      PredictedArea predictedArea = (PredictedArea)other;
      // Coordinates are compared by bit pattern, so 0.0 and -0.0 differ while two identical NaNs
      // match, in line with hashCode.
      if (Float.floatToIntBits(this.xMin) == Float.floatToIntBits(predictedArea.xMin))
        if (Float.floatToIntBits(this.yMin) == Float.floatToIntBits(predictedArea.yMin))
          if (Float.floatToIntBits(this.xMax) == Float.floatToIntBits(predictedArea.xMax))
            if (Float.floatToIntBits(this.yMax) == Float.floatToIntBits(predictedArea.yMax))
              if (Float.floatToIntBits(0.0F) == Float.floatToIntBits(0.0F))
                return true;  
    } 
    return false;
  }
  
  public int hashCode() {
    // Mixes the same four bit patterns with a fixed seed and multiplier, so equal areas hash
    // alike.
    return ((((Float.floatToIntBits(this.xMin) ^ 0xF4243) * 1000003 ^ Float.floatToIntBits(this.yMin)) * 1000003 ^ Float.floatToIntBits(this.xMax)) * 1000003 ^ Float.floatToIntBits(this.yMax)) * 1000003 ^ Float.floatToIntBits(0.0F);
  }
  
  public String toString() {
    // confidenceScore is always printed as 0.0.
    return (new StringBuilder(131)).append("PredictedArea{xMin=").append(this.xMin).append(", yMin=").append(this.yMin).append(", xMax=").append(this.xMax).append(", yMax=").append(this.yMax).append(", confidenceScore=").append(0.0F).append("}").toString();
  }
}
