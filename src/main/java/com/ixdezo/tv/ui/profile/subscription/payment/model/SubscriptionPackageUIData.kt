/*
 * Writes a package's price and duration to a Parcel by hand and reads them back, the price string
 * first and then the duration's own fields. The read must keep the same order as the write.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.tv.model.payment.ProductDurationUI

/** The price and duration that a subscription package's card shows. */
data class SubscriptionPackageUIData(val price: String, val duration: ProductDurationUI) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        duration.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubscriptionPackageUIData> {
        /**
         * Throws if the price read back is null. writeToParcel never writes null here, since price
         * is non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
            SubscriptionPackageUIData(parcel.readString()!!, ProductDurationUI.createFromParcel(parcel))

        override fun newArray(size: Int): Array<SubscriptionPackageUIData?> = arrayOfNulls(size)
    }
}
