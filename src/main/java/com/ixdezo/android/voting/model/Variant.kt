/*
 * Parcelable vote option. The three strings are written first, then isVoted as 1 or 0, then the
 * two counts, and createFromParcel reads them back in that same order.
 */
package com.ixdezo.android.voting.model

import android.os.Parcel
import android.os.Parcelable

data class Variant(
    val id: String,
    val title: String,
    val image: String,
    val isVoted: Boolean,
    val votedCount: Int,
    val votesLeft: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(image)
        writeInt(if (isVoted) 1 else 0)
        writeInt(votedCount)
        writeInt(votesLeft)
    }

    companion object CREATOR : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The non-null assertions hold because the properties are non-null, so writeToParcel
            // never writes a null string here.
            Variant(
                id = readString()!!,
                title = readString()!!,
                image = readString()!!,
                isVoted = readInt() != 0,
                votedCount = readInt(),
                votesLeft = readInt()
            )
        }

        override fun newArray(size: Int): Array<Variant?> = arrayOfNulls(size)
    }
}
