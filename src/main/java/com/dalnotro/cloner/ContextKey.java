package com.dalnotro.cloner;

/**
 * Identifies one kind of context element; keys are compared by identity.
 */
public final class ContextKey {
}
