/*
 * Hosts LiveControlGlueFragment in a plain activity over an ExoPlayer that is prepared with a
 * silent WAV and left paused. Keys go straight to its PlaybackSeekBar, and the main looper is
 * drained after each one. The controls listener records the key codes it receives, and the event
 * tracker records playback events. The tests cover seeking with commit and cancel, the live
 * position near the end of the media, the focus bar and button states, and the timer hiding the
 * overlay or dismissing it.
 */
package com.ixdezo.tv.ui.live.control

import actions.PlaybackEvent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ixdezo.tv.R
import com.ixdezo.tv.base.player.ControlGlueTimerManager
import com.ixdezo.tv.base.player.adapter.MediaPlayerAdapter
import com.ixdezo.tv.idleMain
import com.ixdezo.tv.idleUntil
import com.ixdezo.tv.writeSilentWav
import controls.PlayerControlsListener
import dependencies.ControlGlueComponents
import dismiss.ControlGlueDismissListener
import glue.ControlGlueElement
import glue.ControlGlueScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import seek.PlaybackSeekBar

/** The control overlay (AbstractControlGlueFragment) as the live screen creates it, over a real player. */
@RunWith(RobolectricTestRunner::class)
class LiveControlGlueFragmentTest {
    @get:Rule val tmp = TemporaryFolder()

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val player = ExoPlayer.Builder(activity).build()
    private val timer = ControlGlueTimerManager()
    private val components = ControlGlueComponents(timer)
    private val keys = mutableListOf<Int>()
    private val tracked = mutableListOf<PlaybackEvent>()
    private val controlsListener = object : PlayerControlsListener {
        override fun onVideoSizeChanged(width: Int, height: Int) = Unit
        override fun onControlsVisibilityChanged(isVisible: Boolean) = Unit
        override fun onKeyPressed(keyCode: Int) { keys += keyCode }
        override fun onBackRequested() = Unit
    }
    private val fragment = LiveControlGlueFragment.newInstance(
        MediaPlayerAdapter(player, activity, 16), components, null, controlsListener
    )
    private lateinit var seekBar: PlaybackSeekBar

    @Before fun start() {
        fragment.setEventTracker { tracked += it }
        // commitNow attaches the fragment at once, so its view and seek bar already exist on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        seekBar = fragment.requireView().findViewById<PlaybackSeekBar>(R.id.seekBar)!!
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(writeSilentWav(tmp.newFile("live.wav"), 30))))
        player.prepare() // paused, so that positions stay where the keys put them
        idleUntil { player.playbackState == Player.STATE_READY }
    }

    @After fun release() = player.release()

    /**
     * Returns whether the seek bar consumed the key, after running whatever the key posted to the
     * main looper.
     */
    private fun press(keyCode: Int, action: Int = KeyEvent.ACTION_DOWN): Boolean =
        seekBar.dispatchKeyEvent(KeyEvent(action, keyCode)).also { idleMain() }

    private fun control(title: String): TextView {
        val found = ArrayList<View>()
        fragment.requireView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        // single() fails unless exactly one view shows this text, so a renamed or duplicated
        // button breaks the lookup.
        return found.single() as TextView
    }

    @Test
    fun keysSeekCommitCancelAndToggle() {
        assertTrue(press(KeyEvent.KEYCODE_DPAD_RIGHT))
        assertTrue(components.seekBarPresenter.isSeeking())
        // The player is paused, so the 10 000 ms read here comes from the seek itself, before the
        // seek is committed below.
        assertEquals(10_000L, player.currentPosition)
        assertTrue(seekBar.isSeekingForward)

        assertTrue(press(KeyEvent.KEYCODE_ENTER, KeyEvent.ACTION_UP)) // commits the seek
        assertFalse(components.seekBarPresenter.isSeeking())
        assertEquals(10_000L, player.currentPosition)

        press(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        assertEquals(20_000L, player.currentPosition)
        assertTrue(press(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_UP)) // cancels it
        assertFalse(components.seekBarPresenter.isSeeking())
        // Cancelling returns to 10 000 ms, where the last commit left the player, not to the
        // start.
        assertEquals(10_000L, player.currentPosition)

        assertFalse(press(KeyEvent.KEYCODE_DPAD_CENTER)) // toggles playback, not consumed
        // Play is the one tracked event because the player was prepared paused. The listener still
        // sees both key presses, consumed or not.
        assertEquals(listOf<PlaybackEvent>(PlaybackEvent.Play), tracked)
        assertTrue(player.playWhenReady)
        assertTrue(keys.containsAll(listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)))
    }

    @Test
    fun adapterCallbacksMoveThePresenterAndTheSeekBar() {
        assertEquals("00:30", fragment.requireView().findViewById<TextView>(R.id.durationTime)!!.text)

        fragment.seekTo(29_500)
        idleUntil { components.seekBarPresenter.isLivePosition() }
        assertTrue(seekBar.isActivated) // shown at the live position
        // 983 is 29 500 ms out of 30 000 ms expressed in thousandths, with the fraction dropped.
        assertEquals(983, seekBar.progress)
        press(KeyEvent.KEYCODE_DPAD_RIGHT) // no forward seek past live
        assertFalse(components.seekBarPresenter.isSeeking())
    }

    @Test
    fun timerModesAndButtonUpdates() {
        timer.restart(ControlGlueElement.Default, ControlGlueScreenState.Default)
        idleUntil { control("Favourites").isFocused }
        // The focus bar is found as the second child of the focused control's parent, so this
        // check depends on the layout's child order.
        val focusView = (control("Favourites").parent as ViewGroup).getChildAt(1) as ViewGroup
        assertEquals(1, focusView.childCount) // the focus bar under the focused control

        fragment.updateFavoritesControls(true)
        assertEquals("Remove from favourites", control("Remove from favourites").text)
        fragment.updateLiveControls(true)
        assertTrue(control("Live").isActivated)
        fragment.updateStatusControls(false)
        assertFalse(control("Status").isActivated)

        timer.restart(ControlGlueElement.Content, ControlGlueScreenState.Expanded)
        idleUntil { !fragment.isControlsVisible() }
        // The controls were hidden by the Content and Expanded restart before any dismiss listener
        // was set, so only the hideControlGlue call below can set dismissed.
        var dismissed = false
        fragment.setDismissListener(ControlGlueDismissListener().apply { setOnDismiss { dismissed = true } })
        timer.hideControlGlue()
        idleUntil { dismissed }
    }
}
