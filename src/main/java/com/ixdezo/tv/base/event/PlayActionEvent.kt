package com.ixdezo.tv.base.event

import action.ActionEvent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Events that stop or resume playback, handled by the playback screen. */
sealed class PlayActionEvent : ActionEvent, Parcelable {
    @Parcelize
    data object StreamLimitEvent : PlayActionEvent()

    @Parcelize
    data object GeoBlockingEvent : PlayActionEvent()

    @Parcelize
    data object AskPinCodeEvent : PlayActionEvent()

    @Parcelize
    data object CloseEvent : PlayActionEvent()

    @Parcelize
    data object RetryPlaybackEvent : PlayActionEvent()
}
