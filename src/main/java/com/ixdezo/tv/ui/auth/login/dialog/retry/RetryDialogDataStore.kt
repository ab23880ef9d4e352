package com.ixdezo.tv.ui.auth.login.dialog.retry

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the data of the retry dialog to show next. */
class RetryDialogDataStore {
    private val data = MutableStateFlow<RetryDialogData?>(null)
    val dialogData: StateFlow<RetryDialogData?> = data.asStateFlow()

    suspend fun updateDialogData(dialogData: RetryDialogData) = data.emit(dialogData)
}
