package logging

import timber.log.Timber

/** Debug log of the player screens. */
object Logger {
    fun d(message: String) = Timber.d(message)
}
