package dismiss

/** Tells the playback screen that the control overlay was dismissed. */
class ControlGlueDismissListener {
    private var onDismiss: (() -> Unit)? = null

    fun setOnDismiss(action: () -> Unit) {
        onDismiss = action
    }

    fun onDismiss() {
        onDismiss?.invoke()
    }

    fun clear() {
        onDismiss = null
    }
}
