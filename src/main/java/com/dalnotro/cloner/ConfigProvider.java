package com.dalnotro.cloner;

/** Hands the ad loader its configuration. */
public interface ConfigProvider {
}
