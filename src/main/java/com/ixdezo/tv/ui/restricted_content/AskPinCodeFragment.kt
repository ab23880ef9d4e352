package com.ixdezo.tv.ui.restricted_content

import android.os.Bundle
import com.ixdezo.tv.R
import com.ixdezo.tv.ui.profile.subscription.purchase.info.InfoDialog

/** Asks the user to confirm restricted content with the PIN code. */
class AskPinCodeFragment : InfoDialog() {
    override fun dialogArguments(): Bundle =
        arguments(getString(R.string.playback_pin_code_request), resultOk = "pin_code_confirmed", resultCancel = "pin_code_cancelled")
}
