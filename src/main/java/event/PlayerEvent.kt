package event

import androidx.media3.common.Format
import androidx.media3.common.PlaybackException

/** Events that a player engine posts on its event bus. */
sealed class PlayerEvent {
    data object Ready : PlayerEvent()

    data class TrackChanged(val subtitleTracks: List<Format>) : PlayerEvent()

    data class Error(val error: PlaybackException) : PlayerEvent()
}
