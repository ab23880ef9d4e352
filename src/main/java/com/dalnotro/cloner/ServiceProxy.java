/*
 * Declares a proxy whose operations are all native methods taking binder, intent, bundle and
 * interface arguments. Java code holds only a mutable BinderHolder and a shared Factory, both set
 * up outside these methods.
 */
package com.dalnotro.cloner;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceProxy {

    public BinderHolder binder;

    public static final Factory FACTORY;

    public static native void OooO00o(Exception ex);
    public static native ServiceProxy OooO0O0();

    public final native ProxyInfo OooO0Oo(int metaId);
    public final native boolean OooO0o0(IInterface iInterface, Intent intent, String message, IBinder stub, String wrapId, int sdkVersion, int activityObj, int activityLayout,
            Bundle label, IInterface callingIntent);
    public final native ProxyBinder OooO0OO(IBinder stub);
    public final native int OooO(Intent className, String combinedObj, IBinder activityLayout, String activityInfo, int callingUserId, Bundle addUserSuccessCallback);
    public final native boolean OooO0oO(IBinder installed, IBinder stub, int removed);
    public final native void OooO0o(int mHandler, String mPremNotifications, String mZoneObj);
    public final native void OooO0oo(int mHandler, String mPremNotifications, String mZoneObj);
    static {
        // Native class setup runs first, before the decode calls and before FACTORY is assigned.
        DexUtils.classesInit0(130);
        // The results of these decode calls are discarded, so only their side effects, if any,
        // matter.
        ByteDecoder.decode(new byte[]{},
                new byte[]{});
        ByteDecoder.decode(new byte[]{},
                new byte[]{});
        ByteDecoder.decode(new byte[]{}, new byte[]{});
        // FACTORY is assigned last. If an earlier step in this block throws, the class fails to
        // initialize and FACTORY is never set.
        FACTORY = new Factory(11);

    }

}
