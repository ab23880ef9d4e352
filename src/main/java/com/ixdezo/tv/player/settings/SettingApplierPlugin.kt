/*
 * Applies player settings to the engine through a PlayerSettingApplier. A settings config that
 * arrives before the player is initialized is held in pendingSettings and applied once the applier
 * exists. After a media source change, the next Ready event starts collecting the interactor's
 * settings flow on the main thread. Each emitted setting is then applied, with speed settings
 * first resolved by the speed manager. Destroying the player unsubscribes from events, drops the
 * applier and cancels the scope, which also stops the settings collection.
 */
package com.ixdezo.tv.player.settings

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import com.ixdezo.tv.base.player.PlaybackViewModel
import config.SettingsConfig
import engine.PlayerEngine
import event.PlayerEvent
import interactor.SettingsInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.PlayerSettings
import plugin.PlayerPlugin
import setting.PlayerSetting
import speed.SettingSpeedManager
import tracks.TrackSelectorHelper
import tv.oneplusone.player.core.refactor.plugin.PluginType
import java.lang.ref.WeakReference

class SettingApplierPlugin(
    private val settingsInteractor: SettingsInteractor,
    private val trackSelectorHelper: TrackSelectorHelper,
    private val settingSpeedManager: SettingSpeedManager
) : PlayerPlugin {

    override val name: String = "SettingApplierPlugin"
    private val type: PluginType = PluginType.A

    private var scope: CoroutineScope? = null

    /**
     * Held weakly so this plugin does not keep the engine alive; it is used only to unsubscribe on
     * destroy.
     */
    private var playerEngineRef: WeakReference<PlayerEngine>? = null

    private var settingApplier: PlayerSettingApplier? = null

    private var pendingSettings: SettingsConfig? = null

    /**
     * Set by each media source change and consumed by the next Ready event, so a repeated Ready
     * for the same source does not restart collection.
     */
    private var mediaSourceSet: Boolean = false

    private var settingsJob: Job? = null

    /** The playback screen's view model while the screen is started, else null. */
    private var viewModel: PlaybackViewModel? = null

    fun setViewModel(viewModel: PlaybackViewModel?) {
        this.viewModel = viewModel
    }

    override fun priority(): Int {
        return 0
    }

    override fun onMediaSourceChanged(playerEngine: PlayerEngine, mediaSource: MediaSource) {
        super.onMediaSourceChanged(playerEngine, mediaSource)
        mediaSourceSet = true
    }

    override fun onPlayerInitialized(exoPlayer: ExoPlayer, playerEngine: PlayerEngine) {
        super.onPlayerEngineInitialized(playerEngine)
        createScope()
        playerEngineRef = WeakReference(playerEngine)
        settingApplier = PlayerSettingApplier(playerEngine, trackSelectorHelper)
        // The pending config is applied once and then cleared.
        pendingSettings?.let { settings ->
            settingApplier?.applyConfig(settings)
            pendingSettings = null
        }
        // Ready is the only subscribed event, and it is what starts settings collection.
        playerEngine.eventBus().subscribe(
            PlayerEvent.Ready::class,
            ::onPlayerEvent
        )
    }

    private fun createScope() {
        // Settings reach the player on its application (main) thread.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    override fun onPlayerDestroyed(exoPlayer: ExoPlayer) {
        super.onPlayerDestroyed(exoPlayer)
        // a new bound reference equals the one passed to subscribe
        playerEngineRef?.get()?.eventBus()?.unsubscribe(::onPlayerEvent)
        playerEngineRef?.clear()
        playerEngineRef = null
        // With a null applier, any later settings, whether direct or from the flow, are skipped.
        settingApplier = null

        scope?.cancel()
    }

    /**
     * Settings are applied in list order.
     */
    fun PlayerSettings.applySettings() {
        settings.forEach {
            when (it) {
                is PlayerSetting.Speed -> {
                    // The speed type is replaced by the manager's resolved value before the
                    // setting reaches the applier.
                    val speed = settingSpeedManager.resolveSpeed(it.speedType)
                    settingApplier?.applySetting(it.copy(speedType = speed))
                }

                else -> settingApplier?.applySetting(it)
            }
        }
    }

    fun setPendingSettings(settings: SettingsConfig) {
        // Before onPlayerInitialized, or after destroy, the config is stored, and a newer call
        // overwrites an older unapplied one.
        if (settingApplier == null) {
            pendingSettings = settings
        } else {
            settingApplier?.applyConfig(settings)
        }
    }

    override fun onPlayerEvent(event: PlayerEvent) {
        super.onPlayerEvent(event)

        when (event) {
            is PlayerEvent.Ready -> if (mediaSourceSet) {
                // Cancelling first keeps a single collector active when a new source becomes
                // ready.
                settingsJob?.cancel()
                settingsJob = scope?.launch {
                    // Collection runs until the job or the scope is cancelled, and it applies
                    // every emitted PlayerSettings.
                    settingsInteractor.observeSettings().collect { settings ->
                        settings.applySettings()
                    }
                }
                mediaSourceSet = false
            }

            else -> {}
        }
    }
}
