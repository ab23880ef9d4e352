package com.ixdezo.tv.util.extension

import actions.PlaybackEvent
import analytics.PlayerEventTracker
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ixdezo.tv.R
import controls.ControlButton
import seek.PlaybackSeekBar
import seek.SeekBarPresenter

private const val FOCUS_BAR_TAG = "focus_bar"

fun applySeekBarStyle(seekBar: PlaybackSeekBar, context: Context) {
    seekBar.max = SeekBarPresenter.MAX_PROGRESS
    seekBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.player_progress))
    seekBar.secondaryProgressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.player_buffered))
}

fun bindClick(view: View, control: ControlButton, eventTracker: PlayerEventTracker?) {
    view.setOnClickListener {
        eventTracker?.track(PlaybackEvent.ControlClicked(control.action))
        control.onClick()
    }
}

/** A toggleable control flips its active state before its click runs. */
fun bindToggleClick(view: View, control: ControlButton, eventTracker: PlayerEventTracker?) {
    view.setOnClickListener {
        control.setActive(!view.isActivated)
        eventTracker?.track(PlaybackEvent.ControlClicked(control.action))
        control.onClick()
    }
}

/** While the control has focus, the bar inflated from [layout] stands under it; one bar at a time in [root]. */
fun setupFocusBar(view: View, control: ControlButton, root: ViewGroup, layout: Int, context: Context) {
    view.setOnFocusChangeListener { _, hasFocus ->
        clearFocusBar(root)
        if (hasFocus) showFocusBar(control.focusView, root, view.id, layout)
    }
}

fun showFocusBar(focusView: ViewGroup, root: ViewGroup, id: Int, layout: Int) {
    val bar = LayoutInflater.from(root.context).inflate(layout, focusView, false)
    bar.tag = FOCUS_BAR_TAG
    bar.labelFor = id
    // The bar takes its control's width, so that the control's cell keeps its place in the row.
    bar.layoutParams.width = ViewCompat.requireViewById<View>(root, id).width
    focusView.addView(bar)
}

fun clearFocusBar(root: ViewGroup) {
    root.findViewWithTag<View>(FOCUS_BAR_TAG)?.let { (it.parent as? ViewGroup)?.removeView(it) }
}
