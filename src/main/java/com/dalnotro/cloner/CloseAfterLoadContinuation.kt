/*
 * Loads all pages from the repository in a coroutine and then calls closer.release(). If loadAll
 * suspends, invokeSuspend returns the marker without releasing, and the resumed call in branch 1
 * finishes the work. Each path that finishes releases the closer once before it returns or
 * rethrows.
 */
package com.dalnotro.cloner

class CloseAfterLoadContinuation(
    val repository: PageRepository,
    val closer: CloseableResource,
    completion: Continuation?
) : LambdaBase(completion), RequestParams {

    var label = 0

    fun invoke(scope: Any?, continuation: Any?): Any? {
        val launchScope = scope as LaunchScope?
        return (create(continuation as Continuation?, launchScope) as CloseAfterLoadContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        // create ignores value, so the launch scope given to invoke is not stored.
        return CloseAfterLoadContinuation(repository, closer, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var outcome = result
        // The closer is released once loading ends, whether it succeeded or failed.
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(outcome)
                try {
                    // label is set first so a resume enters branch 1, and release is left to that
                    // resumed call.
                    label = 1
                    outcome = PageRepository.loadAll(repository, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    closer.release()
                    throw e
                }
            }
            1 -> {
                try {
                    ResultKt.throwOnFailure(outcome)
                } catch (e: Throwable) {
                    closer.release()
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            // The loaded set is only cast, not kept; if the cast fails, the closer is still
            // released before the error propagates.
            outcome as Set<*>
        } catch (e: Throwable) {
            closer.release()
            throw e
        }
        closer.release()
        // The body yields Unit, not the pages.
        return Unit
    }

}
