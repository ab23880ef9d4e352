package com.dalnotro.cloner;

/** Handles the responses of one authenticator session. */
public final class AuthenticatorResponseHandler {
    public final AccountAuthenticatorSession session;

    public AuthenticatorResponseHandler(AccountAuthenticatorSession session) {
        this.session = session;
    }
}
