/*
 * A dialog fragment whose one addition closes it through dismiss.
 */
package login

import androidx.fragment.app.DialogFragment

class LoginDialog : DialogFragment() {
    fun dismissDialog() = dismiss()
}
