package seek

import android.content.Context
import android.text.format.DateUtils
import android.widget.Toast
import androidx.leanback.widget.PlaybackSeekUi
import com.ixdezo.tv.R
import seekdata.SeekDataProvider

/**
 * Keeps the seek bar's positions and turns seek keys into steps of [SEEK_STEP_MS] through the
 * client: the first step starts a seek, stopSeeking finishes it.
 */
class SeekBarPresenter {

    private var data = SeekDataProvider()
    private var view: SeekBarView? = null
    private var isPlaying: () -> Boolean = { false }
    private var seeking = false

    var client: PlaybackSeekUi.Client? = null
        private set

    fun setDataProvider(provider: SeekDataProvider) {
        data = provider
    }

    fun setView(seekBarView: SeekBarView) {
        view = seekBarView
    }

    fun setClient(seekClient: PlaybackSeekUi.Client) {
        client = seekClient
    }

    fun setPlayingProvider(provider: () -> Boolean) {
        isPlaying = provider
    }

    fun isSeeking(): Boolean = seeking

    fun setDuration(duration: Long) {
        data.duration = duration
        view?.setDurationTime(format(duration))
        updateProgress()
    }

    /** Content that counts down shows its remaining time where the duration stands. */
    fun setRemainingTime(remaining: Long) {
        view?.setDurationTime(format(remaining))
    }

    fun setCurrentPosition(position: Long) {
        data.currentPosition = position
        view?.setPositionTime(format(position))
        updateProgress()
    }

    fun setBufferedPosition(position: Long) {
        data.bufferedPosition = position
        view?.setSecondaryProgress(permille(position))
    }

    /** Within one seek step of the end, live content plays at the live position. */
    fun isLivePosition(): Boolean =
        data.duration > 0 && data.currentPosition >= data.duration - SEEK_STEP_MS

    fun seekForward(seekEnabled: Boolean, context: Context) {
        if (!seekEnabled) {
            Toast.makeText(context, R.string.player_seek_unavailable, Toast.LENGTH_SHORT).show()
            return
        }
        seekBy(SEEK_STEP_MS)
    }

    fun seekBackward() = seekBy(-SEEK_STEP_MS)

    /** Finishes a running seek; a cancelled one returns to where it started. */
    fun stopSeeking(cancelled: Boolean) {
        if (!seeking) return
        seeking = false
        view?.updateSeekIndicators(false, false)
        client?.onSeekFinished(cancelled)
        view?.onPlaybackChanged(isPlaying())
    }

    private fun seekBy(step: Long) {
        val seekClient = client ?: return
        if (!seekClient.isSeekEnabled || data.duration <= 0) return
        if (!seeking) {
            seeking = true
            seekClient.onSeekStarted()
        }
        view?.updateSeekIndicators(step < 0, step > 0)
        seekClient.onSeekPositionChanged((data.currentPosition + step).coerceIn(0L, data.duration))
    }

    private fun updateProgress() {
        val progress = permille(data.currentPosition)
        if (isLivePosition()) view?.setLiveProgress(progress) else view?.setProgress(progress)
    }

    private fun permille(position: Long): Int =
        if (data.duration <= 0 || position < 0) 0 else (position * MAX_PROGRESS / data.duration).toInt()

    private fun format(ms: Long): String = if (ms < 0) "--:--" else DateUtils.formatElapsedTime(ms / 1000)

    companion object {
        const val SEEK_STEP_MS = 10_000L
        const val MAX_PROGRESS = 1000
    }
}
