package com.dalnotro.cloner;

/** A receiver handed around by its handle; the object behind it is a BroadcastReceiver. */
public interface ReceiverHandle {
}
