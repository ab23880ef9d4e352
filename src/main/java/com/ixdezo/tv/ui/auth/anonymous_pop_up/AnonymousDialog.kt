package com.ixdezo.tv.ui.auth.anonymous_pop_up

import androidx.fragment.app.DialogFragment

class AnonymousDialog : DialogFragment() {
    fun closeDialog() = dismiss()
}
