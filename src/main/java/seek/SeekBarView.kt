/*
 * Implemented by the seek bar's view: times arrive formatted, and progress and buffer arrive in
 * thousandths of the duration.
 */
package seek

/** What the seek-bar presenter shows. */
interface SeekBarView {
    fun setPositionTime(time: String)
    fun setDurationTime(time: String)
    fun setLiveProgress(progress: Int)
    fun setSecondaryProgress(buffer: Int)
    fun setProgress(progress: Int)
    fun updateSeekIndicators(backward: Boolean, forward: Boolean)
    fun onPlaybackChanged(isInPlayback: Boolean)
}
