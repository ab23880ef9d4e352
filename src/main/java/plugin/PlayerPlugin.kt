package plugin

import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import engine.PlayerEngine
import event.PlayerEvent

/** A part of the player that follows its life: the engine calls each plugin in priority order. */
interface PlayerPlugin {
    val name: String

    fun priority(): Int

    fun onPlayerInitialized(exoPlayer: ExoPlayer, playerEngine: PlayerEngine) {}

    fun onPlayerEngineInitialized(playerEngine: PlayerEngine) {}

    fun onMediaSourceChanged(playerEngine: PlayerEngine, mediaSource: MediaSource) {}

    fun onPlayerReady(playerEngine: PlayerEngine) {}

    fun onTracksChanged(playerEngine: PlayerEngine, tracks: Tracks) {}

    fun onPlayerEvent(event: PlayerEvent) {}

    fun onPlayerDestroyed(exoPlayer: ExoPlayer) {}
}
