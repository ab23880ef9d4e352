/*
 * Reports a clicked player action item through its one method.
 */
package listener

import playeraction.PlayerActionItem

interface PlayerActionItemListener {
    fun onItemClicked(item: PlayerActionItem)
}
