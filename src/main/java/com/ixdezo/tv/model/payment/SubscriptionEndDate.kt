/*
 * Carries a subscription end timestamp together with its pre-formatted text and a recurring flag,
 * parcelled as a long, a string and a 0/1 int in that order.
 */
package com.ixdezo.tv.model.payment

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionEndDate(
    private val date: Long,
    val formattedDate: String,
    val isRecurring: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeString(formattedDate)
        parcel.writeInt(if (this.isRecurring) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubscriptionEndDate> {
        /**
         * formattedDate is read with "!!", so a null string in the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionEndDate {
            return SubscriptionEndDate(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubscriptionEndDate?> {
            return arrayOfNulls(size)
        }
    }
}
