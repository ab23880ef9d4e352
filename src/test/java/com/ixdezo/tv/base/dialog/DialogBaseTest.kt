package com.ixdezo.tv.base.dialog

import androidx.fragment.app.FragmentActivity
import com.ixdezo.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A dialog that keeps every default of DialogBase. */
class PlainDialog : DialogBase()

@RunWith(RobolectricTestRunner::class)
class DialogBaseTest {
    @Test
    fun givesItsMessageNoSecondaryTextItsContainerAndOutsideTouchDismissal() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PlainDialog()
        dialog.showNow(activity.supportFragmentManager, null)

        assertEquals(activity.getString(R.string.dialog_default_message), dialog.getMessage())
        assertNull(dialog.getSecondaryText())
        assertEquals(R.id.dialog_container, dialog.getContainerId())
        assertTrue(dialog.isDismissOnTouchOutside())
    }
}
