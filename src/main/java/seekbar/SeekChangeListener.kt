package seekbar

/** Told when a seek starts or ends, with the position in ms. */
interface SeekChangeListener {
    fun onSeekChanged(isSeeking: Boolean, position: Long)
}
