/*
 * Being Parcelable through @Parcelize, the whole offer, including its nested Campaign, can be put
 * into a Bundle. Every property sits in the constructor, so each one is parcelled and compared by
 * equals.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A product that the user can order, as the subscription list shows it. */
@Parcelize
data class AvailableOrder(
    val productId: String,
    val displayName: String,
    val miniCardDesc: String,
    val campaign: Campaign?,
    val isPurchased: Boolean,
    val isUpaPromo: Boolean,
    val status: Order.Status,
    val btnText: String?,
    val btnSubline: String?,
    val fullDesc: String?,
    val packageDetails: String?,
    val paymentSystem: PaymentSystem,
    val byPromoCode: Boolean,
    val subscriptionStatus: Order.SubscriptionStatus
) : Order, Parcelable {

    /**
     * Campaign must be Parcelable too, because the offer's nullable campaign property is parcelled
     * with it.
     */
    @Parcelize
    data class Campaign(
        val destinationPrice: String,
        val miniCardOfferText: String?,
        val promoDetails: String?
    ) : Parcelable
}
