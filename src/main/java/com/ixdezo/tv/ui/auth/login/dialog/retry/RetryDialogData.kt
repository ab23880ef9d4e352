package com.ixdezo.tv.ui.auth.login.dialog.retry

import androidx.annotation.StringRes

/** What the retry dialog shows, and the key its positive action answers with. */
data class RetryDialogData(
    @param:StringRes val resMsgTitle: Int,
    @param:StringRes val resMsgBody: Int? = null,
    val positiveActionKey: Any
)
