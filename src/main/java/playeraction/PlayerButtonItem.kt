/*
 * An action item with an id and an enabled flag; equality compares both.
 */
package playeraction

data class PlayerButtonItem(val id: Int, val isEnabled: Boolean) : PlayerActionItem
