package hotkey

import mode.ControlsMode

/** A screen whose remote keys bring up, or put away, its player controls in a mode. */
interface HotKeyHandler {
    fun showControls(show: Boolean, mode: ControlsMode)
}
