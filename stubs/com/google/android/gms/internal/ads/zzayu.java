package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the Mobile Ads SDK's binder stub base: a call checks the descriptor and goes to zzde. */
public class zzayu extends Binder implements IInterface {

    public zzayu(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return zzde(code, data, reply, flags);
    }

    public boolean zzde(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
