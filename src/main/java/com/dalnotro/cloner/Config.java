package com.dalnotro.cloner;

/** An ad request's configuration. */
public interface Config {
}
