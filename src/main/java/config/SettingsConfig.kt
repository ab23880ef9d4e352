package config

import setting.PlayerSetting

/** Settings to apply as soon as the player exists. */
data class SettingsConfig(val settings: List<PlayerSetting>)
