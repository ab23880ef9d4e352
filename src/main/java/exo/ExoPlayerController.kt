package exo

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import engine.PlayerEngine
import event.PlayerEvent
import event.PlayerEventBus
import glue.PlayerState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import plugin.PluginManager

/**
 * Owns the screen's ExoPlayer between attach and release, runs it through a [PlayerEngine] for the
 * registered plugins, and reports its states, track changes and errors. The event bus and the state
 * stream outlive each player, so screens subscribe to them once.
 */
class ExoPlayerController(private val context: Context, private val pluginManager: PluginManager) {
    private var engine: PlayerEngine? = null
    private var player: ExoPlayer? = null
    private var firstFrame = true
    private val eventBus = PlayerEventBus()
    private val states = PublishSubject.create<PlayerState>()

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)) {
                states.onNext(stateOf(player))
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            val subtitles = tracks.groups.filter { it.type == C.TRACK_TYPE_TEXT }
                .flatMap { group -> (0 until group.length).map { group.getTrackFormat(it) } }
            eventBus.post(PlayerEvent.TrackChanged(subtitles))
        }

        override fun onPlayerError(error: PlaybackException) {
            eventBus.post(PlayerEvent.Error(error))
        }
    }

    /** Creates the player on first use and shows it in the view. */
    fun attach(playerView: PlayerView) {
        val exoPlayer = player ?: run {
            val trackSelector = DefaultTrackSelector(context)
            ExoPlayer.Builder(context).setTrackSelector(trackSelector).build().also {
                it.addListener(listener)
                player = it
                engine = PlayerEngine(it, trackSelector, pluginManager::plugins)
            }
        }
        playerView.player = exoPlayer
    }

    fun currentPlayer(): ExoPlayer? = player

    /** Plays the stream from the info's resume position, or from its default position when unset. */
    fun play(info: PlayerInfo) {
        val exoPlayer = player ?: return
        firstFrame = true
        engine?.setMediaSource(DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(info.url)))
        if (info.resumePosition != C.TIME_UNSET) exoPlayer.seekTo(info.resumePosition)
        exoPlayer.play()
    }

    fun isEnded(): Boolean = player?.playbackState == Player.STATE_ENDED

    fun release() {
        player?.removeListener(listener)
        engine?.release()
        engine = null
        player = null
    }

    fun eventBus(): PlayerEventBus = eventBus

    fun playerStates(): Observable<PlayerState> = states

    private fun stateOf(player: Player): PlayerState =
        when {
            player.isPlaying -> PlayerState.Playing(firstFrame).also { firstFrame = false }
            player.playbackState == Player.STATE_BUFFERING -> PlayerState.Buffering
            else -> PlayerState.Idle
        }
}
