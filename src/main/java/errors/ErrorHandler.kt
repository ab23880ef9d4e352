package errors

import android.content.Context
import android.widget.Toast
import com.ixdezo.tv.R

/** Tells the user about a failure the screen does not handle itself. */
class ErrorHandler {
    fun handle(context: Context, error: Throwable) {
        Toast.makeText(context, context.getString(R.string.playback_error, error.message ?: error.javaClass.simpleName), Toast.LENGTH_LONG).show()
    }
}
