package com.dalnotro.cloner;

/** Handles the responses of one authenticator session. */
public final class ResponseHandler2 {
    public final AccountAuthenticatorSession session;

    public ResponseHandler2(AccountAuthenticatorSession session) {
        this.session = session;
    }
}
