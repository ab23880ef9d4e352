package speed

/** A playback speed the player offers. */
enum class SpeedType(val speed: Float) {
    SLOW(0.5f),
    NORMAL(1f),
    FAST(1.5f),
    DOUBLE(2f)
}
