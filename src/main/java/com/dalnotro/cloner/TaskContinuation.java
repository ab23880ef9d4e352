package com.dalnotro.cloner;

/**
 * Runs once its task has completed, whatever the outcome; its return value completes the next task.
 */
public interface TaskContinuation {
    Object then(Task task) throws Exception;
}
