package glue

/** The player's state as the playback screen shows it. */
sealed class PlayerState {
    data class Playing(val isFirstFrame: Boolean) : PlayerState()

    object Buffering : PlayerState()

    object Idle : PlayerState()
}
