/*
 * Declares no members; it serves only as a type.
 */
package com.dalnotro.cloner;

public interface Token {
}
