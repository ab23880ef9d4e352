package com.dalnotro.cloner;

/**
 * Receives the zoom changes of an AutoZoomTask.
 */
public interface ZoomHandler {
}
