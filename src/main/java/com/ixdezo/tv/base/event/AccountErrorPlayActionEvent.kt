/*
 * Defines the closed set of account problems that can stop playback, each as an event carrying
 * what is needed to act on it and able to travel through an Android Parcel. For every subtype,
 * writeToParcel writes the fields in a fixed order and the matching CREATOR reads them back in
 * that same order, so the two must always be changed together. Non-null strings are read back with
 * !!, so a parcel holding null fails with an exception instead of producing an event. Because the
 * class is sealed, a when over these subtypes can be exhaustive without an else branch.
 */
package com.ixdezo.tv.base.event

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.menu.service.ThankYouPage

sealed class AccountErrorPlayActionEvent : PlayActionEvent() {

    data class NotEnoughMoneyEvent(val assetId: String) : AccountErrorPlayActionEvent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotEnoughMoneyEvent> =
                object : Parcelable.Creator<NotEnoughMoneyEvent> {
                    // Reads the one string written by writeToParcel; since assetId is non-null on
                    // write, the !! only fails if the parcel was produced by something else.
                    override fun createFromParcel(parcel: Parcel) = NotEnoughMoneyEvent(
                        parcel.readString()!!
                    )

                    // Parcel uses this to allocate a typed array when unmarshalling arrays of this
                    // event.
                    override fun newArray(size: Int) = arrayOfNulls<NotEnoughMoneyEvent>(size)
                }
        }

        /**
         * Zero states that the parcel holds no file descriptors.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(assetId)
        }
    }

    object NavigateToLogin : AccountErrorPlayActionEvent() {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateToLogin> =
            object : Parcelable.Creator<NavigateToLogin> {
                // Returns the shared instance rather than building one, and still consumes the
                // marker int so the read position stays aligned with any data written after this
                // event.
                override fun createFromParcel(parcel: Parcel) = NavigateToLogin.also {
                    parcel.readInt()
                }

                override fun newArray(size: Int) = arrayOfNulls<NavigateToLogin>(size)
            }

        override fun describeContents() = 0

        // The singleton has no state; only a marker value is written and read back.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * This is a plain class, not a data class, so equality is by identity: an instance recreated
     * from a parcel is not equal to the one that was written.
     */
    class PackageExpired(val packageName: String, val balance: String, val productId: String) :
        AccountErrorPlayActionEvent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PackageExpired> =
                object : Parcelable.Creator<PackageExpired> {
                    // All three fields are strings, so reading them in a different order from
                    // writeToParcel would silently swap values instead of failing.
                    override fun createFromParcel(parcel: Parcel) = PackageExpired(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<PackageExpired>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(packageName)
            dest.writeString(balance)
            dest.writeString(productId)
        }
    }

    data class SuggestionEvent(val assetId: String, val assetName: String, val isPromo: Boolean) :
        AccountErrorPlayActionEvent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuggestionEvent> =
                object : Parcelable.Creator<SuggestionEvent> {
                    override fun createFromParcel(parcel: Parcel) = SuggestionEvent(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )

                    override fun newArray(size: Int) = arrayOfNulls<SuggestionEvent>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(assetId)
            parcel.writeString(assetName)
            parcel.writeInt(if (isPromo) 1 else 0)
        }
    }

    data class NoSubscriptionsAvailableEvent(val assetId: String) : AccountErrorPlayActionEvent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoSubscriptionsAvailableEvent> =
                object : Parcelable.Creator<NoSubscriptionsAvailableEvent> {
                    override fun createFromParcel(parcel: Parcel) = NoSubscriptionsAvailableEvent(
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int) =
                        arrayOfNulls<NoSubscriptionsAvailableEvent>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(assetId)
        }
    }

    data class AccountBlockedEvent(val assetId: String, val balance: String) : AccountErrorPlayActionEvent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AccountBlockedEvent> =
                object : Parcelable.Creator<AccountBlockedEvent> {
                    // Reads assetId and then balance, matching the write order below.
                    override fun createFromParcel(parcel: Parcel) = AccountBlockedEvent(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int) =
                        arrayOfNulls<AccountBlockedEvent>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(assetId)
            parcel.writeString(balance)
        }
    }

    data class HowToSubscribeEvent(val assetId: String, val assetType: Asset.AssetType) : AccountErrorPlayActionEvent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HowToSubscribeEvent> =
                object : Parcelable.Creator<HowToSubscribeEvent> {
                    override fun createFromParcel(parcel: Parcel) = HowToSubscribeEvent(
                        parcel.readString()!!,
                        Asset.AssetType.valueOf(parcel.readString()!!)
                    )

                    override fun newArray(size: Int) =
                        arrayOfNulls<HowToSubscribeEvent>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(assetId)
            parcel.writeString(assetType.name)
        }
    }

    data class ShowExpiredSuperPower(val orderId: String, val thankYouPage: ThankYouPage?) : AccountErrorPlayActionEvent() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowExpiredSuperPower> =
                object : Parcelable.Creator<ShowExpiredSuperPower> {
                    override fun createFromParcel(parcel: Parcel) = ShowExpiredSuperPower(
                        parcel.readString()!!,
                        parcel.readParcelable(ShowExpiredSuperPower::class.java.classLoader)
                    )

                    override fun newArray(size: Int) =
                        arrayOfNulls<ShowExpiredSuperPower>(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderId)
            // Writes the page's class name followed by its own data, or a null marker when there
            // is no page; the flags are passed on unchanged.
            parcel.writeParcelable(thankYouPage, flags)
        }
    }
}
