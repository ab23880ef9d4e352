/*
 * Turns an auth right-side dialog navigation event into retry dialog content, stores it in the
 * holder's retryDialogDataStore and then closes the right-side menu found by rightSideMenuKey.
 * Each error case passes its own event as positiveActionKey. Only DetailedError also sets a body
 * message.
 */
package com.ixdezo.tv.navigation.auth

import authdialogs.AuthRightSideDialogNavigationEvent
import com.revenuecat.purchases.capacitor.R
import com.ixdezo.tv.ui.auth.login.dialog.retry.RetryDialogData

internal suspend fun AuthNavigationHolder.observeRightSideMenuEvent(event: AuthRightSideDialogNavigationEvent) {
    when (event) {
        AuthRightSideDialogNavigationEvent.GeneralError ->
            retryDialogDataStore.updateDialogData(
                RetryDialogData(
                    resMsgTitle = 2131952546,
                    positiveActionKey = AuthRightSideDialogNavigationEvent.GeneralError
                )
            )

        AuthRightSideDialogNavigationEvent.ServiceError ->
            retryDialogDataStore.updateDialogData(
                RetryDialogData(
                    resMsgTitle = R.style.Base_Widget_AppCompat_RatingBar,
                    positiveActionKey = AuthRightSideDialogNavigationEvent.ServiceError
                )
            )

        AuthRightSideDialogNavigationEvent.DetailedError ->
            retryDialogDataStore.updateDialogData(
                RetryDialogData(
                    resMsgTitle = R.style.Base_Widget_AppCompat_RatingBar_Indicator,
                    resMsgBody = R.style.Base_V7_Widget_AppCompat_AutoCompleteTextView,
                    positiveActionKey = AuthRightSideDialogNavigationEvent.DetailedError
                )
            )

        // None returns before the close call below, so no dialog data is written and the
        // right-side menu is left as it is.
        AuthRightSideDialogNavigationEvent.None -> return

        AuthRightSideDialogNavigationEvent.RequestError ->
            retryDialogDataStore.updateDialogData(
                RetryDialogData(
                    resMsgTitle = R.style.Base_Widget_AppCompat_RatingBar,
                    positiveActionKey = AuthRightSideDialogNavigationEvent.RequestError
                )
            )
    }
    // This is reached only after a dialog update. The safe call skips closing when
    // findRightSideMenu finds no menu for the key.
    findRightSideMenu(rightSideMenuKey)?.close()
}
