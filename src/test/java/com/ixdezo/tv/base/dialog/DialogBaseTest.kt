/*
 * Shows DialogBase subclasses in a FragmentActivity and reads the TextViews placed in
 * dialog_container. PlainDialog must show only the default message and close on an outside touch.
 * StickyDialog must add its secondary text after that message and stay open.
 */
package com.ixdezo.tv.base.dialog

import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixdezo.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A dialog that keeps every default of DialogBase. */
class PlainDialog : DialogBase()

/** A dialog with a secondary text that an outside touch must not close. */
class StickyDialog : DialogBase() {
    override fun getSecondaryText(): CharSequence = "Details"

    override fun isDismissOnTouchOutside() = false
}

@RunWith(RobolectricTestRunner::class)
class DialogBaseTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * showNow commits at once, so the dialog's view and container exist when read. Every child of
     * the container is cast to TextView, so any other child type makes the helper throw.
     */
    private fun show(dialog: DialogBase): List<CharSequence> {
        dialog.showNow(activity.supportFragmentManager, null)
        val container = dialog.requireView().requireViewById<ViewGroup>(R.id.dialog_container)
        return (0 until container.childCount).map { (container.getChildAt(it) as TextView).text }
    }

    /** Touches outside the dialog's window and tells whether the dialog still shows. */
    private fun touchOutside(dialog: DialogBase) = dialog.requireDialog().run {
        // The ACTION_OUTSIDE event goes straight to the dialog's onTouchEvent, bypassing window
        // dispatch; isShowing afterwards shows whether it closed.
        onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        isShowing
    }

    @Test
    fun showsItsTextsInItsContainerAndClosesOnAnOutsideTouchOnlyWhenAsked() {
        val plain = PlainDialog()
        assertEquals(listOf(activity.getString(R.string.dialog_default_message)), show(plain).map(CharSequence::toString))
        // With the defaults, an outside touch closes the dialog, so isShowing is false.
        assertFalse(touchOutside(plain))

        val sticky = StickyDialog()
        assertEquals(listOf(activity.getString(R.string.dialog_default_message), "Details"), show(sticky).map(CharSequence::toString))
        // StickyDialog's false from isDismissOnTouchOutside must keep it showing.
        assertTrue(touchOutside(sticky))
    }
}
