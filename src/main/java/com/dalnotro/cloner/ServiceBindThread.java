/*
 * Thread that carries an IInterface, an Intent and a ConditionVariable into a native run method.
 * When the class loads, a static initializer calls DexUtils.classesInit0 with 193.
 */
package com.dalnotro.cloner;

import android.content.Intent;
import android.os.ConditionVariable;
import android.os.IInterface;

public final class ServiceBindThread extends Thread {

    public final Intent intent;
    public final IInterface binder;
    public final ConditionVariable readySignal;

    static {
        DexUtils.classesInit0(193);
    }

    public ServiceBindThread(IInterface iInterface, Intent intent, ConditionVariable conditionVariable) {
        this.binder = iInterface;
        this.intent = intent;
        this.readySignal = conditionVariable;
    }

    @Override
    public final native void run();
}
