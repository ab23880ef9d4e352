package com.ixdezo.tv.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** A dialog screen that says what it shows, where its content goes and whether an outside touch dismisses it. */
abstract class DialogHost : DialogFragment() {
    abstract fun getMessage(): CharSequence?

    abstract fun getSecondaryText(): CharSequence?

    abstract fun getContainerId(): Int

    abstract fun isDismissOnTouchOutside(): Boolean

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(isDismissOnTouchOutside()) }

    /** The container shows the message and, when there is one, the secondary text below it. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            id = getContainerId()
            orientation = LinearLayout.VERTICAL
            listOfNotNull(getMessage(), getSecondaryText()).forEach { text ->
                addView(TextView(context).also { it.text = text })
            }
        }
}
