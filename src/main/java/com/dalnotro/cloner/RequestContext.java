package com.dalnotro.cloner;

/** The context an ad request is made in. */
public final class RequestContext {
}
