package com.dalnotro.cloner;

/** The version of the lite ads SDK. */
public final class LiteSdkVersionInfo {
}
