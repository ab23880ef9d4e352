/*
 * Finds which named pages the page store holds, with each load written as a suspending-function
 * state machine that saves its locals in its own frame type and resumes from the label stored
 * there. loadPages walks the names in order, calls load for each and adds the index of every
 * STORED page to the session; load turns the store's Boolean answer into a LoadState; loadAll
 * hands the store to a cached-pages step.
 */
package com.dalnotro.cloner;

/**
 * Finds which of its named pages the page store holds. The loads are suspending functions: each
 * returns its result, or COROUTINE_SUSPENDED and later resumes its caller's frame with it.
 */
public final class PageRepository {
    public final PageStore handler;
    public final String[] names;

    public PageRepository(PageStore handler, String... names) {
        this.handler = handler;
        this.names = names;
    }

    /** Starts a load of all pages in scope; the guard is released once the load has ended. */
    public ReleaseGuard refresh(LaunchScope scope) {
        ReleaseGuard guard = new ReleaseGuard();
        AsyncCallHelper.callAndComplete(new CloseAfterLoadContinuation(this, guard, null), scope, scope);
        return guard;
    }

    /** The ids of the stored pages; empty when the store cannot be read. */
    public static Object loadAll(PageRepository repository, Continuation continuation) {
        ContinuationNode frame;
        // A frame of this type with the sign bit set in label marks a resume of this call, so the
        // bit is cleared and the saved state is used; any other continuation is the caller, and a
        // fresh frame wraps it.
        if (continuation instanceof ContinuationNode && (((ContinuationNode) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationNode) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationNode(repository, (BaseFrame) continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.repository = repository;
                // Set before the call, so a later resume of this frame enters case 1 with the
                // result.
                frame.label = 1;
                return new CachedPagesContinuation(repository, null).invoke(repository.handler, frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                // Any other label is a state this function never sets.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public static Object resumeLoad(PageRepository owner, ContinuationNode node) {
        // Passes the node back into loadAll as its continuation, so loadAll's resume check can
        // pick it up.
        return loadAll(owner, node);
    }

    public static Object loadPages(PageRepository repository, PageSession session, Continuation continuation) {
        // Starts at index 0, so every name is checked.
        return loadPages(repository, session, 0, continuation);
    }

    /** Loads the pages from id start on in the session; the ids found gather in session.found. */
    public static Object loadPages(PageRepository runner, PageSession session, int start, Continuation continuation) {
        ResumeFrame frame;
        if (continuation instanceof ResumeFrame && (((ResumeFrame) continuation).mask & Integer.MIN_VALUE) != 0) {
            frame = (ResumeFrame) continuation;
            frame.mask -= Integer.MIN_VALUE;
        } else {
            frame = new ResumeFrame(runner, (BaseFrame) continuation);
        }
        Object result = frame.result;
        switch (frame.mask) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The session, names, their count and the current index live in the frame, so the
                // loop can go on from the same index after a suspension.
                frame.state = session;
                frame.names = runner.names;
                frame.count = frame.names.length;
                frame.id = start;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // The resumed result of load for frame.id is recorded before the index moves on,
                // as the loop does for a direct result.
                if (result == LoadState.STORED) {
                    ((PageSession) frame.state).found.add(frame.id);
                }
                frame.id++;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Example: names {a, b, c}, start 0 and a store holding only b: load gives MISSING,
        // STORED, MISSING, so found gets 1 and the loop ends at id 3.
        while (frame.id < frame.count) {
            frame.tag = frame.names[frame.id];
            frame.mask = 1;
            result = load(runner, frame.tag, frame.id, frame);
            // When load suspends this call returns too; mask is already 1, so the resume re-enters
            // at case 1 with the same id.
            if (result == CoroutineState.COROUTINE_SUSPENDED) {
                return result;
            }
            if (result == LoadState.STORED) {
                ((PageSession) frame.state).found.add(frame.id);
            }
            frame.id++;
        }
        return ((PageSession) frame.state).found;
    }

    /** Looks up one page, name at position of names. */
    public static Object load(PageRepository host, String name, int position, Continuation continuation) {
        ContinuationState frame;
        if (continuation instanceof ContinuationState && (((ContinuationState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState(host, (BaseFrame) continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.tag = name;
                frame.position = position;
                frame.label = 1;
                // The store's answer must be a Boolean, either returned now or delivered on resume
                // into case 1.
                result = host.handler.readPage(name, frame);
                if (result == CoroutineState.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // true gives STORED and false gives MISSING.
        frame.state = (Boolean) result ? LoadState.STORED : LoadState.MISSING;
        return frame.state;
    }
}
