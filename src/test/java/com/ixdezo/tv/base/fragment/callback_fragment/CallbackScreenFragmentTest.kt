/*
 * Drives the Compose screen of CallbackScreenFragment hosted by RouterActivity, working on its
 * semantics tree instead of on views. nodes idles the main looper for 100 ms so composition
 * settles, then reads merged semantics from the ViewRootForTest inside the ComposeView. tagged,
 * text and field pick nodes by test tag, shown text or editable text. One test types numbers
 * through SetText and checks view model state, the formatted hint, the error and the sent request.
 * The other moves focus with D-pad key events and leaves through the back button.
 */
package com.ixdezo.tv.base.fragment.callback_fragment

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.dalnotro.cloner.ui.RouterActivity
import com.ixdezo.android.callback.CallbackRequestService
import com.ixdezo.tv.R
import com.ixdezo.tv.restartComposeDispatchers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import validation.NoError

@RunWith(RobolectricTestRunner::class)
class CallbackScreenFragmentTest {
    init {
        // Init blocks and property initializers run in source order, so the Compose dispatchers
        // are re-armed before the activity below is built and composes.
        restartComposeDispatchers()
    }

    /**
     * The fragment's class name goes in as the intent extra, so RouterActivity shows this screen.
     */
    private val activity = Robolectric.buildActivity(
        RouterActivity::class.java,
        Intent().putExtra("", CallbackScreenFragment::class.java.name)
    ).setup().get()
    /**
     * single fails unless exactly one fragment is attached.
     */
    private val fragment = activity.supportFragmentManager.fragments.single() as CallbackScreenFragment

    private fun nodes(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = (fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        // Merging folds descendant semantics into their parents; text still joins each node with
        // its direct children to catch texts that stay separate.
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * singleOrNull gives null both when the tag is absent and when more than one node carries it.
     */
    private fun tagged(tag: String) = nodes().singleOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun text(node: SemanticsNode) =
        (listOf(node) + node.children).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString()

    /**
     * Exactly one node may carry EditableText, the phone field; zero or several make single throw.
     */
    private fun field() = nodes().single { it.config.contains(SemanticsProperties.EditableText) }

    /**
     * Invokes the field's SetText action as the keyboard would, passing the number as an
     * AnnotatedString.
     */
    private fun type(number: String) = field().config[SemanticsActions.SetText].action!!(AnnotatedString(number))

    @Test
    fun typingAndRequestReachTheViewModelAndErrorsShow() {
        assertNull(tagged("AuthTextFiledError"))

        type("+380501234567")
        assertEquals("+380501234567", fragment.viewModel.state.value.phoneNumber)
        // The AccountNotConnected node must show the typed number in its grouped form.
        assertTrue(text(tagged("AccountNotConnected")!!).contains("+380 50 123 4567"))

        type("123")
        // With only three digits entered, clicking RequestCallback must show the
        // callback_phone_invalid string under AuthTextFiledError.
        tagged("RequestCallback")!!.config[SemanticsActions.OnClick].action!!()
        assertEquals(activity.getString(R.string.callback_phone_invalid), text(tagged("AuthTextFiledError")!!))

        type("+380501234567")
        // Typing a full number again clears the error at once, without a new request.
        assertNull(tagged("AuthTextFiledError"))
        // The field's IME action sends the request too: the error resets to NoError, input is
        // switched off, the service records the number and the field reports Disabled.
        field().config[SemanticsActions.OnImeAction].action!!()
        assertEquals(NoError, fragment.viewModel.state.value.error)
        assertFalse(fragment.viewModel.state.value.isInputEnabled)
        assertEquals("+380501234567", CallbackRequestService.requests.last())
        assertTrue(field().config.contains(SemanticsProperties.Disabled))
    }

    /**
     * A down followed by an up gives the activity a complete key press.
     */
    private fun press(keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    private fun backButton() = nodes().single { text(it) == activity.getString(R.string.callback_back) }

    private fun focused(node: SemanticsNode) = node.config[SemanticsProperties.Focused]

    @Test
    fun dpadMovesFocusAsItsPropertiesSayAndBackLeaves() {
        assertTrue(focused(field()))
        // RequestFocus moves focus to the button without any key event.
        tagged("RequestCallback")!!.config[SemanticsActions.RequestFocus].action!!()
        assertTrue(focused(tagged("RequestCallback")!!))
        press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(focused(backButton()))
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // Right from the back button leaves focus where it is.
        assertTrue(focused(backButton()))
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        // Down from the back button reaches the phone field.
        assertTrue(focused(field()))
        tagged("RequestCallback")!!.config[SemanticsActions.RequestFocus].action!!()
        press(KeyEvent.KEYCODE_DPAD_DOWN) // nothing lies below the call button
        assertTrue(focused(tagged("RequestCallback")!!))

        // Clicking back must finish the hosting activity.
        backButton().config[SemanticsActions.OnClick].action!!()
        assertTrue(activity.isFinishing)
    }
}
