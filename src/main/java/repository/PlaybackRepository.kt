package repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.PlaybackInfo

/** Holds the current playback's info, or null before any is recorded. */
class PlaybackRepository {
    private val current = MutableStateFlow<PlaybackInfo?>(null)

    fun playbackInfo(): StateFlow<PlaybackInfo?> = current

    fun update(playbackInfo: PlaybackInfo) {
        current.value = playbackInfo
    }
}
