/*
 * Keys come in through dispatch and go out as bare key codes on keyPresses. Each call to
 * onSeekStateChanged replaces the overlay's two seek flags together, and the flags are read
 * through seekState.
 */
package com.ixdezo.tv.base.player.control_glue

import android.view.KeyEvent
import androidx.lifecycle.ViewModel
import input.UserInput
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the overlay's seek state and hands on the keys pressed on it. */
open class ControlGlueViewModel : ViewModel() {

    /**
     * The flow has no replay, so codes emitted while nothing collects are lost. The buffer of 16
     * lets tryEmit succeed without suspending while a collector falls behind.
     */
    private val keyPresses = MutableSharedFlow<Int>(extraBufferCapacity = 16)
    private val seekState = MutableStateFlow(SeekState(isSeeking = false, isAtLive = false))

    fun keyPresses(): SharedFlow<Int> = keyPresses

    fun seekState(): StateFlow<SeekState> = seekState

    fun dispatch(input: UserInput) {
        // Only ACTION_DOWN passes, so the key-up of the same press adds no second code.
        if (input is UserInput.Key && input.event.action == KeyEvent.ACTION_DOWN) {
            keyPresses.tryEmit(input.event.keyCode)
        }
    }

    fun onSeekStateChanged(isSeeking: Boolean, isAtLive: Boolean) {
        seekState.value = SeekState(isSeeking, isAtLive)
    }

    data class SeekState(val isSeeking: Boolean, val isAtLive: Boolean)
}
