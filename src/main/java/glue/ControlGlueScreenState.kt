package glue

/** Whether the screen's additional content is expanded while the overlay is shown. */
enum class ControlGlueScreenState { Default, Expanded }
