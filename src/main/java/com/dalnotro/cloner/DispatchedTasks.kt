/*
 * Resumes a continuation with the result held in a DispatchedTask's state. A recorded exception
 * becomes a failure result, and otherwise the successful value is passed on. When useMode is true,
 * the delegate must be a DispatchedContinuation. Its inner continuation is then resumed with
 * thread context elements installed from countOrElement, and they are restored afterwards.
 */
package com.dalnotro.cloner

object DispatchedTasks {

    @JvmStatic
    fun resume(
        receiver: DispatchedTask,
        delegate: Continuation,
        useMode: Boolean
    ) {
        // State is read once, so the exception check and the success value come from the same
        // snapshot.
        val raw = DispatchedTask.STATE_UPDATER.get(receiver)
        val exception = receiver.getExceptionalResult(raw)
        val value: Any? = if (exception != null) ResultKt.createFailure(exception) else receiver.getSuccessfulResult(raw)

        if (useMode) {
            // Resume the wrapped continuation with the dispatched continuation's thread context installed.
            val dispatched = delegate as DispatchedContinuation
            val inner = dispatched.continuation
            val context = inner.context
            val oldValue = ThreadContextKt.updateThreadContext(context, dispatched.countOrElement)
            // A marker is made only when thread elements were actually installed.
            val marker = if (oldValue !== ThreadContextKt.NO_THREAD_ELEMENTS)
                UndispatchedCoroutineKt.updateUndispatchedCompletion(inner, context, oldValue)
            else null
            try {
                inner.resumeWith(value)
            } finally {
                // finally runs this even if resumeWith throws; the restore happens when there is
                // no marker or its clearThreadContext returns true.
                if (marker == null || marker.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue)
                }
            }
        } else {
            delegate.resumeWith(value)
        }
    }
}
