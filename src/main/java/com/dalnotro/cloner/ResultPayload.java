package com.dalnotro.cloner;

/** What an AdLoadCallback receives as a result. */
public interface ResultPayload {
}
