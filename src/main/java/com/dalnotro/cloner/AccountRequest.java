package com.dalnotro.cloner;

/** The account request that an authenticator session serves. */
public final class AccountRequest {
}
