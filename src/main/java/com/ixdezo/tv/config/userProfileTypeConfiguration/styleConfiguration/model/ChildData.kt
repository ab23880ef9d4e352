/*
 * Holds one child profile's account details and lets Android pass it between components as a
 * Parcelable. writeToParcel writes strings, enum constant names and 0/1 ints in declaration order,
 * and CREATOR.createFromParcel reads them back in that same order straight into the constructor,
 * so the two methods must stay in step field by field.
 */
package com.ixdezo.tv.config.userProfileTypeConfiguration.styleConfiguration.model

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.login.Gender
import com.ixdezo.android.domain.model.login.UserType

data class ChildData(
    val avatar: String? = null,
    var nickname: String,
    private val status: String,
    val id: String,
    val userType: UserType,
    val isAdmin: Boolean,
    private val birthDate: String,
    private val fullName: String,
    private val email: String? = null,
    private val gender: Gender,
    val hasPassword: Boolean = false,
    private val isOtpUser: Boolean,
    private val isActive: Boolean = false
) : Parcelable {
    /**
     * The write order must match the argument order in createFromParcel; a new field has to go in
     * at the same position in both, or every later value is read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(nickname)
        parcel.writeString(status)
        parcel.writeString(id)
        // Enums are stored by constant name and rebuilt with valueOf, which throws
        // IllegalArgumentException if the name is not a constant of the enum.
        parcel.writeString(userType.name)
        // Booleans are written as 1 or 0 and read back as "!= 0", so any non-zero int reads as
        // true.
        parcel.writeInt(if (this.isAdmin) 1 else 0)
        parcel.writeString(birthDate)
        parcel.writeString(fullName)
        // email may be null; writeString accepts null and its matching read has no "!!", so the
        // null comes back unchanged.
        parcel.writeString(email)
        parcel.writeString(gender.name)
        parcel.writeInt(if (this.hasPassword) 1 else 0)
        parcel.writeInt(if (this.isOtpUser) 1 else 0)
        parcel.writeInt(if (this.isActive) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChildData> {
        /**
         * Every required string is read with "!!", so a null in one of those slots throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ChildData {
            return ChildData(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                UserType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                Gender.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChildData?> {
            return arrayOfNulls(size)
        }
    }
}
