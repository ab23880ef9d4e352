package com.ixdezo.tv.ui.profile.subscription.purchase.info

import android.os.Bundle
import com.ixdezo.tv.R

/** Offers the promo subscription for content the user cannot watch yet. */
class SuggestionPromoDialog : InfoDialog() {
    override fun dialogArguments(): Bundle =
        arguments(getString(R.string.playback_promo_suggestion), resultOk = "result_ok", resultCancel = "result_cancel")

    companion object {
        fun newInstance(): SuggestionPromoDialog = SuggestionPromoDialog()
    }
}
