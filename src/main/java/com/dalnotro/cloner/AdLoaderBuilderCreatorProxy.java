/*
 * Binds an IBinder to zzayt with a fixed ad loader builder creator interface descriptor.
 */
package com.dalnotro.cloner;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzayt;

public final class AdLoaderBuilderCreatorProxy extends zzayt {

    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }
}
