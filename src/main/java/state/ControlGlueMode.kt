package state

import glue.ControlGlueElement

/** The overlay's mode: the control it focuses. */
data class ControlGlueMode(val focused: ControlGlueElement)
