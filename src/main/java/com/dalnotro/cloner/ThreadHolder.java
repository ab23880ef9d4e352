/*
 * Holds a HandlerThread named after the class's simple name and a NotificationManager, alongside
 * static channel id and name strings, a shared Factory and a native method that takes an instance.
 */
package com.dalnotro.cloner;

import android.app.NotificationManager;
import android.os.HandlerThread;

public final class ThreadHolder {
  public static final String TAG;
  public final HandlerThread handlerThread = new HandlerThread(ThreadHolder.TAG);
  public NotificationManager notificationManager;

  static {
    DexUtils.classesInit0(231);
    CHANNEL_ID = ByteDecoder.decode(new byte[]{}, new byte[]{});
    CHANNEL_NAME = ByteDecoder.decode(new byte[]{},
            new byte[]{});
    // TAG must be set before any instance is built, because the HandlerThread field uses it as the
    // thread name.
    TAG = ThreadHolder.class.getSimpleName();
    FACTORY = new Factory(19);
  }

  public static final Factory FACTORY;

  public static native void OooO00o(ThreadHolder ccthread);

  public static final String CHANNEL_ID;
  public static final String CHANNEL_NAME;

}
