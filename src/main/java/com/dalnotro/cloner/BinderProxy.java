/*
 * Holds a remote IBinder and runs blocking transactions on it.
 */
package com.dalnotro.cloner;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements ServiceBinderInterface, IInterface {

    public final IBinder remote;

    public BinderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    /**
     * Sends parcel with code i, waits for the reply and rethrows any exception it carries. The
     * caller must recycle the returned parcel. The request parcel is recycled on every path, but
     * the reply is recycled only when a RuntimeException escapes.
     */
    public final Parcel transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
