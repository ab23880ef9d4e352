/*
 * Drives the player controls' show and hide state for collectors of events. Every show or hide
 * call cancels the pending timer coroutine and launches a new one. That coroutine updates the
 * active flag and screen state, then emits a PlayerEvent. A show with delay emits its event, waits
 * 5 s and then emits Hide, unless a newer call cancels it first, so repeated calls keep pushing
 * the hide back. The flag and screen state are written inside coroutines on the main dispatcher,
 * so isControlGlueActive, state and getScreenState reflect a call only after its coroutine has
 * run.
 */
package com.ixdezo.tv.base.player

import controlglue.PlayerEvent
import glue.ControlGlueElement
import glue.ControlGlueScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import state.ControlGlueState

class ControlGlueTimerManager {

    private var timerJob: Job? = null
    private var controlGlueActive = false

    private val eventFlow = MutableSharedFlow<PlayerEvent>()
    private var screenState: ControlGlueScreenState = ControlGlueScreenState.Default

    val isControlGlueActive: Boolean
        get() = controlGlueActive

    val events: SharedFlow<PlayerEvent> = eventFlow.asSharedFlow()

    val state: ControlGlueState
        get() = if (controlGlueActive) ControlGlueState.Active else ControlGlueState.Inactive

    /** True when the controls are shown, false when they are hidden. */
    fun visibilityEvents(): Flow<Boolean> = events.map { it !is PlayerEvent.Hide }

    /**
     * Always schedules the 5 s auto-hide, since withDelay keeps its default.
     */
    fun restart(element: ControlGlueElement, screenState: ControlGlueScreenState) {
        showControlGlueFocused(controlGlueFocusedElement = element, controlGlueScreenState = screenState)
    }

    fun setActive(active: Boolean) {
        if (active) showControlGlue() else hideControlGlue()
    }

    /** Interaction keeps the controls shown: 5 s more while playing, until hidden while paused. */
    fun onUserInteraction(isPlaying: Boolean) {
        // Passing isPlaying as withDelay is what skips the hide timer while paused, and the stored
        // screenState is reused rather than reset to Default.
        startControlGlue(PlayerEvent.Default, isPlaying, screenState)
    }

    fun showControlGlue(withDelay: Boolean = true) {
        startControlGlue(PlayerEvent.Default, withDelay)
    }

    fun hideControlGlue(isShowArrowPromptAfter: Boolean = true) {
        Logger.d("CONTROL_GLUE stopControlGlue(),  " + PlayerEvent.Hide(false).toString())
        // Cancelling first stops a pending auto-hide from emitting a second Hide after this one.
        cancelTimer()
        timerJob = scope.launch {
            controlGlueActive = false
            eventFlow.emit(PlayerEvent.Hide(isShowArrowPromptAfter))
        }
    }

    fun getScreenState(): ControlGlueScreenState {
        return screenState
    }

    fun showControlGlueFocused(
        withDelay: Boolean = true,
        controlGlueFocusedElement: ControlGlueElement = ControlGlueElement.Default,
        controlGlueScreenState: ControlGlueScreenState = ControlGlueScreenState.Default
    ) {
        startControlGlue(PlayerEvent.Focused(controlGlueFocusedElement), withDelay, controlGlueScreenState)
    }

    private fun startControlGlue(
        event: PlayerEvent,
        withDelay: Boolean = true,
        controlGlueScreenState: ControlGlueScreenState = ControlGlueScreenState.Default
    ) {
        Logger.d("CONTROL_GLUE startControlGlue(),  event = $event withDelay = $withDelay")
        // Without this cancel, an earlier timer would still hide the controls on its own schedule.
        // For example, show at 0 s and interact at 3 s, and the hide comes at 8 s instead of 5 s.
        cancelTimer()
        timerJob = scope.launch {
            controlGlueActive = true
            screenState = controlGlueScreenState
            eventFlow.emit(event)
            // Without delay, no hide is scheduled and the controls stay active.
            if (!withDelay) {
                return@launch
            }

            // Hide the control glue again after 5 seconds
            delay(5000L)
            // Hide is emitted before the flag is cleared, so collectors reacting to it still see
            // the controls as active.
            eventFlow.emit(PlayerEvent.Hide(false))
            controlGlueActive = false
        }
    }

    private fun cancelTimer() {
        timerJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    companion object
}
