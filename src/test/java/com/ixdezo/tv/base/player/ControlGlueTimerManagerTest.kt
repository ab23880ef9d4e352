/*
 * Tests the auto-hide timer of ControlGlueTimerManager on the main dispatcher. Collectors started
 * in collect gather its events and visibility flows into two lists. Each test calls into the
 * timer, moves the main-looper clock with idle, and compares the lists and the timer's state.
 */
package com.ixdezo.tv.base.player

import android.os.Looper
import controlglue.PlayerEvent
import glue.ControlGlueElement
import glue.ControlGlueScreenState
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.ControlGlueEvent
import state.ControlGlueMode
import state.ControlGlueState

/** The main looper's clock is the test dispatcher: idleFor moves the timer's delay. */
@RunWith(RobolectricTestRunner::class)
class ControlGlueTimerManagerTest {
    private val timer = ControlGlueTimerManager()
    private val scope = CoroutineScope(Dispatchers.Main)
    private val events = mutableListOf<PlayerEvent>()
    private val visible = mutableListOf<Boolean>()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before fun collect() {
        // Both collectors start before any test action, and idle() runs them to their first
        // suspension so no early emission is missed.
        scope.launch { timer.events.collect { events += it } }
        scope.launch { timer.visibilityEvents().collect { visible += it } }
        idle()
    }

    /**
     * Cancelling the scope stops both collectors so they do not outlive the test.
     */
    @After fun stop() = scope.cancel()

    @Test
    fun showHidesAfterFiveSecondsUnlessShownAgain() {
        timer.showControlGlue()
        // At 4999 ms only the show event exists, so the hide is still pending.
        idle(4_999)
        assertEquals(listOf(PlayerEvent.Default), events)
        assertEquals(ControlGlueState.Active, timer.state)

        // Showing again restarts the five-second wait: 4999 ms later there are still two events,
        // and one more millisecond brings the hide at 9999 ms.
        timer.showControlGlue()
        idle(4_999)
        assertEquals(2, events.size)
        idle(1)
        assertEquals(listOf(PlayerEvent.Default, PlayerEvent.Default, PlayerEvent.Hide(false)), events)
        // visible records true for each show and false for the timed hide.
        assertEquals(listOf(true, true, false), visible)
        assertFalse(timer.isControlGlueActive)
    }

    @Test
    fun hideActsAtOnceAndCancelsThePendingHide() {
        timer.showControlGlue()
        idle()
        // setActive(false) hides at once with Hide(true), and the pending timed Hide(false) never
        // arrives, even after 10 s.
        timer.setActive(false)
        idle(10_000)
        assertEquals(listOf(PlayerEvent.Default, PlayerEvent.Hide(true)), events)
        assertEquals(ControlGlueState.Inactive, timer.state)
    }

    @Test
    fun restartFocusesAnElementAndKeepsTheScreenState() {
        timer.restart(ControlGlueElement.Progress, ControlGlueScreenState.Expanded)
        idle()
        val event = events.single()
        assertEquals(PlayerEvent.Focused(ControlGlueElement.Progress), event)
        // The Focused event is also a ModeChanged event whose mode wraps the same element.
        assertEquals(ControlGlueMode(ControlGlueElement.Progress), (event as ControlGlueEvent.ModeChanged).mode)
        assertEquals(ControlGlueScreenState.Expanded, timer.getScreenState())
    }

    @Test
    fun interactionWhilePausedKeepsTheControlsActive() {
        // While paused, interaction shows the controls with no timed hide: a full minute passes
        // with no Hide.
        timer.onUserInteraction(isPlaying = false)
        idle(60_000)
        assertEquals(listOf(PlayerEvent.Default), events)
        assertTrue(timer.isControlGlueActive)

        // Once playing, interaction arms the five-second hide again.
        timer.onUserInteraction(isPlaying = true)
        idle(5_000)
        assertEquals(PlayerEvent.Hide(false), events.last())
        assertFalse(timer.isControlGlueActive)
    }
}
