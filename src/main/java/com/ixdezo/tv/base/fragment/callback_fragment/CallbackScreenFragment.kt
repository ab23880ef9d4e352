package com.ixdezo.tv.base.fragment.callback_fragment

import com.ixdezo.tv.R

/** The callback request screen that RouterActivity hosts. */
class CallbackScreenFragment : AbstractCallbackScreenFragment() {
    override val title = R.string.callback_title
    override val subtitle = R.string.callback_subtitle
}
