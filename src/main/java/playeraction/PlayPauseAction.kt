/*
 * Play and Pause as two pressable player action items.
 */
package playeraction

enum class PlayPauseAction : PlayerActionItem { Play, Pause }
