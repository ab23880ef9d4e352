/*
 * inject builds a new object graph on every call. This object keeps no state between calls, so two
 * fragments never share these instances. Some values are assigned straight to the fragment's
 * properties, and the rest go through PlaybackFragmentInjector setters. The plugin manager, the
 * player controller and the repository are held in locals because each has more than one consumer.
 */
package com.ixdezo.tv.base.player.playback

import androidx.fragment.app.FragmentActivity
import com.ixdezo.tv.analytics.AnalyticsManager
import com.ixdezo.tv.base.player.ControlGlueTimerManager
import com.ixdezo.tv.player.settings.CurrentPlaybackPlugin
import com.ixdezo.tv.player.settings.SettingApplierPlugin
import com.ixdezo.tv.ui.live.LiveController
import com.ixdezo.tv.ui.live.PlayerEventLogger
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import debug.PlayerDebugCollector
import delegate.AppFragmentsCreationDelegate
import dispatchers.DispatcherProvider
import exo.ExoPlayerController
import factory.MetadataFactory
import feature.FeatureProvider
import interactor.SettingsInteractor
import listener.PlaybackListener
import mapper.PlayerInfoMapper
import metadata.PlayerMetadataProvider
import network.NetworkMonitor
import plugin.PluginManager
import prefs.PlayerPreferences
import profile.ProfileManager
import provider.PlaybackConfigProvider
import renderer.PlayerInfoViewRenderer
import repository.PlaybackRepository
import resources.ResourceProvider
import router.PlaybackRouter
import session.SessionStore
import speed.SettingSpeedManager
import state.PlayerStateStore
import subtitle.SubtitleViewDecorator
import tips.TipsDataHolder
import tracks.TrackSelectorHelper
import usecase.PlaybackUseCase

/** The composition root of a playback screen: it creates what the screen's @Inject fields hold. */
object PlaybackComponent {
    fun inject(fragment: AbstractPlaybackFragment<*, *>, activity: FragmentActivity) {
        val pluginManager = PluginManager()
        // The controller gets the activity as its context, along with the same plugin manager that
        // the fragment receives on the next lines.
        val exoPlayerController = ExoPlayerController(activity, pluginManager)
        // This one repository is given to the fragment at 770 and also to CurrentPlaybackPlugin at
        // 781, so both work on the same instance.
        val playbackRepository = PlaybackRepository()
        fragment.pluginManager = pluginManager
        fragment.exoPlayerController = exoPlayerController
        fragment.metadataFactory = MetadataFactory()
        fragment.playbackConfigProvider = PlaybackConfigProvider()
        fragment.featureProvider = FeatureProvider()
        fragment.playerDebugCollector = PlayerDebugCollector()
        fragment.appFragmentsCreationDelegate = AppFragmentsCreationDelegate()
        fragment.playerMetadataProvider = PlayerMetadataProvider()
        fragment.subtitleViewDecorator = SubtitleViewDecorator()
        fragment.sessionStore = SessionStore()
        fragment.tipsDataHolder = TipsDataHolder()
        fragment.playerInfoViewRenderer = PlayerInfoViewRenderer()
        fragment.playerEventLogger = PlayerEventLogger()
        // From here on, each dependency is set through a PlaybackFragmentInjector setter with the
        // fragment as the first argument.
        PlaybackFragmentInjector.setAnalyticsManager(fragment, AnalyticsManager())
        PlaybackFragmentInjector.setPlaybackRepository(fragment, playbackRepository)
        PlaybackFragmentInjector.setTimerManager(fragment, ControlGlueTimerManager())
        // PlaybackRouter receives the activity itself.
        PlaybackFragmentInjector.setPlaybackRouter(fragment, PlaybackRouter(activity))
        PlaybackFragmentInjector.setResourceProvider(fragment, ResourceProvider())
        // MenuNavigationController receives the application context, not the activity.
        PlaybackFragmentInjector.setMenuNavigationController(fragment, MenuNavigationController(activity.applicationContext))
        PlaybackFragmentInjector.setDispatcherProvider(fragment, DispatcherProvider())
        PlaybackFragmentInjector.setPlaybackListener(fragment, PlaybackListener())
        PlaybackFragmentInjector.setLiveController(fragment, LiveController())
        PlaybackFragmentInjector.setPlayerPreferences(fragment, PlayerPreferences())
        PlaybackFragmentInjector.setNetworkMonitor(fragment, NetworkMonitor())
        PlaybackFragmentInjector.setPlayerStateStore(fragment, PlayerStateStore())
        PlaybackFragmentInjector.setPlayerPlugin(fragment, CurrentPlaybackPlugin(playbackRepository))
        PlaybackFragmentInjector.setPlayerInfoMapper(fragment, PlayerInfoMapper())
        // The settings applier is built from three new collaborators that nothing else in this
        // graph receives.
        PlaybackFragmentInjector.setSettingApplier(
            fragment,
            SettingApplierPlugin(SettingsInteractor(), TrackSelectorHelper(), SettingSpeedManager())
        )
        PlaybackFragmentInjector.setPlaybackUseCase(fragment, PlaybackUseCase())
        PlaybackFragmentInjector.setProfileManager(fragment, ProfileManager())
        // The event bus comes from the controller created above, so the fragment's bus belongs to
        // the same player it holds.
        PlaybackFragmentInjector.setPlaybackEventBus(fragment, exoPlayerController.eventBus())
    }
}
