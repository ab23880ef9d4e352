package actions

/** A user action on the player's controls. */
sealed class PlaybackEvent {
    data object Play : PlaybackEvent()

    data object Pause : PlaybackEvent()

    data class ControlClicked(val action: ButtonAction?) : PlaybackEvent()
}
