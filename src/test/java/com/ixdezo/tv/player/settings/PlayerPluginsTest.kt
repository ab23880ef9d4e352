/*
 * Runs SettingApplierPlugin and CurrentPlaybackPlugin inside a PlayerEngine over a real ExoPlayer
 * that plays a silent WAV, with the settings interactor starting at FAST speed. start gives the
 * setting plugin a pending audio-language config, builds the engine with both plugins and sets the
 * media source. The tests then idle until the player's speed, the track selector or the playback
 * repository shows the plugins' effect. They also check what happens after release and after a
 * second source.
 */
package com.ixdezo.tv.player.settings

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.ixdezo.tv.idleMain
import com.ixdezo.tv.idleUntil
import com.ixdezo.tv.writeSilentWav
import config.SettingsConfig
import engine.PlayerEngine
import interactor.SettingsInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.PlaybackRepository
import setting.PlayerSetting
import speed.SettingSpeedManager
import speed.SpeedType
import tracks.TrackSelectorHelper

/** The plugins as a player engine runs them over a real ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
class PlayerPluginsTest {
    @get:Rule val tmp = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private val trackSelector = DefaultTrackSelector(context)
    private val player = ExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
    /**
     * FAST is expected to become speed 1.5 and DOUBLE speed 2 once applied, which is what the
     * waits below look for.
     */
    private val settings = SettingsInteractor().apply { choose(PlayerSetting.Speed(SpeedType.FAST)) }
    private val repository = PlaybackRepository()
    private val playbackPlugin = CurrentPlaybackPlugin(repository)

    @After fun release() = player.release()

    private fun start(speeds: SettingSpeedManager): PlayerEngine {
        val settingPlugin = SettingApplierPlugin(settings, TrackSelectorHelper(), speeds)
        settingPlugin.setPendingSettings(SettingsConfig(listOf(PlayerSetting.AudioLanguage("de"))))
        val engine = PlayerEngine(player, trackSelector) { listOf(settingPlugin, playbackPlugin) }
        engine.setMediaSource(wav())
        return engine
    }

    private fun wav() = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
        .createMediaSource(MediaItem.fromUri(Uri.fromFile(writeSilentWav(tmp.newFile(), 1))))

    @Test
    fun settingsApplyOnInitAndOnFirstReadyAndPlaybackIsRecorded() {
        val engine = start(SettingSpeedManager())
        assertEquals(listOf("de"), trackSelector.parameters.preferredAudioLanguages) // pending config, at init

        idleUntil { player.playbackParameters.speed == 1.5f && repository.playbackInfo().value != null }
        val info = repository.playbackInfo().value!!
        // The recorded duration for this WAV is expected to be 1000 ms.
        assertEquals(1000L, info.duration)
        assertEquals(setOf(0, 1, 2), info.selectedTracks.keys)

        settings.choose(PlayerSetting.Speed(SpeedType.DOUBLE)) // observed while the player lives
        idleUntil { player.playbackParameters.speed == 2f }

        engine.release()
        val last = repository.playbackInfo().value
        // After release, neither the plugin that was destroyed nor one that was never initialised
        // may write to the repository. assertSame checks that the very same info object is still
        // there after the looper drains.
        playbackPlugin.onPlayerReady(engine) // destroyed
        CurrentPlaybackPlugin(repository).onPlayerReady(engine) // never initialised
        idleMain()
        assertSame(last, repository.playbackInfo().value)
    }

    @Test
    fun aNewSourceReplacesTheSettingsObserver() {
        val resolved = mutableListOf<SpeedType>()
        // A set that logs every membership query, so the test can count how often the speed
        // manager resolves a speed.
        val allowed = object : HashSet<SpeedType>(SpeedType.entries) {
            override fun contains(element: SpeedType) = super.contains(element).also { resolved += element }
        }
        val engine = start(SettingSpeedManager(allowed))
        idleUntil { resolved.isNotEmpty() }
        engine.setMediaSource(wav())
        idleUntil { resolved.size == 2 } // the new source's first ready observes the settings again

        resolved.clear()
        settings.choose(PlayerSetting.Speed(SpeedType.DOUBLE))
        idleUntil { player.playbackParameters.speed == 2f }
        idleMain()
        // A single DOUBLE after the change means only one observer answered it, so the first
        // source's observer was replaced rather than kept alongside the new one.
        assertEquals(listOf(SpeedType.DOUBLE), resolved)
    }

    @Test
    fun speedIsResolvedBeforeItIsApplied() {
        start(SettingSpeedManager(setOf(SpeedType.NORMAL)))
        // Setting 2 first means the wait cannot pass on ExoPlayer's default speed of 1. It ends
        // only once a speed is applied after this call.
        player.setPlaybackSpeed(2f)
        idleUntil { player.playbackParameters.speed == 1f } // FAST is not allowed: NORMAL is applied
    }
}
