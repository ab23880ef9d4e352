/*
 * Holds one balance string; equality compares only that balance.
 */
package com.ixdezo.android.domain.model.billing

data class AccountReplenishmentDialogData(val balance: String)
