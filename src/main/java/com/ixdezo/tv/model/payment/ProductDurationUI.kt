/*
 * Pairs a product's duration with its unit and localized unit label, and builds the label shown to
 * the user. It is Parcelable, with writeToParcel and CREATOR reading the four fields in the same
 * order.
 */
package com.ixdezo.tv.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.DurationUnit

data class ProductDurationUI(
    private val duration: Int,
    private val unit: DurationUnit,
    private val localizedUnit: String,
    private val isUpa: Boolean
) : Parcelable {
    // The count is shown only for non-UPA durations between 2 and 99998
    val displayText: String
        get() = if (isUpa || duration <= 1 || duration >= 99999) {
            // For example, with label "month", duration 1 gives "month" and duration 3 gives "3
            // month" (the label is not pluralised here). Duration 99999 or any UPA item gives the
            // label alone.
            localizedUnit
        } else {
            "$duration $localizedUnit"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
        // The unit travels by name, and DurationUnit.valueOf throws when reading a name that is
        // not a constant.
        parcel.writeString(unit.name)
        parcel.writeString(localizedUnit)
        parcel.writeInt(if (this.isUpa) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductDurationUI> {
        override fun createFromParcel(parcel: Parcel): ProductDurationUI {
            return ProductDurationUI(
                parcel.readInt(),
                DurationUnit.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductDurationUI?> {
            return arrayOfNulls(size)
        }
    }
}
