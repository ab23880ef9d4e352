/*
 * attach has to come before onPlay or onPause, because show only changes an icon that attach
 * created. Before that call, and after onDestroy clears the field, the two calls only reschedule
 * the hide.
 */
package com.ixdezo.tv.base.player

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import playeraction.PlayPauseAction

/** Shows the play or pause icon over the player for a moment when the user plays or pauses. */
class PlayPauseFeedback : DefaultLifecycleObserver {
    private var icon: ImageView? = null
    /**
     * show relies on this being one Runnable instance kept in a field, so that removeCallbacks can
     * find and cancel a hide that is still pending.
     */
    private val hideIcon = Runnable { icon?.visibility = View.GONE }

    fun attach(root: FrameLayout) {
        icon = ImageView(root.context).also {
            it.visibility = View.GONE
            // The icon starts hidden and is centred in the root at its own size.
            root.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun onPlay(view: View, action: PlayPauseAction) = show(view, action)

    fun onPause(view: View, action: PlayPauseAction) = show(view, action)

    private fun show(view: View, action: PlayPauseAction) {
        // Any action other than Play shows the pause icon.
        icon?.setImageResource(if (action == PlayPauseAction.Play) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause)
        icon?.visibility = View.VISIBLE
        // The pending hide is cancelled before a new one is posted, so a second press restarts the
        // wait. For example, presses at 0 and 500 ms leave the icon showing until 1300 ms, not 800
        // ms.
        view.removeCallbacks(hideIcon)
        view.postDelayed(hideIcon, 800L)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After this, a hide that is still posted finds no icon and changes nothing.
        icon = null
    }
}
