/*
 * Abstract strategy for text behaviour: reading and setting all-caps, adjusting input filters and
 * the transformation method, and switching filtering on or off.
 */
package com.dalnotro.cloner;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class TextDelegate {
    public abstract boolean isAllCaps();

    public abstract void setAllCaps(boolean allCaps);

    public abstract InputFilter[] applyInputFilters(InputFilter[] arrInputFilter);

    public abstract TransformationMethod applyTransformationMethod(TransformationMethod transformationMethod);

    public abstract void setFilterable(boolean filterable);
}
