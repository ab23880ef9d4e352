package input

import android.view.KeyEvent

/** Input that the control overlay hands to its view model. */
sealed class UserInput {
    data class Key(val event: KeyEvent) : UserInput()
}
