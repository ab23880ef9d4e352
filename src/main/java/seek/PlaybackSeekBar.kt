package seek

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The control overlay's seek bar. It is activated at the live position, selected while playing,
 * shows its thumb only while seeking is enabled, and carries the seek direction in its state.
 */
class PlaybackSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    var isSeekingBackward = false
        private set
    var isSeekingForward = false
        private set

    fun setLiveProgress(progress: Int) {
        setProgress(progress)
        isActivated = true
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        isActivated = false
    }

    fun updateIndicators(backward: Boolean, forward: Boolean) {
        isSeekingBackward = backward
        isSeekingForward = forward
        refreshDrawableState()
    }

    fun setPlaybackState(isPlaying: Boolean) {
        isSelected = isPlaying
    }

    fun setSeekEnabled(enabled: Boolean) {
        thumb?.alpha = if (enabled) 255 else 0
    }
}
