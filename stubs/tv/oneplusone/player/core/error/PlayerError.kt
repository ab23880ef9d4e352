// Stand-in for the tv.oneplusone player library (not served by any registry): only the used members.
package tv.oneplusone.player.core.error

/** A playback failure the player screen handles itself. */
sealed class PlayerError(cause: Throwable? = null) : Exception(cause) {
    class SessionExpired(cause: Throwable? = null) : PlayerError(cause)

    class LostConnection(cause: Throwable? = null) : PlayerError(cause)
}
