package model

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

/**
 * What is playing: the duration (ms), the speed, the mapped tracks, and the selection override of
 * each renderer index (null where there is none).
 */
data class PlaybackInfo(
    val duration: Long,
    val playbackSpeed: Float?,
    val trackSelections: MappingTrackSelector.MappedTrackInfo?,
    val selectedTracks: Map<Int, DefaultTrackSelector.SelectionOverride?>
)
