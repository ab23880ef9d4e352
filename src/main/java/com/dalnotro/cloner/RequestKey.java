/*
 * Immutable holder for a handler, an integer code and ApiClient options; it defines no equals or
 * hashCode.
 */
package com.dalnotro.cloner;

public final class RequestKey {
    public final RequestHandler handler;
    public final int code;
    public final ApiClient options;

    public RequestKey(RequestHandler handler, int code, ApiClient options) {
        this.handler = handler;
        this.code = code;
        this.options = options;
    }
}
