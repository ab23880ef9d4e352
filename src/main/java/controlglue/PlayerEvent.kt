package controlglue

import glue.ControlGlueElement
import state.ControlGlueEvent
import state.ControlGlueMode

/** The control overlay timer's events. */
sealed class PlayerEvent : ControlGlueEvent {
    data object Default : PlayerEvent()

    data class Hide(val isShowArrowPromptAfter: Boolean) : PlayerEvent()

    /** Showing the overlay focused on an element changes its mode to that element. */
    data class Focused(val element: ControlGlueElement) : PlayerEvent(), ControlGlueEvent.ModeChanged {
        override val mode: ControlGlueMode
            get() = ControlGlueMode(element)
    }
}
