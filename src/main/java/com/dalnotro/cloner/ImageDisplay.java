/*
 * Contract for a Displayable that takes a DisplayController, error, fallback and loading
 * drawables, a tag, and callbacks that can be added and removed.
 */
package com.dalnotro.cloner;

import android.graphics.drawable.Drawable;

public interface ImageDisplay extends Displayable {

    void setController(DisplayController controller);

    void setErrorImage(Drawable errorImage);

    void setFallbackImage(Drawable fallbackImage);

    void setLoadingImage(Drawable loadingImage);

    DisplayController getController();

    void setTag(Object object);

    void addCallback(DisplayCallback callback);

    void removeCallback(DisplayCallback callback);
}
