/*
 * newInstance and arguments pack the message, button texts, result keys and data into one Bundle.
 * onCreateDialog reads that Bundle back through dialogArguments, which a subclass can override to
 * build its own Bundle instead of needing fragment arguments. sendResult calls dialogArguments
 * again when a button is pressed, so an override runs more than once and must give the same
 * content each time.
 */
package com.ixdezo.tv.ui.profile.subscription.purchase.info

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dialog.DialogResultListener

/**
 * A message with an OK button, and a cancel button when a cancel result is given. Each button
 * sends its result key with the dialog's data to the result listener, or else to the target
 * fragment.
 */
open class InfoDialog : DialogFragment() {
    private var resultListener: DialogResultListener? = null

    fun setResultListener(listener: DialogResultListener?) {
        resultListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = dialogArguments()
        // When no OK text was given, the platform's OK string is used. Pressing OK still sends
        // nothing when resultOk is null, because sendResult returns early.
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(args.getString(KEY_MESSAGE))
            .setPositiveButton(args.getString(KEY_OK_TEXT) ?: getString(android.R.string.ok)) { _, _ ->
                sendResult(args.getString(KEY_RESULT_OK))
            }
        args.getString(KEY_RESULT_CANCEL)?.let { cancel ->
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> sendResult(cancel) }
        }
        return builder.create()
    }

    /** The message, result keys and data; subclasses that take no arguments build their own. */
    protected open fun dialogArguments(): Bundle = requireArguments()

    fun showDialog(fragmentManager: FragmentManager) {
        // The tag is the runtime class name, so each subclass gets its own tag, for example
        // SuggestionPromoDialog's fully qualified name.
        show(fragmentManager, javaClass.name)
    }

    @Suppress("DEPRECATION")
    private fun sendResult(action: String?) {
        if (action == null) return
        // A listener set through setResultListener wins over the target fragment. If neither is
        // set, or the target does not implement DialogResultListener, the result is dropped.
        val listener = resultListener ?: targetFragment as? DialogResultListener
        // A missing data bundle becomes an empty Bundle, so the listener never gets null.
        listener?.onDialogResult(action, dialogArguments().getBundle(KEY_DATA) ?: Bundle())
    }

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_OK_TEXT = "ok_text"
        private const val KEY_RESULT_OK = "result_ok_key"
        private const val KEY_RESULT_CANCEL = "result_cancel_key"
        private const val KEY_DATA = "data"

        fun arguments(
            message: String,
            resultOk: String? = null,
            resultCancel: String? = null,
            okText: String? = null,
            data: Bundle? = null
        ): Bundle = bundleOf(
            KEY_MESSAGE to message,
            KEY_OK_TEXT to okText,
            KEY_RESULT_OK to resultOk,
            KEY_RESULT_CANCEL to resultCancel,
            KEY_DATA to data
        )

        fun newInstance(
            message: String,
            resultOk: String? = null,
            resultCancel: String? = null,
            okText: String? = null,
            data: Bundle? = null
        ): InfoDialog = InfoDialog().apply { arguments = arguments(message, resultOk, resultCancel, okText, data) }
    }
}
