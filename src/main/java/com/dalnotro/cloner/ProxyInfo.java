package com.dalnotro.cloner;

/** What a ServiceProxy tells about one proxied entry. */
public final class ProxyInfo {
}
