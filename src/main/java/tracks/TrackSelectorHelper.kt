/*
 * Sets a preferred audio language on the given track selector.
 */
package tracks

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/** Changes the player's track selection parameters. */
class TrackSelectorHelper {
    fun setPreferredAudioLanguage(trackSelector: DefaultTrackSelector, language: String) {
        // Building on the current parameters keeps every other selection setting as it was.
        trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredAudioLanguage(language))
    }
}
