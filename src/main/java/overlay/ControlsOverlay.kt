package overlay

/** A control overlay whose control row can be hidden while the rest stays. */
interface ControlsOverlay {
    fun setHiddenMode(isHiddenMode: Boolean)
}
