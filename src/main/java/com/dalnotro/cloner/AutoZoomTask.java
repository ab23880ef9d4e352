/*
 * Carries one zoom request from a start value to a target value, with its handler, area settings
 * and owning anchor; on failure it logs a warning and clears the owner's zooming flag.
 */
package com.dalnotro.cloner;

import android.util.Log;

public final class AutoZoomTask {
  public final ZoomHandler handler;
  public final float startZoom;
  public final PredictedArea settings;
  public final float targetZoom;
  public final Anchor owner;

  public AutoZoomTask(Anchor owner, ZoomHandler handler, float startZoom, PredictedArea settings, float targetZoom) {
    this.handler = handler;
    this.startZoom = startZoom;
    this.settings = settings;
    this.targetZoom = targetZoom;
    this.owner = owner;
  }

  public final void onZoomError(Throwable error) {
    String msg = "Unable to set zoom to " + targetZoom;
    if (Log.isLoggable(Anchor.LOG.tag, Log.WARN)) {
      Log.w("AutoZoom", Anchor.LOG.format(msg), error);
    }
    // Clearing the flag lets the owner start another zoom after this one failed.
    owner.zooming.set(false);
  }
}
