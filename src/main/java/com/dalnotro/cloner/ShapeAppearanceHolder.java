/*
 * Get/set contract for a component's Material ShapeAppearanceModel; implementers store and return
 * the model.
 */
package com.dalnotro.cloner;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceHolder {
   ShapeAppearanceModel getShapeAppearanceModel();

   void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
