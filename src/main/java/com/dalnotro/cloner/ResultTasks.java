/*
 * Makes a task that has already failed with the given exception.
 */
package com.dalnotro.cloner;

public abstract class ResultTasks {
    public static ResultFlag forException(Exception exception) {
        ResultFlag task = new ResultFlag();
        task.setException(exception);
        return task;
    }
}
