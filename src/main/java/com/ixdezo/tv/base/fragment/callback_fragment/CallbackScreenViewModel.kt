package com.ixdezo.tv.base.fragment.callback_fragment

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.ViewModel
import com.ixdezo.android.callback.CallbackRequestService
import com.ixdezo.tv.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import validation.NoError
import validation.ValidationError

/** Holds the callback screen's state: the number the user types, its error, and whether it was sent. */
class CallbackScreenViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(CallbackScreenState())
    val state: StateFlow<CallbackScreenState> = mutableState.asStateFlow()

    fun onPhoneNumberChanged(phoneNumber: String) = mutableState.update { it.copy(phoneNumber = phoneNumber, error = NoError) }

    /** Sends the request for a valid number, which locks the field; any other number gets an error. */
    fun requestCallback() {
        val phoneNumber = state.value.phoneNumber
        val digits = phoneNumber.count(Char::isDigit)
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber) && digits in 10..15) {
            CallbackRequestService.requestCallback(phoneNumber)
            mutableState.update { it.copy(error = NoError, isInputEnabled = false) }
        } else {
            mutableState.update { it.copy(error = ValidationError(R.string.callback_phone_invalid)) }
        }
    }
}
