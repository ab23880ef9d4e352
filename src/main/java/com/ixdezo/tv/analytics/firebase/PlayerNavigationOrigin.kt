/*
 * Parcelable record of where navigation into the player started. It holds three optional ids, one
 * required area id and a navigator flag. All of these are written in declaration order and read
 * back in the same order.
 */
package com.ixdezo.tv.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

data class PlayerNavigationOrigin(
    private val contentGroupId: String?,
    private val menuItemId: String?,
    private val menuItemAreaId: String?,
    private val contentAreaId: String,
    private val navigator: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeString accepts null, so the nullable ids are written directly with no presence marker.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(contentGroupId)
        writeString(menuItemId)
        writeString(menuItemAreaId)
        writeString(contentAreaId)
        // Stored as 1 or 0 and read back as true for any nonzero value.
        writeInt(if (navigator) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PlayerNavigationOrigin> {

        override fun createFromParcel(parcel: Parcel): PlayerNavigationOrigin = with(parcel) {
            PlayerNavigationOrigin(
                contentGroupId = readString(),
                menuItemId = readString(),
                menuItemAreaId = readString(),
                contentAreaId = readString()!!,
                navigator = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlayerNavigationOrigin?> = arrayOfNulls(size)
    }
}
