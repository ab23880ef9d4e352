package com.ixdezo.tv.base.dialog

import androidx.fragment.app.DialogFragment

/** A dialog screen that says what it shows, where its content goes and whether an outside touch dismisses it. */
abstract class DialogHost : DialogFragment() {
    abstract fun getMessage(): CharSequence?

    abstract fun getSecondaryText(): CharSequence?

    abstract fun getContainerId(): Int

    abstract fun isDismissOnTouchOutside(): Boolean
}
