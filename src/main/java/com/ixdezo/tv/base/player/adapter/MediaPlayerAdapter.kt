/*
 * Bridges a media3 Player to the BasePlayerAdapter listener. A single Player.Listener translates
 * player callbacks into listener calls, and notifyPlaybackState turns state and play-when-ready
 * changes into prepared, play-state, buffering and completion updates. startReporting pushes the
 * current state and then attaches the listener, while stopReporting detaches it and reports a
 * final not-buffering state. The player does not push position changes, so a coroutine on the
 * Default dispatcher polls for them and hops to the main thread for each callback.
 */
package com.ixdezo.tv.base.player.adapter

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Util
import com.ixdezo.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaPlayerAdapter(
    private val player: Player,
    private val context: Context,
    private val progressIntervalMs: Int
) : BasePlayerAdapter() {

    private var wasPrepared = false
    private var progressJob: Job? = null

    /**
     * Kept as one instance so stopReporting can remove the same object that startReporting added.
     */
    private val playerListener = createPlayerListener()

    private fun createPlayerListener() = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            // Both events change what isPlaying returns, so either one triggers a full state
            // report.
            if (
                events.containsAny(
                    Player.EVENT_PLAYBACK_STATE_CHANGED,
                    Player.EVENT_PLAY_WHEN_READY_CHANGED
                )
            ) {
                notifyPlaybackState()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            listener?.onError(
                error.errorCode,
                context.getString(R.string.error_player_with_code, error.errorCode, 0)
            )
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            listener?.onTimelineChanged()
            listener?.onDurationChanged()
            listener?.onCurrentPositionChanged()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // Width is scaled by the pixel aspect ratio, so 1440 x 1080 with a ratio of 4/3 gives
            // 1920 x 1080.
            val width = Math.round(videoSize.width * videoSize.pixelWidthHeightRatio)
            listener?.onVideoSizeChanged(width, videoSize.height)
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            listener?.onDurationChanged()
            listener?.onCurrentPositionChanged()
        }
    }

    private val window = Timeline.Window()
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private fun updatePrepared(listener: Listener?) {
        val isPrepared = isPrepared()
        // Edge-triggered: going from idle to buffering reports once, while buffering to ready
        // reports nothing, since both count as prepared.
        if (wasPrepared != isPrepared) {
            wasPrepared = isPrepared
            listener?.onPreparedStateChanged()
        }
    }

    private fun notifyPlaybackState() {
        val playbackState = player.playbackState
        updatePrepared(listener)
        listener?.onPlayStateChanged()
        listener?.onBufferingChanged(playbackState == Player.STATE_BUFFERING)
        if (playbackState == Player.STATE_ENDED) {
            listener?.onPlayCompleted()
        }
    }

    private fun cancelProgressUpdates() {
        progressJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getBufferedPosition(): Long {
        val playbackState = player.playbackState
        // -1 marks an unknown value while the player is idle, and getDuration uses the same value
        // when the duration is unset.
        return if (playbackState == Player.STATE_IDLE) -1L else player.bufferedPosition
    }

    override fun getDuration(): Long {
        return if (player.duration == C.TIME_UNSET) -1 else player.duration
    }

    override fun isPlaying(): Boolean {
        // With play-when-ready set, a buffering player counts as playing, while an idle or ended
        // one does not.
        return !Util.shouldShowPlayButton(player)
    }

    override fun isPrepared(): Boolean {
        // Any non-idle state, including buffering, paused and ended, counts as prepared here.
        return player.playbackState != Player.STATE_IDLE
    }

    override fun startReporting() {
        // Reporting before attaching gives the listener an initial snapshot even if the player
        // fires no event afterwards.
        notifyPlaybackState()
        player.addListener(playerListener)
    }

    override fun stopReporting() {
        player.removeListener(playerListener)
        // Once detached, no further buffering events arrive, so buffering is cleared explicitly
        // here.
        listener?.onBufferingChanged(false)
        listener?.onPlayStateChanged()
        updatePrepared(listener)
    }

    override fun pause() {
        // The listener is only notified when the pause was actually applied.
        if (Util.handlePauseButtonAction(player)) {
            listener?.onPlayStateChanged()
        }
    }

    override fun play() {
        if (Util.handlePlayButtonAction(player)) {
            listener?.onPlayStateChanged()
        }
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(player.currentMediaItemIndex, positionMs)
    }

    override fun setProgressUpdatingEnabled(enabled: Boolean) {
        // Cancelling first keeps repeated enable calls from running two polling loops, and the
        // loop itself only ends through this cancellation. The first tick comes one interval after
        // enabling, so 500 ms gives ticks at about 500, 1000 and 1500 ms.
        cancelProgressUpdates()
        if (enabled) {
            progressJob = scope.launch {
                delay(progressIntervalMs.toLong())
                while (true) {
                    withContext(Dispatchers.Main) {
                        listener?.onCurrentPositionChanged()
                        listener?.onBufferedPositionChanged()
                    }
                    delay(progressIntervalMs.toLong())
                }
            }
        }
    }
}
