package com.ixdezo.tv.ui.vod.subtitle

import androidx.media3.ui.SubtitleView

/** Where subtitles sit: at the default height, or above the control overlay. */
enum class SubtitleViewPosition(val bottomPaddingFraction: Float) {
    Default(SubtitleView.DEFAULT_BOTTOM_PADDING_FRACTION),
    Controls(0.25f)
}
