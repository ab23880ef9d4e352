package com.dalnotro.cloner;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** A client of the service with the given id, whose interface has the given descriptor. */
public final class ServiceRequest extends ConnectionClient {
    public final String descriptor;

    public ServiceRequest(Context context, Looper looper, ConnectionListener connectionListener,
            ConnectionCallbacks failedListener, int serviceId, String descriptor) {
        super(context, looper, connectionListener, failedListener, serviceId);
        this.descriptor = descriptor;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new BinderChannel(binder, descriptor);
    }
}
