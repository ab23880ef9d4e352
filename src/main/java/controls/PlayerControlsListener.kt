package controls

/** What the control overlay tells the playback screen. */
interface PlayerControlsListener {
    fun onVideoSizeChanged(width: Int, height: Int)

    fun onControlsVisibilityChanged(isVisible: Boolean)

    fun onKeyPressed(keyCode: Int)

    fun onBackRequested()
}
