package validation

import androidx.annotation.StringRes

/** A field's validation error, with the message to show under it. */
open class ValidationError(@param:StringRes val messageRes: Int?)

/** The field holds a valid value. */
object NoError : ValidationError(null)
