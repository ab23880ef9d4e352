/*
 * Wraps one AvailableOrder for subscription screens and tags it with the Group it is listed under,
 * an optional end date and package UI data. Its properties read the order's fields once, at
 * construction. Parcelling writes product and group as Parcelables, then a presence marker with
 * the end date inline, then the package data inline. createFromParcel reads them back in exactly
 * that order.
 */
package com.ixdezo.tv.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order
import com.ixdezo.android.domain.model.menu.service.PaymentSystem
import com.ixdezo.tv.ui.profile.subscription.payment.model.SubscriptionPackageUIData
import kotlinx.parcelize.Parcelize

data class SubscriptionItem(
    val product: AvailableOrder,
    val group: Group,
    val endDate: SubscriptionEndDate?,
    val subscriptionPackageUIData: SubscriptionPackageUIData
) : Parcelable {
    sealed class Group : Parcelable {
        @Parcelize
        data class Regular(private val hasCampaign: Boolean) : Group()

        @Parcelize
        data class Additional(private val hasCampaign: Boolean) : Group()

        @Parcelize
        data object SpecialOffer : Group()

        @Parcelize
        data class MyPackages(
            val isAwaitingPayment: Boolean
        ) : Group()

        @Parcelize
        data object MyGracePackages : Group()
    }

    val productId: String = product.productId
    private val displayName: String = product.displayName
    private val miniCardDesc: String = product.miniCardDesc
    /**
     * Becomes an empty string when the order has no campaign.
     */
    private val destinationPrice: String = product.campaign?.destinationPrice.orEmpty()
    private val miniCardOfferText: String? = product.campaign?.miniCardOfferText
    val promoDetails: String? = product.campaign?.promoDetails
    val isPurchased: Boolean = product.isPurchased
    val isUpaPromo: Boolean = product.isUpaPromo
    val status: Order.Status = product.status
    val btnText: String? = product.btnText
    val btnSubline: String? = product.btnSubline
    val fullDesc: String? = product.fullDesc
    val packageDetails: String? = product.packageDetails
    /**
     * This is separate from the hasCampaign held by Regular and Additional, and nothing here
     * checks that the two agree.
     */
    val hasCampaign: Boolean = product.campaign != null
    val isUpa: Boolean = product.paymentSystem == PaymentSystem.UPA
    val byPromoCode: Boolean = product.byPromoCode
    private val subscriptionStatus: Order.SubscriptionStatus = product.subscriptionStatus

    /**
     * Computed on each access from the status captured at construction.
     */
    val isTemporaryActive: Boolean
        get() = subscriptionStatus == Order.SubscriptionStatus.TEMPORARY_ACTIVE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        parcel.writeParcelable(group, flags)
        // Writes 0 for no end date, or 1 followed by its fields. These fields are written
        // directly, with no class name, so the reader must call
        // SubscriptionEndDate.createFromParcel itself.
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            endDate.writeToParcel(parcel, flags)
        }
        // Written inline without a marker, so this value must never be null, and the reader uses
        // SubscriptionPackageUIData.CREATOR directly.
        subscriptionPackageUIData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubscriptionItem> {
        override fun createFromParcel(parcel: Parcel): SubscriptionItem {
            // Both Parcelables are loaded with this class's class loader, and "!!" throws if
            // either comes back null.
            return SubscriptionItem(
                parcel.readParcelable(SubscriptionItem::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionItem::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else SubscriptionEndDate.createFromParcel(parcel),
                SubscriptionPackageUIData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SubscriptionItem?> {
            return arrayOfNulls(size)
        }
    }
}
