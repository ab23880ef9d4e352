package com.ixdezo.tv.navigation.auth

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixdezo.tv.ui.auth.login.dialog.retry.RetryDialogDataStore

/** Navigation state of the auth flow: the retry dialog's data and the right-side menu shown under [rightSideMenuKey]. */
class AuthNavigationHolder(private val fragmentManager: FragmentManager) {
    val retryDialogDataStore = RetryDialogDataStore()
    val rightSideMenuKey = "AuthRightSideMenu"

    fun findRightSideMenu(key: String): DialogFragment? = fragmentManager.findFragmentByTag(key) as? DialogFragment
}

internal fun DialogFragment.close() = dismiss()
