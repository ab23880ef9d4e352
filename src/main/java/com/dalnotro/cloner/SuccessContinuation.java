package com.dalnotro.cloner;

/**
 * Runs on a task's result once it has succeeded; the task it returns completes the next task.
 */
public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
