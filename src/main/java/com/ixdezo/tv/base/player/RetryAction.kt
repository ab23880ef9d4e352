package com.ixdezo.tv.base.player

import action.ActionEvent
import com.ixdezo.android.domain.model.play.PlayableInfo

/** Asks the playback screen to load its stream again. */
sealed class RetryAction : ActionEvent {
    object RetryPlayableInfo : RetryAction()

    data class RetryPlaying(val playableInfo: PlayableInfo, val position: Long) : RetryAction()
}
