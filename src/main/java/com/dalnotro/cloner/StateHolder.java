/*
 * Holder whose only state is the final Payload given at construction.
 */
package com.dalnotro.cloner;

public final class StateHolder {
    public final Payload payload;

    public StateHolder(Payload payload) {
        this.payload = payload;
    }
}
