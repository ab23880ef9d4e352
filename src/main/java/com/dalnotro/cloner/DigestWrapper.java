/*
 * Holds one MessageDigest in a final field for callers to use.
 */
package com.dalnotro.cloner;

import java.security.MessageDigest;

public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
