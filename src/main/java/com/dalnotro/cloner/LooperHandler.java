/*
 * Handler bound to a given Looper that stores an integer mode chosen at construction. Message
 * handling is a native method. When the class loads, a static initializer calls
 * DexUtils.classesInit0 with 188, so that call happens before any instance exists.
 */
package com.dalnotro.cloner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class LooperHandler extends Handler {

    public final int mode;

    static {
        DexUtils.classesInit0(188);
    }

    public LooperHandler(Looper looper, int mode, boolean flag) {
        super(looper);
        this.mode = mode;
    }

    public LooperHandler(Looper looper, Handler.Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    public LooperHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        switch (mode) {
            case 5:
                Looper.getMainLooper();
                return;
            default:
                Looper.getMainLooper();
                return;
        }
    }

    @Override
    public native void handleMessage(Message message);
}
