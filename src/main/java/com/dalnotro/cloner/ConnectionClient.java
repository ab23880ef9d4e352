/*
 * Abstract base that hands a context, looper and service id to ConnectionBase, filling in client
 * settings from ClientSettingsBuilder and the AvailabilityChecker instance.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.os.Looper;

public abstract class ConnectionClient extends ConnectionBase {
  public ConnectionClient(
      Context context,
      Looper looper,
      ConnectionListener googleApiClientConnectionCallbacks,
      ConnectionCallbacks googleApiClientOnConnectionFailedListener,
      int serviceId) {
    // Both callbacks pass through Validator.checkNotNull in the order given, and the final
    // argument is always null.
    super(
        context,
        looper,
        ClientSettingsBuilder.getInstance(context),
        AvailabilityChecker.INSTANCE,
        serviceId,
        Validator.checkNotNull(googleApiClientConnectionCallbacks),
        Validator.checkNotNull(googleApiClientOnConnectionFailedListener),
        null);
  }
}
