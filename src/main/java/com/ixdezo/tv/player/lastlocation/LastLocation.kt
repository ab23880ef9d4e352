package com.ixdezo.tv.player.lastlocation

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus

/** Where the user is in an asset: its id, the player status and the position in seconds. */
data class LastLocation(
    val id: String,
    val status: LastLocationPlayerStatus,
    val seconds: Long
) {
    fun isEmpty(): Boolean = id.isEmpty()

    fun isSameAs(other: LastLocation): Boolean = this == other

    companion object {
        fun empty() = LastLocation("", LastLocationPlayerStatus.UNKNOWN, 0L)
    }
}
