package confirm

/** A question with an OK and a cancel answer; each answer is sent back under its result key. */
data class ConfirmDialogData(
    val text: String,
    val buttonOkText: String,
    val resultOk: String,
    val resultCancel: String
)
