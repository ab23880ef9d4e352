package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the Mobile Ads SDK's handler base: it runs on the given looper (the main one when
 * none is given), dispatches through zza, and runs a Runnable that a message carries.
 */
public class zzfrw extends Handler {

    public zzfrw(Looper looper) {
        super(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void dispatchMessage(Message msg) {
        zza(msg);
    }

    public void zza(Message msg) {
        super.dispatchMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
        }
    }
}
