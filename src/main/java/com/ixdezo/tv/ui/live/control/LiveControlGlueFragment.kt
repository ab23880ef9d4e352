package com.ixdezo.tv.ui.live.control

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.ixdezo.tv.R
import com.ixdezo.tv.base.player.adapter.PlayerAdapter
import com.ixdezo.tv.base.player.control_glue.AbstractControlGlueFragment
import com.ixdezo.tv.base.player.control_glue.ControlGlueViewModel
import com.ixdezo.tv.ui.live.fragment.LivePlaybackFragment
import com.ixdezo.tv.util.extension.collectWhenStarted
import controls.ControlButton
import controls.PlayerControlsListener
import controls.addControlButton
import dependencies.ControlGlueComponents
import glue.ControlGlueElement
import listener.ControlGlueListener
import listener.PlayerActionItemListener
import playeraction.PlayerButtonItem
import state.ControlGlueMode
import tv.oneplusone.core.ui.tv.domain.interceptors.HotKeyInterceptor

/**
 * The live screen's control overlay: favourites, live, seek, volume, status and subtitles buttons
 * over the seek bar. Forward seeking stops at the live position.
 */
class LiveControlGlueFragment : AbstractControlGlueFragment<ControlGlueViewModel>() {

    private var components: ControlGlueComponents? = null
    private var controlsListener: PlayerControlsListener? = null
    private var actionListener: PlayerActionItemListener? = null
    private var controlsRow: LinearLayout? = null

    override val viewModel: ControlGlueViewModel by lazy {
        ViewModelProvider(this)[ControlGlueViewModel::class.java]
    }

    override fun getComponents(): ControlGlueComponents = requireNotNull(components)

    override fun getInitialMode() = ControlGlueMode(ControlGlueElement.PlayPause)

    /** Keys that the overlay's controls leave, such as the media keys, go to the hosting live screen. */
    override fun getInterceptor(): HotKeyInterceptor? = (parentFragment as? LivePlaybackFragment)?.let { host ->
        object : HotKeyInterceptor {
            override fun interceptKey(event: KeyEvent) = host.onKey(host.requireView(), event.keyCode, event)
        }
    }

    override fun isSeekEnabled() = !getSeekBarPresenter().isLivePosition()

    override fun notifySeek(keyCode: Int) {
        viewModel.onSeekStateChanged(getSeekBarPresenter().isSeeking(), getSeekBarPresenter().isLivePosition())
    }

    override fun createInfoView(inflater: LayoutInflater, root: ViewGroup?, state: Bundle?): View? = null

    override fun createControlsView(inflater: LayoutInflater, root: ViewGroup?, state: Bundle?): View =
        LinearLayout(inflater.context).also { controlsRow = it }

    override fun setupControlsView() {
        val row = controlsRow ?: return
        getControls() += listOf(
            addControlButton(row, R.string.player_control_favorites, ControlButton::Favorites).apply {
                onClick = { updateFavoritesControls(!isFavorite) }
            },
            addControlButton(row, R.string.player_control_live, ControlButton::Live).apply {
                onClick = { seekTo(getDuration()) }
            },
            addControlButton(row, R.string.player_control_seek, ControlButton::Seek).apply {
                onClick = { getBinding()?.seekBar?.requestFocus() }
            },
            addControlButton(row, R.string.player_control_volume, ControlButton::Volume),
            addControlButton(row, R.string.player_control_status, ControlButton::Status),
            addControlButton(row, R.string.player_control_subtitles, ControlButton::Subtitles),
        )
        // The playback screen handles the buttons that act beyond the overlay.
        getControls().filter { it is ControlButton.Volume || it is ControlButton.Status || it is ControlButton.Subtitles }
            .forEach { control ->
                control.onClick = { actionListener?.onItemClicked(PlayerButtonItem(control.button.id, control.button.isEnabled)) }
            }
    }

    /** Content mode hides the control row; the other modes focus their control. */
    override fun applyMode(mode: ControlGlueMode) {
        setHiddenMode(mode.focused == ControlGlueElement.Content)
        when (mode.focused) {
            ControlGlueElement.Default -> getControls().firstOrNull()?.button?.requestFocus()
            ControlGlueElement.PlayPause, ControlGlueElement.Progress -> getBinding()?.seekBar?.requestFocus()
            ControlGlueElement.Content -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.seekState().collectWhenStarted(viewLifecycleOwner) {
            updateSeekControls(it.isSeeking)
            updateLiveControls(it.isAtLive)
        }
        viewModel.keyPresses().collectWhenStarted(viewLifecycleOwner) { controlsListener?.onKeyPressed(it) }
    }

    companion object {
        /** An overlay over [adapter] that reports to the playback screen's listeners. */
        fun newInstance(
            adapter: PlayerAdapter,
            components: ControlGlueComponents,
            actionListener: PlayerActionItemListener?,
            controlsListener: PlayerControlsListener?
        ) = LiveControlGlueFragment().apply {
            this.components = components
            this.actionListener = actionListener
            this.controlsListener = controlsListener
            setBasePlayerAdapter(adapter)
            setPlaybackControlEnabled(true)
            setGlueListener(object : ControlGlueListener {
                override fun onViewReady() = components.timerManager.showControlGlue()

                override fun onHiddenModeChanged(isHiddenMode: Boolean) {
                    controlsListener?.onControlsVisibilityChanged(!isHiddenMode)
                }

                override fun onVideoSizeChanged(width: Int, height: Int) {
                    controlsListener?.onVideoSizeChanged(width, height)
                }
            })
        }
    }
}
