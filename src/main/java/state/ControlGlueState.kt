package state

/** Whether the control overlay is active (shown and taking keys). */
enum class ControlGlueState { Active, Inactive }
