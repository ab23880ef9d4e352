package com.dalnotro.cloner;

/** A factory of one kind, by number (11 ServiceProxy, 19 ThreadHolder). */
public final class Factory {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }
}
