package glue

/** The control that the overlay focuses when it is shown. */
enum class ControlGlueElement { Default, PlayPause, Progress, Content }
