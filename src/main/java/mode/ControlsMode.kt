/*
 * The mode passed along with a request to show or hide player controls.
 */
package mode

enum class ControlsMode { Default, Progress, PlayPause }
