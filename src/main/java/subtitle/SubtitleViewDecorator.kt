package subtitle

import androidx.media3.ui.SubtitleView
import com.ixdezo.tv.ui.vod.subtitle.SubtitleViewPosition

/** Styles the player's subtitles and moves them clear of the control overlay. */
class SubtitleViewDecorator {
    fun decorate(view: SubtitleView, position: SubtitleViewPosition) {
        view.setUserDefaultStyle()
        view.setUserDefaultTextSize()
        setPosition(view, position)
    }

    fun setPosition(view: SubtitleView, position: SubtitleViewPosition) {
        view.setBottomPaddingFraction(position.bottomPaddingFraction)
    }
}
