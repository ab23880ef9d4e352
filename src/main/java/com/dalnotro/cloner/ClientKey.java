package com.dalnotro.cloner;

/** Tells the clients of one API apart. */
public final class ClientKey {
    public final int id;

    public ClientKey(int id) {
        this.id = id;
    }
}
