package navigation

import dialog.DialogResultListener

/** A screen that opens dialogs and takes their results. */
interface ChildNavigator {
    fun dialogResultListener(): DialogResultListener
}
