/*
 * Broadcast receiver that carries a service object, a replaceable callback and an ActivityInfo,
 * and implements onReceive in native code.
 */
package com.dalnotro.cloner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

public final class ProxyReceiver extends BroadcastReceiver {
    public final ActivityLayoutBinding service;
    /**
     * Unlike the other fields it is not final, so the callback can be swapped after construction.
     */
    public ReceiverCallback listener;
    public final ActivityInfo activityInfo;

    static {
        // Runs once when the class is initialized, before any constructor or onReceive call.
        DexUtils.classesInit0(124);
    }

    public ProxyReceiver(ActivityLayoutBinding service, ReceiverCallback listener, ActivityInfo activityInfo) { super();
        this.service = service;
        this.listener = listener;
        this.activityInfo = activityInfo;
    }

    @Override
    public final native void onReceive(Context context, Intent intent);
}
