package com.dalnotro.cloner;

import java.util.HashMap;

/** The app's account manager: the authenticator sessions that are open, by their string form. */
public final class AccountsManager {
    public final HashMap<String, AccountAuthenticatorSession> sessions = new HashMap<>();
}
