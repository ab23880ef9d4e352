/*
 * Wraps a single PayloadImpl, kept in a final field.
 */
package com.dalnotro.cloner;

public final class ContentPayload {
    public final PayloadImpl impl;

    public ContentPayload(PayloadImpl impl) {
        this.impl = impl;
    }
}
