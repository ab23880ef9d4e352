package com.ixdezo.android.domain.model.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Why the user asks to be called back about a subscription. */
@Parcelize
enum class SubscriptionCallbackType : Parcelable {
    Default,
    NoAvailableSubscriptions
}
