package seekevents

/** Told when the user starts, moves and finishes a seek on the control overlay. */
interface SeekListener {
    fun onSeekStarted()
    fun onSeekMoved()
    fun onSeekFinished()
}
