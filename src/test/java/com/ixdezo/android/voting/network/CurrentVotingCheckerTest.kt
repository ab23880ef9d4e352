/*
 * Checks that CurrentVotingChecker, built with empty VotingService and ParamsProvider stubs,
 * publishes the voting stored in shared preferences once it is observed. It must publish nothing
 * when storage holds no voting.
 */
package com.ixdezo.android.voting.network

import android.content.Context
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import params.ParamsProvider
import storage.VotingStorage
import votingmodel.CurrentVotingModel

@RunWith(RobolectricTestRunner::class)
class CurrentVotingCheckerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun checker() = CurrentVotingChecker(context, object : VotingService {}, object : ParamsProvider {}, 60_000L)

    @Test
    fun publishesTheSavedVotingWhenBuilt() {
        // commit writes synchronously, so the id and title are stored before the checker is built
        // and reads them.
        context.getSharedPreferences(VotingStorage.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(VotingStorage.KEY_ID, "v1").putString(VotingStorage.KEY_TITLE, "Song of the year").commit()

        // blockingFirst waits for the first emission; the five-second timeout turns a missing
        // emission into a failure instead of a hang.
        val voting = checker().observeCurrentVoting().timeout(5, TimeUnit.SECONDS).blockingFirst()

        assertEquals(CurrentVotingModel("v1", "Song of the year"), voting)
    }

    @Test
    fun publishesNothingWhenStorageHoldsNoVoting() {
        val observer = checker().observeCurrentVoting().test()
        // awaitDone returns after half a second even if the stream never completes; assertNoValues
        // then shows empty storage emitted nothing in that time.
        observer.awaitDone(500, TimeUnit.MILLISECONDS)
        observer.assertNoValues()
    }
}
