package com.dalnotro.cloner;

/**
 * The app's continuation: where a suspended computation resumes, with a result or a Failure.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
