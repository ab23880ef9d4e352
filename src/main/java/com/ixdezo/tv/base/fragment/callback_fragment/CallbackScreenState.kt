package com.ixdezo.tv.base.fragment.callback_fragment

import validation.NoError
import validation.ValidationError

/** What the callback screen shows: the number typed so far, its error, and whether it can still be edited. */
data class CallbackScreenState(
    val phoneNumber: String = "",
    val error: ValidationError = NoError,
    val isInputEnabled: Boolean = true
)
