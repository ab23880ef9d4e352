package setting

import speed.SpeedType

/** A player setting that the user chose. */
sealed class PlayerSetting {
    data class Speed(val speedType: SpeedType) : PlayerSetting()

    data class AudioLanguage(val language: String) : PlayerSetting()
}
