package com.dalnotro.cloner;

/** Outcome of a storage task: its value on success, or the exception that stopped it. */
public final class TaskResult {
    public final Object value;
    public final Exception error;

    private TaskResult(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public static TaskResult success(Object value) {
        return new TaskResult(value, null);
    }

    public static TaskResult failure(Exception error) {
        return new TaskResult(null, error);
    }
}
