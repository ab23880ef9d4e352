package dependencies

import com.ixdezo.tv.base.player.ControlGlueTimerManager
import playback.PlaybackDataHolder
import seek.SeekBarPresenter

/** What a control overlay works with, handed in by the playback screen that creates it. */
class ControlGlueComponents(
    val timerManager: ControlGlueTimerManager,
    val seekBarPresenter: SeekBarPresenter = SeekBarPresenter(),
    val playbackDataHolder: PlaybackDataHolder = PlaybackDataHolder()
)
