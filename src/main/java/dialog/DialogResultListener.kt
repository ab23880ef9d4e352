package dialog

import android.os.Bundle

/** Gets a dialog's answer as an action key with its data. */
interface DialogResultListener {
    fun onDialogResult(action: String, data: Bundle)
}
