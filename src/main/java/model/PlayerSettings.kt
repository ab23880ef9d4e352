package model

import setting.PlayerSetting

/** The settings that the user has chosen for the player. */
data class PlayerSettings(val settings: List<PlayerSetting>)
