package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dalnotro.cloner.BinderChannel;

/** Stand-in for the Mobile Ads SDK's binder proxy base: calls go to the remote binder. */
public class zzayt extends BinderChannel {

    public zzayt(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void zzdb(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
