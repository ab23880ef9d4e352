/*
 * Carries the resource ids and flags for an error screen through a Parcel. writeToParcel writes
 * the fields in a fixed order, and CREATOR reads them back in exactly that order. Each nullable
 * field is preceded by an int marker: 0 means null and nothing follows, 1 means a value follows.
 * Booleans travel as ints, 1 for true and 0 for false.
 */
package com.ixdezo.android.domain.exception

import android.os.Parcel
import android.os.Parcelable

data class ErrorPayload(
    val errorLogoRes: Int,
    val errorImageRes: Int,
    val errorMessageRes: Int,
    val errorActionVisibility: Boolean,
    val errorActionText: Int?,
    val errorAfterAction: ErrorAfterAction?,
    val errorAfterActionRes: Int?,
    val errorTitleRes: Int?,
    val errorCenterTextButtonRes: Int?,
    val errorCallToActionRes: Int?,
    val enableCloseButton: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorLogoRes)
        dest.writeInt(errorImageRes)
        dest.writeInt(errorMessageRes)
        dest.writeInt(if (errorActionVisibility) 1 else 0)

        // For example, errorActionText = 42 writes 1 and then 42, while null writes only 0, so the
        // reader consumes a single int in that case.
        if (errorActionText == null) dest.writeInt(0) else dest.run {
            writeInt(1)
            writeInt(errorActionText)
        }

        if (errorAfterAction == null) dest.writeInt(0) else dest.run {
            writeInt(1)
            // The enum travels by its constant name, so renaming a constant makes valueOf throw
            // IllegalArgumentException when it reads a parcel written under the old name.
            writeString(errorAfterAction.name)
        }

        if (errorAfterActionRes == null) dest.writeInt(0) else dest.run {
            writeInt(1)
            writeInt(errorAfterActionRes)
        }

        if (errorTitleRes == null) dest.writeInt(0) else dest.run {
            writeInt(1)
            writeInt(errorTitleRes)
        }

        if (errorCenterTextButtonRes == null) dest.writeInt(0) else dest.run {
            writeInt(1)
            writeInt(errorCenterTextButtonRes)
        }

        if (errorCallToActionRes == null) dest.writeInt(0) else dest.run {
            writeInt(1)
            writeInt(errorCallToActionRes)
        }

        // Written last, so it must stay the last value read in createFromParcel.
        dest.writeInt(if (enableCloseButton) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ErrorPayload> {

        /**
         * Named arguments are evaluated in source order, so this list has to mirror writeToParcel
         * step by step. A new field must be inserted at the same position on both sides.
         */
        override fun createFromParcel(parcel: Parcel) = ErrorPayload(
            errorLogoRes = parcel.readInt(),
            errorImageRes = parcel.readInt(),
            errorMessageRes = parcel.readInt(),
            errorActionVisibility = parcel.readInt() != 0,
            errorActionText = parcel.run { if (readInt() == 0) null else readInt() },
            errorAfterAction = parcel.run {
                if (readInt() == 0) null else ErrorAfterAction.valueOf(readString()!!)
            },
            errorAfterActionRes = parcel.run { if (readInt() == 0) null else readInt() },
            errorTitleRes = parcel.run { if (readInt() == 0) null else readInt() },
            errorCenterTextButtonRes = parcel.run { if (readInt() == 0) null else readInt() },
            errorCallToActionRes = parcel.run { if (readInt() == 0) null else readInt() },
            enableCloseButton = parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<ErrorPayload?> = arrayOfNulls(size)
    }
}
