package com.dalnotro.cloner;

/**
 * Marks a continuation's task slot as claimed by a suspension in progress.
 */
public final class PendingState {
    public static final PendingState PENDING = new PendingState();
}
