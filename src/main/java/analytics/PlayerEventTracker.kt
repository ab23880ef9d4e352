package analytics

import actions.PlaybackEvent

/** Records what the user does on the player's controls. */
fun interface PlayerEventTracker {
    fun track(event: PlaybackEvent)
}
