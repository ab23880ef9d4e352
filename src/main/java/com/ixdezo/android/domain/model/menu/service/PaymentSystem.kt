/*
 * The two payment systems an AvailableOrder can carry: CARD and UPA.
 */
package com.ixdezo.android.domain.model.menu.service

enum class PaymentSystem { CARD, UPA }
