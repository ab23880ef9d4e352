/*
 * Gets a set from a request handler inside a resumable coroutine body. It first awaits the Boolean
 * from handleRequest, and a true result ends it with an empty set. Otherwise it hands a
 * PageLoadContinuation block to handleSessionRequest in DEFAULT mode and returns that set. invoke
 * builds a fresh instance through create, which stores the handler in value, then starts
 * invokeSuspend. label marks where a resume continues: 0 is the start, 1 is after handleRequest
 * and 2 is after the session request.
 */
package com.dalnotro.cloner

import android.database.SQLException

class CachedPagesContinuation(
    val repository: PageRepository,
    completion: Continuation?
) : LambdaBase(completion), RequestParams {

    /**
     * Keeps the handler across the first suspension so branch 1 can read it back; it is set to
     * null before the second call.
     */
    var value: Any? = null

    var label = 0

    fun invoke(handler: Any?, continuation: Any?): Any? {
        val requestHandler = handler as RequestHandler?
        return (create(continuation as Continuation?, requestHandler) as CachedPagesContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        val instance = CachedPagesContinuation(repository, completion)
        instance.value = value
        return instance
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var outcome = result
        val handler: RequestHandler?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(outcome)
                handler = value as RequestHandler?
                value = handler
                // label is set before the call, so a resume that delivers the Boolean enters
                // branch 1.
                label = 1
                outcome = handler!!.handleRequest(this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> {
                handler = value as RequestHandler?
                ResultKt.throwOnFailure(outcome)
            }
            2 -> {
                // A SQLException delivered as the resumed failure also yields an empty set, the
                // same as a throw from the direct call below.
                return try {
                    ResultKt.throwOnFailure(outcome)
                    outcome as Set<*>
                } catch (ignored: SQLException) {
                    emptySet<Any?>()
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // True from handleRequest returns an empty set without loading any pages.
        if (outcome as Boolean) {
            return emptySet<Any?>()
        }
        // A database error while loading yields the fallback value instead of failing.
        return try {
            val mode = SessionMode.DEFAULT
            val block = PageLoadContinuation(repository, null)
            value = null
            label = 2
            outcome = handler!!.handleSessionRequest(mode, block, this)
            if (outcome === suspended) suspended else outcome as Set<*>
        } catch (ignored: SQLException) {
            emptySet<Any?>()
        }
    }

}
