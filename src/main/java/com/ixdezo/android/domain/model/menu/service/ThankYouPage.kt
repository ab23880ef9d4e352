package com.ixdezo.android.domain.model.menu.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The page shown after a service is bought. */
@Parcelize
data class ThankYouPage(val title: String, val description: String) : Parcelable
