/*
 * Keeps a panel listener and a panel state for subclasses. The state starts as Hidden and changes
 * only through changeState, which stores the value without telling the listener or touching the
 * view.
 */
package com.ixdezo.tv.ui.player_additional_content

import com.ixdezo.tv.base.BaseFragment

/** A panel under the player, hidden, collapsed or expanded. */
abstract class AbstractPlayerContentFragment : BaseFragment() {
    private var contentListener: AdditionalContentListener? = null
    private var state = AdditionalContentState.Hidden

    fun setContentListener(listener: AdditionalContentListener?) {
        contentListener = listener
    }

    /**
     * Returns false while the fragment has no view, because a null view makes the comparison
     * false.
     */
    fun isContentFocused(): Boolean = view?.hasFocus() == true

    fun currentState(): AdditionalContentState = state

    fun changeState(state: AdditionalContentState) {
        this.state = state
    }
}
