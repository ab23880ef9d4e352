package speed

/** Resolves a chosen speed against the speeds that the current content allows. */
class SettingSpeedManager(private val allowedSpeeds: Set<SpeedType> = SpeedType.entries.toSet()) {

    /** A speed the content does not allow falls back to normal speed. */
    fun resolveSpeed(speedType: SpeedType): SpeedType =
        if (speedType in allowedSpeeds) speedType else SpeedType.NORMAL
}
