package com.ixdezo.tv.player.settings

import config.SettingsConfig
import engine.PlayerEngine
import setting.PlayerSetting
import tracks.TrackSelectorHelper

/** Applies player settings to the engine's player and track selector. */
class PlayerSettingApplier(
    private val playerEngine: PlayerEngine,
    private val trackSelectorHelper: TrackSelectorHelper
) {
    fun applyConfig(config: SettingsConfig) {
        config.settings.forEach(::applySetting)
    }

    fun applySetting(setting: PlayerSetting) {
        when (setting) {
            is PlayerSetting.Speed -> playerEngine.currentItem()?.setPlaybackSpeed(setting.speedType.speed)
            is PlayerSetting.AudioLanguage ->
                trackSelectorHelper.setPreferredAudioLanguage(playerEngine.trackSelector(), setting.language)
        }
    }
}
