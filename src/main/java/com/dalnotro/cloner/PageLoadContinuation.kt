/*
 * Wraps one call to PageRepository.loadPages as a block that takes a PageSession, which is how
 * CachedPagesContinuation passes page loading to handleSessionRequest. invoke makes a fresh
 * instance that holds the session in value and starts it. The result of loadPages, or the
 * suspended marker, is returned unchanged.
 */
package com.dalnotro.cloner

class PageLoadContinuation(
    val repository: PageRepository,
    completion: Continuation?
) : LambdaBase(completion), RequestParams {

    /**
     * The session given to invoke, read only at label 0.
     */
    var value: Any? = null

    var label = 0

    fun invoke(scope: Any?, continuation: Any?): Any? {
        val session = scope as PageSession?
        return (create(continuation as Continuation?, session) as PageLoadContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        val instance = PageLoadContinuation(repository, completion)
        instance.value = value
        return instance
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val session = value as PageSession?
                label = 1
                // label is set to 1 first, so if loadPages returns the suspended marker, the later
                // resume goes to branch 1.
                return PageRepository.loadPages(repository, session, this)
            }
            // Resumed after loadPages suspended: its result is the result of this block.
            1 -> {
                ResultKt.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

}
