package com.dalnotro.cloner;

/** What a ResultListener2 receives as a result. */
public interface ResultPayload {
}
