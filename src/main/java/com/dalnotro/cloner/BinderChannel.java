package com.dalnotro.cloner;

import android.os.IBinder;

/** A proxy of a remote binder interface: the binder and the interface's descriptor. */
public class BinderChannel implements ServiceHandle {
    public final IBinder remote;
    public final String descriptor;

    public BinderChannel(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
