package engine

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import event.PlayerEvent
import event.PlayerEventBus
import plugin.PlayerPlugin

/**
 * Runs an ExoPlayer for the plugins: each plugin, in the order [plugins] gives, hears of the
 * player's initialisation, media source changes, ready state, track changes and release, and the
 * ready event is posted on the event bus.
 */
class PlayerEngine(
    exoPlayer: ExoPlayer,
    private val trackSelector: DefaultTrackSelector,
    private val plugins: () -> List<PlayerPlugin>
) {
    private var player: ExoPlayer? = exoPlayer
    private val eventBus = PlayerEventBus()

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                plugins().forEach { it.onPlayerReady(this@PlayerEngine) }
                eventBus.post(PlayerEvent.Ready)
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            plugins().forEach { it.onTracksChanged(this@PlayerEngine, tracks) }
        }
    }

    init {
        exoPlayer.addListener(playerListener)
        plugins().forEach { it.onPlayerInitialized(exoPlayer, this) }
    }

    fun setMediaSource(mediaSource: MediaSource) {
        val exoPlayer = player ?: return
        exoPlayer.setMediaSource(mediaSource)
        plugins().forEach { it.onMediaSourceChanged(this, mediaSource) }
        exoPlayer.prepare()
    }

    fun release() {
        val exoPlayer = player ?: return
        player = null
        exoPlayer.removeListener(playerListener)
        plugins().forEach { it.onPlayerDestroyed(exoPlayer) }
        exoPlayer.release()
    }

    /** The content's duration in ms, or C.TIME_UNSET while unknown or after release. */
    fun contentInfo(): Long = player?.duration ?: C.TIME_UNSET

    fun currentItem(): ExoPlayer? = player

    fun trackSelector(): DefaultTrackSelector = trackSelector

    fun eventBus(): PlayerEventBus = eventBus
}
