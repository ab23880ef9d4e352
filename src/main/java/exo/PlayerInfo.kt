package exo

import androidx.media3.common.C

/** What [ExoPlayerController.play] plays: the stream, its title and where to start. */
data class PlayerInfo(val url: String, val title: String, val resumePosition: Long = C.TIME_UNSET)
