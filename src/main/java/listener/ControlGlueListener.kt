package listener

/** The playback screen's side of a control overlay. */
interface ControlGlueListener {
    fun onViewReady() {}
    fun onHiddenModeChanged(isHiddenMode: Boolean) {}
    fun onVideoSizeChanged(width: Int, height: Int) {}
    fun onNavigateDown(keyCode: Int) {}
}
