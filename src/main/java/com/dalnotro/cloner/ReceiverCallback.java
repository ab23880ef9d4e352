package com.dalnotro.cloner;

/** Told what a proxied receiver or task received. */
public interface ReceiverCallback {
}
