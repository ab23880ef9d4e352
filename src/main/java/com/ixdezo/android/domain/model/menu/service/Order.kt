/*
 * Declares no methods; it only scopes the Status and SubscriptionStatus enums.
 */
package com.ixdezo.android.domain.model.menu.service

interface Order {
    enum class Status { AVAILABLE, ACTIVE, AWAITING_PAYMENT }

    enum class SubscriptionStatus { ACTIVE, TEMPORARY_ACTIVE, INACTIVE }
}
