/*
 * Defines the actions a button on an asset detail screen can carry, as a sealed family that
 * Android can pass through a Parcel. Variants without data are singletons that write one marker
 * int and hand back the same instance on read, so comparing by identity still works after a round
 * trip. The two variants with data write their fields in a fixed order, and each CREATOR reads
 * them back in that same order. Every variant supplies its own static CREATOR.
 */
package com.ixdezo.tv.base.adapter.clickAction.assetDetails

import actions.ButtonAction
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * The sealed parent lets code handling these actions check every variant exhaustively with `when`;
 * a new variant needs its own writeToParcel and CREATOR.
 */
sealed class AssetDetailsAction : ButtonAction(), Parcelable {

    data object AdvertisingDownloads : AssetDetailsAction() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The 1 is only a placeholder, because a singleton has no state to save; the CREATOR
            // below must read exactly one int so that later reads from the same Parcel stay
            // aligned.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisingDownloads> = object : Parcelable.Creator<AdvertisingDownloads> {
            override fun createFromParcel(parcel: Parcel): AdvertisingDownloads {
                // The value is thrown away: it is read only to step past the marker int, and the
                // existing singleton is returned rather than a new instance.
                parcel.readInt()
                return AdvertisingDownloads
            }

            override fun newArray(size: Int): Array<AdvertisingDownloads?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AssetPlay(
        val playButtonAction: AssetPlayButtonAction,
        val playActionText: String,
        @param:DrawableRes private val playActionIcon: Int,
    ) : AssetDetailsAction() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order is enum name, text, then icon id, and createFromParcel reads in that order;
         * reordering one side alone would shift every field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(playButtonAction.name)
            dest.writeString(playActionText)
            dest.writeInt(playActionIcon)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<AssetPlay> = object : Parcelable.Creator<AssetPlay> {
                override fun createFromParcel(parcel: Parcel): AssetPlay {
                    // readString()!! throws on a null string, and valueOf throws
                    // IllegalArgumentException if the stored name matches no current
                    // AssetPlayButtonAction constant.
                    return AssetPlay(
                        AssetPlayButtonAction.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<AssetPlay?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data object AddToFavorite : AssetDetailsAction() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddToFavorite> = object : Parcelable.Creator<AddToFavorite> {
            override fun createFromParcel(parcel: Parcel): AddToFavorite {
                parcel.readInt()
                return AddToFavorite
            }

            override fun newArray(size: Int): Array<AddToFavorite?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object AssetLike : AssetDetailsAction() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AssetLike> = object : Parcelable.Creator<AssetLike> {
            override fun createFromParcel(parcel: Parcel): AssetLike {
                parcel.readInt()
                return AssetLike
            }

            override fun newArray(size: Int): Array<AssetLike?> {
                return arrayOfNulls(size)
            }
        }
    }

    data object AssetDislike : AssetDetailsAction() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AssetDislike> = object : Parcelable.Creator<AssetDislike> {
            override fun createFromParcel(parcel: Parcel): AssetDislike {
                parcel.readInt()
                return AssetDislike
            }

            override fun newArray(size: Int): Array<AssetDislike?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * isRecommend is private and is reachable only through equality, copy and Parcel round trips.
     */
    data class Recommend(private val isRecommend: Boolean) : AssetDetailsAction() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as an int: true becomes 1 and false becomes 0.
            dest.writeInt(if (isRecommend) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Recommend> = object : Parcelable.Creator<Recommend> {
                override fun createFromParcel(parcel: Parcel): Recommend {
                    // Any nonzero value decodes to true, so 1 gives true and 0 gives false.
                    return Recommend(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Recommend?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data object AssetInfo : AssetDetailsAction() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AssetInfo> = object : Parcelable.Creator<AssetInfo> {
            override fun createFromParcel(parcel: Parcel): AssetInfo {
                parcel.readInt()
                return AssetInfo
            }

            override fun newArray(size: Int): Array<AssetInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
