package com.dalnotro.cloner;

/** Holds the source a result falls back to. */
public final class ResultHolder {
    public final Object source;

    public ResultHolder(Object source) {
        this.source = source;
    }
}
