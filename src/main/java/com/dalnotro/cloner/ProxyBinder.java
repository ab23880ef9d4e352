package com.dalnotro.cloner;

/** The proxy that a ServiceProxy makes for a binder. */
public final class ProxyBinder {
}
