/*
 * Writes debug lines through Timber under the PLAYBACK tag.
 */
package com.ixdezo.tv.base.player

import timber.log.Timber

object PlaybackLogger {
    fun log(message: String) {
        Timber.tag("PLAYBACK").d(message)
    }
}
