package com.ixdezo.tv.ui.main.home.menu

import android.content.Context
import android.content.Intent
import com.dalnotro.cloner.ui.HomeActivity

/** Brings the app's menu screen back to the front, where it takes focus. */
class MenuNavigationController(private val context: Context) {
    fun showMenu(requestFocus: Boolean) {
        context.startActivity(
            Intent(context, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
    }
}
