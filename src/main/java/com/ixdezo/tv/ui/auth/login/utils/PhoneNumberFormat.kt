package com.ixdezo.tv.ui.auth.login.utils

import android.telephony.PhoneNumberUtils
import java.util.Locale

/** The phone number as the user's country writes it, or as it was given when it cannot be read. */
fun formatPhoneNumber(phoneNumber: String): String =
    PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().country) ?: phoneNumber
