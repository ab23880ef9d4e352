/*
 * Injects dependencies into an AbstractPlaybackFragment one field at a time. Each static method
 * takes the fragment and a single collaborator and assigns it straight to the matching field. The
 * class has no state or instance members and needs no particular call order. It makes no null
 * checks, so a null argument is stored as it is, and a repeated call overwrites the earlier value.
 */
package com.ixdezo.tv.base.player.playback;

import com.ixdezo.tv.analytics.AnalyticsManager;
import com.ixdezo.tv.base.player.ControlGlueTimerManager;
import com.ixdezo.tv.player.settings.SettingApplierPlugin;
import com.ixdezo.tv.ui.live.LiveController;
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController;

import dispatchers.DispatcherProvider;

import event.PlayerEventBus;

import listener.PlaybackListener;

import mapper.PlayerInfoMapper;

import network.NetworkMonitor;

import plugin.PlayerPlugin;

import prefs.PlayerPreferences;

import profile.ProfileManager;

import repository.PlaybackRepository;

import resources.ResourceProvider;

import router.PlaybackRouter;

import state.PlayerStateStore;

import usecase.PlaybackUseCase;

/**
 * The class cannot be instantiated directly. Its target fields must be accessible from this
 * package, because each setter writes them without going through the fragment's own methods.
 */
public abstract class PlaybackFragmentInjector {

    public static void setAnalyticsManager(AbstractPlaybackFragment instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void setPlaybackRepository(AbstractPlaybackFragment instance, PlaybackRepository playbackRepository) {
        instance.playbackRepository = playbackRepository;
    }

    /**
     * Writes controlGlueTimerManager, whose name differs from this setter's name.
     */
    public static void setTimerManager(AbstractPlaybackFragment instance, ControlGlueTimerManager timerManager) {
        instance.controlGlueTimerManager = timerManager;
    }

    public static void setPlaybackRouter(AbstractPlaybackFragment instance, PlaybackRouter playbackRouter) {
        instance.playbackRouter = playbackRouter;
    }

    public static void setResourceProvider(AbstractPlaybackFragment instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void setMenuNavigationController(AbstractPlaybackFragment instance, MenuNavigationController menuNavigationController) {
        instance.menuNavigationController = menuNavigationController;
    }

    /**
     * Stores the provider as given, and this class chooses no dispatcher itself.
     */
    public static void setDispatcherProvider(AbstractPlaybackFragment instance, DispatcherProvider dispatcherProvider) {
        instance.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Only the reference is stored, and this method does not register the listener anywhere.
     */
    public static void setPlaybackListener(AbstractPlaybackFragment instance, PlaybackListener playbackListener) {
        instance.playbackListener = playbackListener;
    }

    public static void setLiveController(AbstractPlaybackFragment instance, LiveController liveController) {
        instance.liveController = liveController;
    }

    public static void setPlayerPreferences(AbstractPlaybackFragment instance, PlayerPreferences playerPreferences) {
        instance.playerPreferences = playerPreferences;
    }

    public static void setNetworkMonitor(AbstractPlaybackFragment instance, NetworkMonitor networkMonitor) {
        instance.networkMonitor = networkMonitor;
    }

    /**
     * The fragment receives the store reference itself, so the fragment and any other holder of
     * this store share the same instance.
     */
    public static void setPlayerStateStore(AbstractPlaybackFragment instance, PlayerStateStore playerStateStore) {
        instance.playerStateStore = playerStateStore;
    }

    public static void setPlayerPlugin(AbstractPlaybackFragment instance, PlayerPlugin playerPlugin) {
        instance.playerPlugin = playerPlugin;
    }

    public static void setPlayerInfoMapper(AbstractPlaybackFragment instance, PlayerInfoMapper playerInfoMapper) {
        instance.playerInfoMapper = playerInfoMapper;
    }

    /**
     * Writes settingApplierPlugin, and the parameter is named plugin rather than after the field.
     */
    public static void setSettingApplier(AbstractPlaybackFragment instance, SettingApplierPlugin plugin) {
        instance.settingApplierPlugin = plugin;
    }

    public static void setPlaybackUseCase(AbstractPlaybackFragment instance, PlaybackUseCase playbackUseCase) {
        instance.playbackUseCase = playbackUseCase;
    }

    public static void setProfileManager(AbstractPlaybackFragment instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

    /**
     * The field is named playbackEventBus but holds a PlayerEventBus.
     */
    public static void setPlaybackEventBus(AbstractPlaybackFragment instance, PlayerEventBus playbackEventBus) {
        instance.playbackEventBus = playbackEventBus;
    }

}
