/*
 * Declares one call that builds a ColorValue from three float components.
 */
package com.dalnotro.cloner;

public interface ColorSource {
    ColorValue fromHsv(float first, float second, float third);
}
