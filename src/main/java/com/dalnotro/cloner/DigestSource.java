/*
 * Declares one call that returns a new SHA-256 digest, typed as Object.
 */
package com.dalnotro.cloner;

public interface DigestSource {
    Object newSha256Digest();
}
