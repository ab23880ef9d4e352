package com.ixdezo.android.domain.exception

/** Failures of the app's data layer that screens route themselves. */
sealed class General(message: String? = null) : Exception(message) {
    class NoDataError(message: String? = null) : General(message)

    class ServerError(message: String? = null) : General(message)
}
