/*
 * Binder interface that gives access to an adapter creator and to lite SDK version info.
 */
package com.dalnotro.cloner;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbpq;

public interface AdapterCreatorProvider extends IInterface {
    zzbpq getAdapterCreator();

    LiteSdkVersionInfo getLiteSdkVersion();

}
