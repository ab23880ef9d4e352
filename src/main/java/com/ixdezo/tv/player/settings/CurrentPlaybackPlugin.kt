/*
 * Publishes a PlaybackInfo snapshot to the repository whenever the player becomes ready or its
 * tracks change. Each snapshot is built and stored in a coroutine on the main thread. That
 * coroutine runs in a scope that exists from onPlayerInitialized until onPlayerDestroyed. The
 * snapshot combines the engine's content info, the current playback speed, the mapped track info
 * and the selection override of each of three renderers.
 */
package com.ixdezo.tv.player.settings

import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import engine.PlayerEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.PlaybackInfo
import plugin.PlayerPlugin
import repository.PlaybackRepository
import tv.oneplusone.player.core.refactor.plugin.PluginType

class CurrentPlaybackPlugin(
    private val currentPlaybackRepository: PlaybackRepository
) : PlayerPlugin {

    override val name: String = "CurrentPlaybackPlugin"
    private val type: PluginType = PluginType.A

    private val pluginPriority: Int = 0

    /**
     * Null until onPlayerInitialized, so ready or track events that arrive earlier publish
     * nothing.
     */
    private var scope: CoroutineScope? = null

    override fun priority(): Int {
        return pluginPriority
    }

    override fun onPlayerReady(playerEngine: PlayerEngine) {
        super.onPlayerReady(playerEngine)

        updatePlaybackInfo(playerEngine)
    }

    override fun onTracksChanged(playerEngine: PlayerEngine, tracks: Tracks) {
        super.onTracksChanged(playerEngine, tracks)
        updatePlaybackInfo(playerEngine)
    }

    override fun onPlayerInitialized(exoPlayer: ExoPlayer, playerEngine: PlayerEngine) {
        super.onPlayerInitialized(exoPlayer, playerEngine)
        // A SupervisorJob keeps one failed update from cancelling the scope and blocking later
        // updates.
        scope = CoroutineScope(SupervisorJob())
    }

    override fun onPlayerDestroyed(exoPlayer: ExoPlayer) {
        super.onPlayerDestroyed(exoPlayer)
        // The reference is not cleared, but coroutines launched on a cancelled scope do not run,
        // so later events stop publishing.
        scope?.cancel()
    }

    private fun updatePlaybackInfo(playerEngine: PlayerEngine) {
        // Reading the engine and track selector happens on Main, which is where the player's state
        // is read.
        scope?.launch(Dispatchers.Main) {
            val playbackInfo = createPlaybackInfo(playerEngine)
            currentPlaybackRepository.update(playbackInfo)
        }
    }

    private fun createPlaybackInfo(playerEngine: PlayerEngine): PlaybackInfo {
        val duration = playerEngine.contentInfo()
        // Null when the engine has no current item.
        val playbackSpeed = playerEngine.currentItem()?.playbackParameters?.speed
        val trackSelections = playerEngine.trackSelector().currentMappedTrackInfo
        val selectedTracks = collectTrackInfo(playerEngine)

        return PlaybackInfo(duration, playbackSpeed, trackSelections, selectedTracks)
    }

    private fun trackInfoFor(playerEngine: PlayerEngine, trackType: Int): DefaultTrackSelector.SelectionOverride? {
        // Without mapped track info, for example before tracks are known, this returns null and no
        // override is queried.
        return playerEngine.trackSelector().currentMappedTrackInfo?.getTrackGroups(trackType)?.let {
            playerEngine.trackSelector().parameters.getSelectionOverride(trackType, it)
        }
    }

    private fun collectTrackInfo(playerEngine: PlayerEngine): Map<Int, DefaultTrackSelector.SelectionOverride?> {
        // renderer indices
        val trackTypes: List<Int> = listOf(0, 1, 2)
        // Gives a map with exactly the keys 0, 1 and 2, such as {0=override, 1=null, 2=null},
        // where null means no override for that renderer.
        return trackTypes.associateWith { trackInfoFor(playerEngine, it) }
    }
}
