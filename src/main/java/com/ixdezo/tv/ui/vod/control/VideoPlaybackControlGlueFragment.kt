/*
 * Fills in the abstract control overlay's hooks. The overlay starts focused on play/pause and
 * takes its dependencies from setComponents. createControlsView creates the controls row and keeps
 * it, so that setupControlsView can fill it; if setup runs before the row exists, nothing is
 * added. applyMode switches to hidden mode while content has focus, and otherwise moves focus to
 * the first control or to the seek bar.
 */
package com.ixdezo.tv.ui.vod.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.ixdezo.tv.R
import com.ixdezo.tv.base.player.control_glue.AbstractControlGlueFragment
import com.ixdezo.tv.base.player.control_glue.ControlGlueViewModel
import controls.ControlButton
import controls.addControlButton
import dependencies.ControlGlueComponents
import glue.ControlGlueElement
import state.ControlGlueMode
import tv.oneplusone.core.ui.tv.domain.interceptors.HotKeyInterceptor

/**
 * The video-on-demand control overlay: favourites, episodes, seek, volume, status and subtitles
 * buttons over a seek bar that shows the time left.
 */
class VideoPlaybackControlGlueFragment : AbstractControlGlueFragment<ControlGlueViewModel>() {

    private var components: ControlGlueComponents? = null
    private var controlsRow: LinearLayout? = null

    override val viewModel: ControlGlueViewModel by lazy {
        ViewModelProvider(this)[ControlGlueViewModel::class.java]
    }

    fun setComponents(components: ControlGlueComponents) {
        this.components = components
    }

    /**
     * Throws IllegalArgumentException if setComponents has not been called before the components
     * are asked for.
     */
    override fun getComponents(): ControlGlueComponents = requireNotNull(components)

    override fun getInitialMode() = ControlGlueMode(ControlGlueElement.PlayPause)

    override fun getInterceptor(): HotKeyInterceptor? = null

    override fun isSeekEnabled() = true

    override fun notifySeek(keyCode: Int) {
        // Passes the presenter's current seeking flag and a fixed false. The key code is not used.
        viewModel.onSeekStateChanged(getSeekBarPresenter().isSeeking(), false)
    }

    override fun createInfoView(inflater: LayoutInflater, root: ViewGroup?, state: Bundle?): View? = null

    override fun createControlsView(inflater: LayoutInflater, root: ViewGroup?, state: Bundle?): View =
        LinearLayout(inflater.context).also { controlsRow = it }

    override fun setupControlsView() {
        val row = controlsRow ?: return
        getControls() += listOf(
            addControlButton(row, R.string.player_control_favorites, ControlButton::Favorites).apply {
                // isFavorite here is the Favorites control's own flag, so each click asks for the
                // opposite of the stored value.
                onClick = { updateFavoritesControls(!isFavorite) }
            },
            addControlButton(row, R.string.player_control_episodes, ControlButton::Episodes),
            addControlButton(row, R.string.player_control_seek, ControlButton::Seek).apply {
                // Moves focus to the seek bar. Nothing happens while the binding or the seek bar
                // is null.
                onClick = { getBinding()?.seekBar?.requestFocus() }
            },
            addControlButton(row, R.string.player_control_volume, ControlButton::Volume),
            addControlButton(row, R.string.player_control_status, ControlButton::Status),
            addControlButton(row, R.string.player_control_subtitles, ControlButton::Subtitles),
        )
    }

    override fun applyMode(mode: ControlGlueMode) {
        setHiddenMode(mode.focused == ControlGlueElement.Content)
        when (mode.focused) {
            // Focuses the first entry of getControls and does nothing when the list is empty.
            ControlGlueElement.Default -> getControls().firstOrNull()?.button?.requestFocus()
            ControlGlueElement.PlayPause, ControlGlueElement.Progress -> getBinding()?.seekBar?.requestFocus()
            ControlGlueElement.Content -> Unit
        }
    }
}
