package com.dalnotro.cloner;

/** Holds the binder that a ServiceProxy talks to. */
public final class BinderHolder {
}
