/*
 * Bundles a service host, a component name, a start id and flags so a runnable can act on them;
 * the run body is native.
 */
package com.dalnotro.cloner;

import android.content.ComponentName;

public final class ComponentRunnable implements Runnable {
  public final int startId;
  public final ComponentName component;
  public final int flags;
  public final ServiceHost service;

  static {
    DexUtils.classesInit0(194);
  }

  public ComponentRunnable(ServiceHost service, ComponentName component, int startId, int flags) {
    this.service = service;
    this.component = component;
    this.startId = startId;
    this.flags = flags;
  }

  @Override
  public final native void run();
}
