package com.ixdezo.android.domain.exception

/** What the error screen does after its action button is pressed. */
enum class ErrorAfterAction { RETRY, CLOSE, LOGIN }
