/*
 * Drives LastLocationHandler with three pieces that the test controls: a provider that appends
 * each post to posts, a SeekBarManager moved by hand, and player settings whose selected option is
 * whatever chosenAsset holds when they are read. Work on the Rx io scheduler is made to run in
 * place, and each handle call is followed by a main-looper idle. The tests pin down three things:
 * which location updates are posted, how the position at the end of a seek is posted after a
 * delay, and how a heartbeat repeats a playing position until the location is stopped.
 */
package com.ixdezo.tv.player.lastlocation

import android.os.Looper
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus.BUFFERING
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus.FINISH
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus.PAUSE
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus.PLAYING
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus.STOP
import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus.UNKNOWN
import com.ixdezo.tv.idleUntil
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Duration
import java.util.Collections
import locationprovider.LastLocationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playersettings.PlayerSettingsInteractor
import playersettings.PlayerSettingsInteractor.Option
import playersettings.PlayerSettingsInteractor.PlayerSettingsOptions
import seekbar.SeekBarManager

@RunWith(RobolectricTestRunner::class)
class LastLocationHandlerTest {
    /**
     * Each entry is the id, status and seconds passed to postLastLocation, kept in call order.
     */
    private val posts = Collections.synchronizedList(mutableListOf<Triple<String, LastLocationPlayerStatus, Int>>())
    private val provider = object : LastLocationProvider {
        override fun postLastLocation(id: String, status: LastLocationPlayerStatus, seconds: Int) =
            Single.fromCallable { posts.add(Triple(id, status, seconds)) }
    }
    private var chosenAsset = "a"
    private val playerSettings = object : PlayerSettingsInteractor {
        override suspend fun getPlayerSettings() = PlayerSettingsOptions(listOf(Option("x", false), Option(chosenAsset, true)))
    }
    private val seekBarManager = SeekBarManager()
    private lateinit var handler: LastLocationHandler

    @Before fun setUp() {
        // Work scheduled on the Rx io scheduler then runs on the calling thread, and the reset in
        // tearDown keeps this override out of other tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        handler = LastLocationHandler(provider, seekBarManager, playerSettings)
    }

    @After fun tearDown() = RxJavaPlugins.reset()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun handle(status: LastLocationPlayerStatus, seconds: Long, id: String = "a") {
        handler.handleLastLocation(LastLocation(id, status, seconds))
        idle()
    }

    @Test
    fun postsOnlyTheLocationsThatTellSomethingNew() {
        handle(PLAYING, 10)
        handle(PLAYING, 11) // repeated, no heartbeat due
        handle(PAUSE, 12)
        handle(PAUSE, 12) // the same location
        handle(PAUSE, 13) // repeated pause
        handle(BUFFERING, 13) // buffering after a pause: playback starts
        handle(FINISH, 20)
        handle(STOP, 20) // stop right after finish
        handle(UNKNOWN, 21)
        handle(PLAYING, 0, id = "")
        chosenAsset = "b"
        handle(PLAYING, 1, id = "b")
        chosenAsset = "c"
        handle(BUFFERING, 2, id = "c") // a new asset always passes; buffering while playing leads to a pause
        // Of the twelve handle calls, six are expected in posts. The repeated playing, the
        // identical and the repeated pause, the stop after finish, UNKNOWN and the empty id leave
        // nothing. The buffering after a pause goes out as PLAYING at 13, and the buffering on
        // asset c goes out as PAUSE at 2.
        assertEquals(
            listOf(
                Triple("a", PLAYING, 10), Triple("a", PAUSE, 12), Triple("a", PLAYING, 13), Triple("a", FINISH, 20),
                Triple("b", PLAYING, 1), Triple("c", PAUSE, 2)
            ),
            posts
        )
    }

    @Test
    fun postsThePositionOnceASeekEnds() {
        handle(PLAYING, 10)
        seekBarManager.onSeekChanged(true, 0)
        handle(PLAYING, 30) // not while seeking
        seekBarManager.onSeekChanged(false, 42_000)
        // Half a second is not enough for the post of a finished seek to fall due, so the seek
        // that starts next still finds it pending. The later one-second idle lets the position of
        // 55 000 ms go out as 55 seconds.
        idle(500)
        seekBarManager.onSeekChanged(true, 0) // seeking again drops the pending post
        seekBarManager.onSeekChanged(false, 55_000)
        idle(1_000)
        assertEquals(listOf(Triple("a", PLAYING, 10), Triple("a", PLAYING, 55)), posts)
    }

    @Test
    fun heartbeatRepeatsPlayingUntilStopped() {
        handler.setHeartBeatInterval(1)
        handle(PLAYING, 5)
        // idleUntil returns once a second post exists, and that post is expected to be the
        // heartbeat, carrying 6 after the handled 5.
        idleUntil { posts.size == 2 }
        assertEquals(Triple("a", PLAYING, 6), posts[1])

        handler.stopLastLocation("a", 7)
        idle()
        // The real sleep gives any heartbeat that was still scheduled time to fire. The size check
        // then shows that stopping ended the heartbeat, leaving only the two playing posts and the
        // STOP.
        Thread.sleep(1_500)
        idle()
        assertEquals(Triple("a", STOP, 7), posts.last())
        assertEquals(3, posts.size)
    }
}
