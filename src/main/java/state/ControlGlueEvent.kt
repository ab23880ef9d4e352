package state

/** An event that the control overlay collects. */
interface ControlGlueEvent {
    interface ModeChanged : ControlGlueEvent {
        val mode: ControlGlueMode
    }
}
