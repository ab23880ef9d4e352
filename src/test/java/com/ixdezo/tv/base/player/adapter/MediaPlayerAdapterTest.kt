/*
 * Runs MediaPlayerAdapter over a real ExoPlayer under Robolectric, with a listener that logs each
 * callback as a string in calls. Media comes from silent WAV files in a temporary folder.
 * idleUntil alternates main-looper idling with real sleeps so the player's own threads can
 * progress. The tests check what is reported between onAttached and onDetached, how a playback
 * error becomes a code and message, and that position polling runs only while enabled. The player
 * is released after every test.
 */
package com.ixdezo.tv.base.player.adapter

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ixdezo.tv.R
import com.ixdezo.tv.idleMain
import com.ixdezo.tv.idleUntil
import com.ixdezo.tv.writeSilentWav
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaPlayerAdapterTest {
    @get:Rule val tmp = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val player = ExoPlayer.Builder(context).build()
    private val calls = mutableListOf<String>()
    private val recorder = object : BasePlayerAdapter.Listener {
        override fun onPlayStateChanged() { calls += "state" }
        override fun onPreparedStateChanged() { calls += "prepared" }
        override fun onPlayCompleted() { calls += "completed" }
        override fun onCurrentPositionChanged() { calls += "position" }
        override fun onBufferedPositionChanged() { calls += "buffered" }
        override fun onDurationChanged() { calls += "duration" }
        override fun onBufferingChanged(isBuffering: Boolean) { calls += "buffering $isBuffering" }
        override fun onError(errorCode: Int, message: String) { calls += "error $errorCode $message" }
        override fun onTimelineChanged() { calls += "timeline" }
    }
    /**
     * The listener is set as the adapter is built, so callbacks from the first adapter call are
     * recorded.
     */
    private val adapter = MediaPlayerAdapter(player, context, 10).apply { setListener(recorder) }

    @After fun release() = player.release()

    private fun load(file: File) = player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))

    @Test
    fun reportsPlaybackFromAttachUntilDetach() {
        adapter.onAttached()
        // Attaching reports the current play state and a not-buffering flag at once, before any
        // media is loaded.
        assertEquals(listOf("state", "buffering false"), calls)

        // One second of 16-bit mono audio at 8000 Hz is 16000 data bytes, so the reported duration
        // is 1000 ms.
        load(writeSilentWav(tmp.newFile("a.wav"), 1))
        player.prepare()
        idleUntil { player.playbackState == Player.STATE_READY }
        assertTrue(adapter.isPrepared() && !adapter.isPlaying())
        assertEquals(1000L, adapter.getDuration())

        adapter.play()
        assertTrue(adapter.isPlaying())
        adapter.pause()
        // pause must clear playWhenReady on the player itself, not only the adapter's view of it.
        assertFalse(player.playWhenReady || adapter.isPlaying())
        adapter.play()
        idleUntil { player.playbackState == Player.STATE_ENDED }
        assertTrue(calls.containsAll(listOf("prepared", "timeline", "duration", "buffering true", "completed")))
        // prepared must be reported once even though play and pause were toggled while ready.
        assertEquals(1, calls.count { it == "prepared" })

        adapter.onDetached()
        val reported = calls.size
        // After detach, seeking makes the player ready again, yet calls must not grow.
        player.seekTo(0)
        idleUntil { player.playbackState == Player.STATE_READY }
        assertEquals(reported, calls.size)
    }

    @Test
    fun reportsErrorsWithTheirCode() {
        adapter.onAttached()
        // The file is never created, so preparation fails with ERROR_CODE_IO_FILE_NOT_FOUND.
        load(File(tmp.root, "missing.wav"))
        player.prepare()
        idleUntil { player.playerError != null }
        val code = PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND
        // The reported message is error_player_with_code formatted with that code and 0.
        assertTrue(calls.contains("error $code ${context.getString(R.string.error_player_with_code, code, 0)}"))
        // After the failed load, getDuration reports -1.
        assertEquals(-1L, adapter.getDuration())
    }

    @Test
    fun pollsProgressOnlyWhileEnabled() {
        adapter.setProgressUpdatingEnabled(true)
        // Polling runs without attach or media; three position reports show it repeats, buffered
        // comes with it, and no play-state report does.
        idleUntil { calls.count { it == "position" } >= 3 }
        assertTrue(calls.contains("buffered"))
        assertFalse(calls.contains("state"))

        adapter.setProgressUpdatingEnabled(false)
        // Idling once after disabling lets any tick already posted run before calls is cleared.
        idleMain()
        calls.clear()
        // Real time passes so a poll still running could post; idling afterwards must add nothing.
        Thread.sleep(100)
        idleMain()
        assertEquals(emptyList<String>(), calls)
    }
}
