// Stand-in for the operator's service that takes callback requests (a server that can't be had here):
// it keeps the numbers it receives, in order, and calls nobody back.
package com.ixdezo.android.callback

object CallbackRequestService {
    val requests = mutableListOf<String>()

    fun requestCallback(phoneNumber: String) {
        requests += phoneNumber
    }
}
