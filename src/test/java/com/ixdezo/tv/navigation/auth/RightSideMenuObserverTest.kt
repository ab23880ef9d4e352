/*
 * Checks how AuthNavigationHolder turns right-side dialog navigation events into retry-dialog
 * data. Each check opens a bare DialogFragment under the holder's rightSideMenuKey tag and passes
 * one event to observeRightSideMenuEvent. It then drains the main looper and reads both the
 * holder's retry-dialog store and whether that dialog is still added. The error events are
 * expected to fill the store and dismiss the menu, while None leaves both as they were.
 */
package com.ixdezo.tv.navigation.auth

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import authdialogs.AuthRightSideDialogNavigationEvent
import authdialogs.AuthRightSideDialogNavigationEvent.DetailedError
import authdialogs.AuthRightSideDialogNavigationEvent.GeneralError
import authdialogs.AuthRightSideDialogNavigationEvent.RequestError
import authdialogs.AuthRightSideDialogNavigationEvent.ServiceError
import com.ixdezo.tv.R
import com.ixdezo.tv.ui.auth.login.dialog.retry.RetryDialogData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RightSideMenuObserverTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val holder = AuthNavigationHolder(activity.supportFragmentManager)

    /**
     * showNow adds the dialog at once, so the holder can find it by its tag when the event
     * arrives. Idling the main looper afterwards runs any dismissal the holder posted, so the
     * caller's isAdded check sees the result.
     */
    private fun observeWithMenuOpen(event: AuthRightSideDialogNavigationEvent): DialogFragment {
        val menu = DialogFragment()
        menu.showNow(activity.supportFragmentManager, holder.rightSideMenuKey)
        runBlocking { holder.observeRightSideMenuEvent(event) }
        shadowOf(Looper.getMainLooper()).idle()
        return menu
    }

    @Test
    fun eachErrorStoresItsRetryDataAndClosesTheMenu() {
        assertEquals(2131952546, R.string.auth_error_general)
        // Service and request errors are expected to share one message with no second string, and
        // only the detailed error carries a body string as well as a title.
        mapOf(
            GeneralError to RetryDialogData(R.string.auth_error_general, null, GeneralError),
            ServiceError to RetryDialogData(R.string.auth_error_service, null, ServiceError),
            DetailedError to RetryDialogData(R.string.auth_error_detailed_title, R.string.auth_error_detailed_body, DetailedError),
            RequestError to RetryDialogData(R.string.auth_error_service, null, RequestError),
        ).forEach { (event, data) ->
            val menu = observeWithMenuOpen(event)
            assertEquals(data, holder.retryDialogDataStore.dialogData.value)
            assertFalse(menu.isAdded)
        }
    }

    @Test
    fun noneStoresNothingAndLeavesTheMenuOpen() {
        val menu = observeWithMenuOpen(AuthRightSideDialogNavigationEvent.None)
        assertNull(holder.retryDialogDataStore.dialogData.value)
        assertTrue(menu.isAdded)
    }
}
