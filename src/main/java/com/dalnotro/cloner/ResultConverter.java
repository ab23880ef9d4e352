package com.dalnotro.cloner;

/** Builds an API's client (by kind), or runs a call for the client it was made for. */
public final class ResultConverter {
    public final int kind;
    public final ApiClient client;

    public ResultConverter(int kind) {
        this.kind = kind;
        this.client = null;
    }

    public ResultConverter(ApiClient client) {
        this.kind = -1;
        this.client = client;
    }
}
