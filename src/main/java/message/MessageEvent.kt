/*
 * An action event family whose one case carries a message to show.
 */
package message

import action.ActionEvent

sealed class MessageEvent : ActionEvent {
    data class Show(val message: String) : MessageEvent()
}
