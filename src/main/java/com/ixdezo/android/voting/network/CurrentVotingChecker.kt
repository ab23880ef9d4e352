/*
 * Exposes the current voting as an Rx stream seeded from storage. During construction, a coroutine
 * on the IO dispatcher loads the last saved voting and, if there is one, pushes it into a
 * BehaviorSubject. The load is asynchronous, so a subscriber that arrives right after construction
 * may see nothing until it completes.
 */
package com.ixdezo.android.voting.network

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import params.ParamsProvider
import storage.VotingStorage
import votingmodel.CurrentVotingModel

class CurrentVotingChecker(
    context: Context,
    private val votingService: VotingService,
    private val paramsProvider: ParamsProvider,
    private val checkIntervalMs: Long
) {
    private val storage = VotingStorage(context)
    private var requestCounter = AtomicInteger()
    /**
     * BehaviorSubject replays its latest value to each new subscriber.
     */
    private val votingSubject: BehaviorSubject<CurrentVotingModel> = BehaviorSubject.create()

    /**
     * Property initializers run before this block, so storage already exists when the load starts.
     */
    init {
        extractLastVotingFromStorage()
    }

    /**
     * hide() keeps callers from casting the stream back to the subject and pushing values.
     */
    fun observeCurrentVoting(): Observable<CurrentVotingModel> = votingSubject.hide()

    // Publishes the voting saved in storage, if any
    private fun extractLastVotingFromStorage() {
        CoroutineScope(Dispatchers.IO).launch {
            val lastVoting = storage.loadLastVoting()
            // When storage returns null, nothing is emitted and the subject stays empty.
            lastVoting?.run { votingSubject.onNext(CurrentVotingModel.fromEntity(lastVoting)) }
        }
    }
}
