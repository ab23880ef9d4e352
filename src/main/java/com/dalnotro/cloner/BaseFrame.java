package com.dalnotro.cloner;

/**
 * Frame of a suspending function or block. invokeSuspend runs its next step; resumeWith steps it
 * and every finished caller frame in turn, until one suspends or the first non-frame completion is
 * resumed with the outcome.
 */
public abstract class BaseFrame implements Continuation {
    public final Continuation completion;
    /** This frame as its context's interceptor wraps it; made once, on first use. */
    public Continuation intercepted;

    public BaseFrame(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /** A block's frame for completion and the value the block receives. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        BaseFrame frame = this;
        Object current = result;
        while (true) {
            Continuation next = frame.completion;
            Object outcome;
            try {
                outcome = frame.invokeSuspend(current);
                if (outcome == CoroutineState.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            if (next instanceof BaseFrame) {
                frame = (BaseFrame) next;
                current = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }
}
