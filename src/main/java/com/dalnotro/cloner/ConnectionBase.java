/*
 * Holds a bound-service client's settings and the service interface it gets once connected.
 * onServiceConnected has to run before getService, which throws IllegalStateException until then.
 * Both methods synchronize on the instance, so a thread calling getService sees the interface that
 * the connection callback set on another thread.
 */
package com.dalnotro.cloner;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** A client of a bound service: once connected, it hands out the service's interface. */
public abstract class ConnectionBase {
    public final Context context;
    public final Looper looper;
    public final ClientSettingsBuilder settings;
    public final AvailabilityChecker availabilityChecker;
    public final int serviceId;
    public final ConnectionListener connectionListener;
    public final ConnectionCallbacks failedListener;
    private IInterface service;

    public ConnectionBase(Context context, Looper looper, ClientSettingsBuilder settings, AvailabilityChecker checker,
            int serviceId, ConnectionListener connectionListener, ConnectionCallbacks failedListener, Object account) {
        this.context = context;
        this.looper = looper;
        this.settings = settings;
        this.availabilityChecker = checker;
        this.serviceId = serviceId;
        this.connectionListener = connectionListener;
        this.failedListener = failedListener;
    }

    /**
     * Subclasses turn the raw binder into their service's typed interface; it is called on each
     * onServiceConnected.
     */
    protected abstract IInterface createServiceInterface(IBinder binder);

    /** Called with the service's binder once it is bound. */
    public synchronized void onServiceConnected(IBinder binder) {
        service = createServiceInterface(binder);
    }

    public synchronized IInterface getService() {
        // A null interface means no binder has arrived yet.
        if (service == null) {
            throw new IllegalStateException("Not connected.");
        }
        return service;
    }
}
