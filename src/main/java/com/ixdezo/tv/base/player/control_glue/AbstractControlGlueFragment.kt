/*
 * Hosts the on-screen player controls: a seek bar, a row of control buttons and an info area, all
 * inflated into one root layout and driven by a player adapter. Player callbacks flow from the
 * adapter listener into the seek bar presenter, which writes back through the SeekBarView setters,
 * while SeekController moves the player during a scrub. Key presses on the buttons and the seek
 * bar are first reported to the view model and the timer manager, then either consumed, passed on
 * or handed to the hot-key interceptor. The order of setup matters: the adapter, initial seek data
 * and listeners must be set before onCreate, and subclasses fill the control list in
 * setupControlsView before focus bars, clicks and key handling are bound.
 */
package com.ixdezo.tv.base.player.control_glue

import actions.PlaybackEvent
import actions.ButtonAction
import analytics.PlayerEventTracker
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.leanback.widget.PlaybackSeekUi
import com.readysetinterview.my.R
import com.ixdezo.android.domain.model.asset.isEpisode
import com.ixdezo.tv.base.BaseFragment
import com.ixdezo.tv.base.player.ControlGlueTimerManager
import com.ixdezo.tv.base.player.adapter.BasePlayerAdapter
import com.ixdezo.tv.base.player.adapter.PlayerControls
import com.ixdezo.tv.ui.live.control.LiveControlGlueFragment
import com.ixdezo.tv.ui.vod.control.VideoPlaybackControlGlueFragment
import com.ixdezo.tv.util.extension.applySeekBarStyle
import com.ixdezo.tv.util.extension.bindClick
import com.ixdezo.tv.util.extension.bindToggleClick
import com.ixdezo.tv.util.extension.clearFocusBar
import com.ixdezo.tv.util.extension.collectWhenStarted
import com.ixdezo.tv.util.extension.setupFocusBar
import com.ixdezo.tv.util.extension.showFocusBar
import controlglue.PlayerEvent
import controls.ControlButton
import databinding.ControlGlueBinding
import databinding.SeekBarBinding
import dependencies.ControlGlueComponents
import dismiss.ControlGlueDismissListener
import input.UserInput
import listener.ControlGlueListener
import overlay.ControlsOverlay
import playback.PlaybackDataHolder
import seek.SeekBarPresenter
import seek.SeekBarView
import seekdata.SeekDataProvider
import seekevents.SeekListener
import state.ControlGlueEvent
import state.ControlGlueMode
import state.ControlGlueState
import timber.log.Timber
import tv.oneplusone.core.ui.tv.domain.interceptors.HotKeyInterceptor
import viewutils.setVisibleOrGone
import viewutils.setVisibleOrInvisible

abstract class AbstractControlGlueFragment<VM : ControlGlueViewModel> : BaseFragment(),
    PlayerControls,
    SeekBarView,
    ControlsOverlay {

    /**
     * Must be set through setBasePlayerAdapter before onCreate; otherwise onAttached and the
     * listener registration there are skipped.
     */
    override var playerAdapter: BasePlayerAdapter? = null
    /**
     * Gates togglePlayPause and, through SeekController.isSeekEnabled, whether the seek bar allows
     * seeking; false until setPlaybackControlEnabled(true).
     */
    private var playbackControlEnabled: Boolean = false
    private var glueListener: ControlGlueListener? = null
    private var dismissListener: ControlGlueDismissListener? = null
    private var eventTracker: PlayerEventTracker? = null
    private var seekCallback: SeekListener? = null
    /**
     * Read once in initSeekController during onCreate, so it must be set before then; when null a
     * fresh SeekDataProvider is used.
     */
    private var initialState: SeekDataProvider? = null

    private var rootBinding: ControlGlueBinding? = null
    private var viewBinding: SeekBarBinding? = null
    /**
     * Filled by subclasses through getControls(); the list order gives each button the column
     * index used for left and right edge checks.
     */
    private val controls: MutableList<ControlButton> = mutableListOf()
    /**
     * Built at construction so the same listener instance is handed to the adapter in onCreate.
     */
    private val adapterListener = createAdapterListener()
    private val seekController = SeekController()

    protected abstract val viewModel: VM

    /**
     * Called first in setupViews, so every control added to the list here gets a focus bar, a
     * click binding and a key listener; controls added later get none.
     */
    abstract fun setupControlsView()
    abstract fun createInfoView(inflater: LayoutInflater, root: ViewGroup?, state: Bundle?): View?
    abstract fun createControlsView(inflater: LayoutInflater, root: ViewGroup?, state: Bundle?): View?
    abstract fun getInitialMode(): ControlGlueMode
    /**
     * Called on every presenter, timer or data-holder lookup and already during onCreate, so it
     * must work before the view exists.
     */
    abstract fun getComponents(): ControlGlueComponents
    abstract fun applyMode(mode: ControlGlueMode)
    abstract fun getInterceptor(): HotKeyInterceptor?
    abstract fun isSeekEnabled(): Boolean
    /**
     * The seek bar key listener passes only DPAD_LEFT or DPAD_RIGHT here, even when minus, plus,
     * rewind or fast-forward was pressed.
     */
    abstract fun notifySeek(keyCode: Int)

    /**
     * An override that does not assign viewBinding leaves every seek bar setter and listener in
     * this class with nothing to act on, since they all go through viewBinding.
     */
    open fun createSeekBarView(inflater: LayoutInflater, root: ViewGroup?, state: Bundle?): View? {
        viewBinding = SeekBarBinding.inflate(inflater, root, false)
        return viewBinding?.root
    }

    /**
     * The SeekBarView setters below are what the presenter calls back; each does nothing while the
     * seek bar binding is absent.
     */
    override fun setPositionTime(time: String) {
        viewBinding?.positionTime?.text = time
    }

    override fun setDurationTime(time: String) {
        viewBinding?.durationTime?.text = time
    }

    override fun setLiveProgress(progress: Int) {
        viewBinding?.seekBar?.setLiveProgress(progress)
    }

    override fun setSecondaryProgress(buffer: Int) {
        viewBinding?.seekBar?.setSecondaryProgress(buffer)
    }

    override fun setProgress(progress: Int) {
        viewBinding?.seekBar?.setProgress(progress)
    }

    override fun updateSeekIndicators(backward: Boolean, forward: Boolean) {
        viewBinding?.seekBar?.updateIndicators(backward, forward)
    }

    /**
     * The info, controls and seek bar views are only created and added when a container is given;
     * without one only the empty root layout is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootBinding = ControlGlueBinding.inflate(inflater, container, false)

        container?.let {
            createInfoView(inflater, container, savedInstanceState)?.let { view -> rootBinding?.infoContainer?.addView(view.rootView) }
            createControlsView(inflater, container, savedInstanceState)?.let { view -> rootBinding?.controlsContainer?.addView(view.rootView) }
            createSeekBarView(inflater, container, savedInstanceState)?.let { view -> rootBinding?.seekBarContainer?.addView(view.rootView) }
        }

        return rootBinding?.root
    }

    /**
     * observeData needs viewLifecycleOwner, so it runs here; applyMode runs after the views and
     * seek bar are set up, and onViewReady is sent last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        setupViews()
        setupSeekBar()
        applyMode(getInitialMode())
        glueListener?.onViewReady()
    }

    fun setGlueListener(listener: ControlGlueListener?) {
        glueListener = listener
    }

    fun setEventTracker(eventTracker: PlayerEventTracker?) {
        this.eventTracker = eventTracker
    }

    fun setInitialState(initialState: SeekDataProvider) {
        this.initialState = initialState
    }

    /**
     * The seek presenter is wired before the adapter listener is set, so the first adapter
     * callbacks already find a presenter with a view and client.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSeekController()
        playerAdapter?.onAttached()
        playerAdapter?.setListener(adapterListener)
    }

    fun setBasePlayerAdapter(basePlayerAdapter: BasePlayerAdapter) {
        playerAdapter = basePlayerAdapter
    }

    fun setPlaybackControlEnabled(enabled: Boolean) {
        playbackControlEnabled = enabled
    }

    fun isPlaybackControlEnabled(): Boolean = playbackControlEnabled

    override fun onPlaybackChanged(isInPlayback: Boolean) {
        viewBinding?.seekBar?.setPlaybackState(isInPlayback)
    }

    /**
     * The adapter is detached before the callbacks are dropped; dismissListener and the adapter
     * reference itself are kept.
     */
    override fun onDestroy() {
        playerAdapter?.onDetached()
        seekCallback = null
        eventTracker = null
        glueListener = null
        super.onDestroy()
    }

    fun setSeekListener(listener: SeekListener?) {
        seekCallback = listener
    }

    /**
     * Connects the presenter to this fragment as view, to seekController as client, and to
     * isPlaying for the playing state; all four setters run on each onCreate.
     */
    private fun initSeekController() {
        getSeekBarPresenter().setDataProvider(initialState ?: SeekDataProvider())
        getSeekBarPresenter().setView(this)
        getSeekBarPresenter().setClient(seekController)
        getSeekBarPresenter().setPlayingProvider { isPlaying() }
    }

    private fun setupViews() {
        setupControlsView()
        setupFocusBars()
        setupClickListeners()
        setupControlFocus()
    }

    /**
     * Open so subclasses can change the seek bar setup; the key and focus listeners here are the
     * seek bar's only key handling.
     */
    open fun setupSeekBar() {
        styleSeekBar()
        setupKeyListener()
        setupSeekBarFocusListener()
    }

    open fun styleSeekBar() {
        viewBinding?.seekBar?.let {
            applySeekBarStyle(it, requireContext())
        }
    }

    // Live streams report their duration as is, other content the time left until the end.
    private fun getPositionOffset(): Long {
        return if (this is LiveControlGlueFragment) {
            getDuration()
        } else {
            getDuration() - getCurrentPosition()
        }
    }

    /**
     * Events are collected only while the view lifecycle is started, and each one goes through
     * onDataUpdated.
     */
    private fun observeData() {
        getTimerManager().events.collectWhenStarted(viewLifecycleOwner) { state ->
            onDataUpdated(state)
        }
    }

    private fun getTimerManager(): ControlGlueTimerManager = getComponents().timerManager

    fun getSeekBarPresenter(): SeekBarPresenter = getComponents().seekBarPresenter

    fun getPlaybackDataHolder(): PlaybackDataHolder = getComponents().playbackDataHolder

    private fun updateBufferedPosition() {
        getSeekBarPresenter().setBufferedPosition(getBufferedPosition())
    }

    /**
     * The duration is left alone during a scrub so the bar scale does not change under the user;
     * before preparation it is set to -1.
     */
    private fun updateTiming() {
        if (!getSeekBarPresenter().isSeeking()) {
            getSeekBarPresenter().setDuration(if (isPrepared()) getDuration() else -1L)
        }
        if (getSeekBarPresenter().client != null) {
            viewBinding?.seekBar?.setSeekEnabled(getSeekBarPresenter().client?.isSeekEnabled() ?: false)
        }
    }

    /**
     * Called on each play-state change from the adapter.
     */
    private fun updatePlaybackUi() {
        viewBinding?.seekBar?.setPlaybackState(isPlaying())
        updateProgressUpdating(isPlaying())
    }

    /**
     * While paused, the position is refreshed once and progress updates stay on only if a scrub is
     * running; while playing they are always on.
     */
    private fun updateProgressUpdating(isPlaying: Boolean) {
        if (!isPlaying) {
            updateCurrentPosition()
            playerAdapter?.setProgressUpdatingEnabled(getSeekBarPresenter().isSeeking())
        } else {
            playerAdapter?.setProgressUpdatingEnabled(true)
        }
    }

    /**
     * Only the VOD subclass gets remaining time; -1 is sent until the player is prepared.
     */
    private fun updateVodPosition() {
        if (this is VideoPlaybackControlGlueFragment) {
            getSeekBarPresenter().setRemainingTime(if (isPrepared()) getPositionOffset() else -1L)
        }
    }

    private fun isLive(): Boolean = this is LiveControlGlueFragment

    private fun isControlGlueInactive(): Boolean = getTimerManager().state == ControlGlueState.Inactive

    /**
     * Back and escape do not count as user interaction, so they do not restart the timer that
     * hides the controls.
     */
    private fun handleKeyEvents(keyCode: Int) {
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
            getTimerManager().onUserInteraction(isPlaying())
        }
    }

    /**
     * shouldShowControls can only be true for a forward seek on live content that the presenter
     * reports as at the live position.
     */
    private fun updatePlayerState(isForward: Boolean) {
        val shouldShowControls = if (isForward && isLive()) getSeekBarPresenter().isLivePosition() else false
        viewModel.onSeekStateChanged(getSeekBarPresenter().isSeeking(), shouldShowControls)
    }

    /**
     * Wrapped in runCatching so a failure such as calling requireContext while detached is only
     * logged.
     */
    fun updateFavoritesControls(
        favorited: Boolean,
        animate: Boolean = true,
    ) {
        runCatching {
            val control = controls.firstOrNull { it is ControlButton.Favorites }
            // This compares against isFavorite before it is updated below, so isChanged is true
            // only when the favorited state actually changes, and only then is the focus bar
            // redrawn.
            val isUnchanged = (control as? ControlButton.Favorites)?.isFavorite == favorited
            // For example, a stored isFavorite of false with favorited true gives isChanged true.
            val isChanged = !isUnchanged
            val title = requireContext().getString(
                if (favorited) {
                    com.revenuecat.purchases.capacitor.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small
                } else {
                    com.revenuecat.purchases.capacitor.R.style.Base_TextAppearance_AppCompat_SearchResult_Title
                },
            )
            val drawable = AppCompatResources.getDrawable(
                requireContext(),
                if (favorited) {
                    R.id.src_over
                } else {
                    R.id.standard
                },
            )

            // A drawable is always passed here, so updateButtonControls never swaps the focused
            // background for this control.
            updateButtonControls(
                control = control,
                isActive = favorited,
                action = ButtonAction.Main.Favorite(animate, favorited),
                title = title,
                drawable = drawable,
            )
            (control as? ControlButton.Favorites)?.isFavorite = favorited
            updateFocusedLayout(isChanged, control)
        }.onFailure {
            Timber.e("updateFavoritesControls, exception = $it")
        }
    }

    /**
     * Returns true, consuming the key, only while the fragment is added, after asking the timer
     * manager to show the controls.
     */
    private fun handleBack(): Boolean {
        return if (isAdded) {
            getTimerManager().showControlGlue()
            true
        } else {
            false
        }
    }

    // While the controls are inactive only back/escape hides them; select keys pass through, the rest is consumed.
    private fun handleKey(keyCode: Int): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
            return keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER
        }
        return handleBack()
    }

    /**
     * The toggle or plain binding is chosen per control by isToggleable; both get the tracker
     * present at setup time.
     */
    open fun setupClickListeners() {
        controls.forEach { control ->
            if (control.isToggleable) {
                bindToggleClick(
                    view = control.button,
                    control = control,
                    eventTracker = eventTracker,
                )
            } else {
                bindClick(
                    view = control.button,
                    control = control,
                    eventTracker = eventTracker,
                )
            }
        }
    }

    /**
     * Does nothing while the root binding is absent; uses the same layout resource id as
     * updateFocusedLayout.
     */
    open fun setupFocusBars() = controls.forEach { control ->
        rootBinding?.root?.also {
            setupFocusBar(
                view = control.button,
                control = control,
                root = it,
                layout = 2131427561,
                context = requireContext(),
            )
        }
    }

    fun getGlueListener(): ControlGlueListener? = glueListener

    protected fun getBinding(): SeekBarBinding? = viewBinding

    fun getSeekCallback(): SeekListener? = seekCallback

    /**
     * Invisible rather than gone, so the control row keeps its space in the layout.
     */
    override fun setHiddenMode(isHiddenMode: Boolean) {
        rootBinding?.controlsContainer?.let {
            setVisibleOrInvisible(it, !isHiddenMode)
        }
        glueListener?.onHiddenModeChanged(isHiddenMode)
    }

    /**
     * Column 0 is the first button; consuming DPAD_LEFT there keeps focus from leaving the row.
     */
    private fun isLeftmost(index: Int): Boolean {
        return index == 0
    }

    // Whether the control at [index] is the last visible one.
    private fun isRightmost(index: Int): Boolean {
        val lastVisibleIndex = controls.indexOfLast { it.button.isVisible }
        return controls[index] == controls.getOrNull(lastVisibleIndex)
    }

    /**
     * Each adapter callback is routed to the matching presenter or UI update; position changes
     * also refresh the remaining time for VOD.
     */
    private fun createAdapterListener() = object : BasePlayerAdapter.Listener {
        override fun onVideoSizeChanged(width: Int, height: Int) {
            getGlueListener()?.onVideoSizeChanged(width, height)
        }

        override fun onBufferedPositionChanged() {
            updateBufferedPosition()
        }

        override fun onCurrentPositionChanged() {
            updateCurrentPosition()
            updateVodPosition()
        }

        override fun onPlayCompleted() {
            this@AbstractControlGlueFragment.onPlayCompleted()
        }

        override fun onDurationChanged() {
            updateTiming()
        }

        override fun onPlayStateChanged() {
            updatePlaybackUi()
        }

        override fun onPreparedStateChanged() {
            updateTiming()
        }
    }

    /**
     * While the controls are inactive the key goes only to handleKey and is not reported to the
     * view model or timer.
     */
    private fun handleButtonKey(
        col: Int,
        hotKeyInterceptor: HotKeyInterceptor?,
        view: View,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        if (isControlGlueInactive()) {
            return handleKey(event.keyCode)
        }
        viewModel.dispatch(UserInput.Key(event))
        handleKeyEvents(keyCode)
        // A true result consumes the key: DPAD_UP never moves focus out of the row, left and right
        // are consumed only at the row edges, and enter, center and down fall through to default
        // handling.
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                // ACTION_UP of back is consumed without calling handleBack, so it runs once per
                // press.
                if (event.action == KeyEvent.ACTION_UP) return true
                handleBack()
            }
            KeyEvent.KEYCODE_ENTER -> false
            KeyEvent.KEYCODE_DPAD_UP -> true
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER -> false
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (event.action == KeyEvent.ACTION_UP) return true
                isLeftmost(col)
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (event.action == KeyEvent.ACTION_UP) return true
                isRightmost(col)
            }
            else -> hotKeyInterceptor?.interceptKey(event) ?: false
        }
    }

    fun togglePlayPause() {
        // This does nothing unless enabled through setPlaybackControlEnabled;
        // SeekController.isSeekEnabled follows the same flag.
        if (playbackControlEnabled) {
            // The event is chosen from the state before toggling, so Pause is tracked when
            // pausing.
            eventTracker?.track(if (isPlaying()) PlaybackEvent.Pause else PlaybackEvent.Play)
            if (isPlaying()) {
                pause()
            } else {
                play()
            }
            // Re-reads isPlaying after the call so the seek bar shows the new state.
            viewBinding?.seekBar?.setPlaybackState(isPlaying())
        }
    }

    /**
     * During a scrub, select commits the position through stopSeeking instead of toggling
     * playback.
     */
    fun handleSelect() {
        if (getSeekBarPresenter().isSeeking()) {
            setPlaybackPosition(false)
            return
        }
        togglePlayPause()
    }

    /**
     * Redraws only when the favorited state changed and the changed button currently has focus;
     * the old focus bar is cleared first.
     */
    private fun updateFocusedLayout(
        isChanged: Boolean,
        control: ControlButton?,
    ) {
        if (control == null || !isChanged) return
        if (requireActivity().currentFocus?.id == control.button.id) {
            rootBinding?.root?.also {
                clearFocusBar(it)
                showFocusBar(
                    focusView = control.focusView,
                    root = it,
                    id = control.button.id,
                    layout = 2131427561,
                )
            }
        }
    }

    /**
     * The button's state, action and title are always updated; the background is changed only when
     * the button is focused and no drawable is passed, and a passed drawable is set as the start
     * compound drawable.
     */
    protected fun updateButtonControls(
        control: ControlButton?,
        isActive: Boolean,
        action: ButtonAction,
        title: String? = null,
        drawable: Drawable? = null,
        inactiveBackground: Int = R.id.disjoint,
    ) {
        control?.also {
            Timber.d("AbstractControlGlueFragment updateButtonControls(),  $control")
            it.setActive(isActive)
            it.setAction(action)
            if (title != null) it.setTitle(title)
            // A background is picked only for a focused button: the active one when isActive is
            // true, inactiveBackground otherwise.
            val backgroundFocused = when {
                control.button.isFocused && isActive -> {
                    AppCompatResources.getDrawable(requireContext(), R.id.disablePostScroll)
                }
                control.button.isFocused && !isActive -> {
                    AppCompatResources.getDrawable(requireContext(), inactiveBackground)
                }
                else -> null
            }

            if (backgroundFocused != null && drawable == null) {
                control.button.setBackgroundDrawable(backgroundFocused)
            }
            if (drawable != null) {
                control.button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }
    }

    /**
     * Episodes, Live and Status pass R.id.disableScroll as the inactive background; Seek and
     * Volume keep the default.
     */
    fun updateEpisodesControls(episodes: Boolean) {
        val control = controls.firstOrNull { it is ControlButton.Episodes }
        updateButtonControls(
            control = control,
            isActive = episodes,
            action = ButtonAction.Extra.Episodes(episodes),
            inactiveBackground = R.id.disableScroll,
        )
    }

    fun updateLiveControls(live: Boolean) {
        val control = controls.firstOrNull { it is ControlButton.Live }
        updateButtonControls(
            control = control,
            isActive = live,
            action = ButtonAction.Extra.Live(live),
            inactiveBackground = R.id.disableScroll,
        )
    }

    fun updateSeekControls(seek: Boolean) {
        val control = controls.firstOrNull { it is ControlButton.Seek }
        updateButtonControls(control, seek, ButtonAction.Main.Seek(seek))
    }

    fun updateVolumeControls(volume: Boolean) {
        val control = controls.firstOrNull { it is ControlButton.Volume }
        updateButtonControls(control, volume, ButtonAction.Extra.Volume(volume))
    }

    fun updateStatusControls(status: Boolean) {
        val control = controls.firstOrNull { it is ControlButton.Status }
        updateButtonControls(
            control = control,
            isActive = status,
            action = ButtonAction.Main.Status(status),
            inactiveBackground = R.id.disableScroll,
        )
    }

    /**
     * True only when both the control row and the seek bar root are VISIBLE; false while either
     * binding is absent.
     */
    fun isControlsVisible(): Boolean {
        return rootBinding?.controlsContainer?.visibility == View.VISIBLE &&
            viewBinding?.root?.visibility == View.VISIBLE
    }

    protected fun getControls() = controls

    /**
     * Each button's list index becomes its column, and the interceptor is fetched once per button
     * at setup time.
     */
    private fun setupControlFocus() {
        controls.forEachIndexed { index, control ->
            showControlFocused(
                button = control.button,
                hotKeyInterceptor = getInterceptor(),
                col = index,
            )
        }
    }

    private fun showControlFocused(
        button: AppCompatButton,
        hotKeyInterceptor: HotKeyInterceptor?,
        col: Int,
    ) {
        button.setOnKeyListener { view, keyCode, event ->
            handleButtonKey(
                col = col,
                hotKeyInterceptor = hotKeyInterceptor,
                view = view,
                keyCode = keyCode,
                event = event,
            )
        }
    }

    /**
     * Ends the presenter's scrub, passing on whether the seek bar is shown.
     */
    fun setPlaybackPosition(isSeekBarShown: Boolean) {
        getSeekBarPresenter().stopSeeking(isSeekBarShown)
    }

    /**
     * The controls row is dimmed to half opacity while the seek bar has focus and restored when it
     * loses it.
     */
    private fun setupSeekBarFocusListener() {
        viewBinding?.seekBar?.setOnFocusChangeListener { _, hasFocus ->
            val alpha = if (hasFocus) 0.5f else 1.0f
            viewBinding?.seekBar?.setPlaybackState(isPlaying())
            rootBinding?.controlsContainer?.alpha = alpha
        }
    }

    /**
     * Here the timer is notified before the view model, the reverse of the button handler.
     */
    private fun setupKeyListener() {
        viewBinding?.seekBar?.setOnKeyListener { _, keyCode, event ->
            handleKeyEvents(keyCode)
            viewModel.dispatch(UserInput.Key(event))
            when (keyCode) {
                KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_BACK -> {
                    // A scrub in progress is ended on the release of back; the key is consumed on
                    // both actions whenever handleBack succeeds.
                    if (event.action == KeyEvent.ACTION_UP && getSeekBarPresenter().isSeeking()) {
                        setPlaybackPosition(viewBinding?.seekBar?.isAccessibilityFocused == false)
                    }
                    handleBack()
                }
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                    // The press toggles playback and is not consumed; the release is consumed only
                    // when it ends a running scrub.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        togglePlayPause()
                        return@setOnKeyListener false
                    }
                    if (!getSeekBarPresenter().isSeeking()) {
                        return@setOnKeyListener false
                    }
                    if (event.action == KeyEvent.ACTION_UP) {
                        setPlaybackPosition(false)
                    }
                    true
                }
                KeyEvent.KEYCODE_MINUS,
                KeyEvent.KEYCODE_MEDIA_REWIND,
                KeyEvent.KEYCODE_DPAD_LEFT,
                -> {
                    // Seeking happens on ACTION_DOWN only, and both actions are consumed so focus
                    // stays on the seek bar.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        updatePlayerState(false)
                        getSeekBarPresenter().seekBackward()
                        notifySeek(KeyEvent.KEYCODE_DPAD_LEFT)
                    }
                    true
                }
                KeyEvent.KEYCODE_PLUS,
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                KeyEvent.KEYCODE_DPAD_RIGHT,
                -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        updatePlayerState(true)
                        val seekEnabled = isSeekEnabled()
                        getSeekBarPresenter().seekForward(seekEnabled, requireContext())
                        notifySeek(KeyEvent.KEYCODE_DPAD_RIGHT)
                    }
                    true
                }
                // Up is consumed only during a scrub, which keeps focus on the bar until the seek
                // is committed.
                KeyEvent.KEYCODE_DPAD_UP -> getSeekBarPresenter().isSeeking()
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Down always notifies the listener on press; the VOD subclass consumes that
                    // press, others consume down only while scrubbing.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        glueListener?.onNavigateDown(keyCode)
                        if (this@AbstractControlGlueFragment is VideoPlaybackControlGlueFragment) {
                            return@setOnKeyListener true
                        }
                    }
                    getSeekBarPresenter().isSeeking()
                }
                else -> getInterceptor()?.interceptKey(event) ?: false
            }
        }
    }

    /**
     * Any event other than Hide makes the root focusable again, and mode changes are applied only
     * while the fragment is attached.
     */
    private fun onDataUpdated(state: ControlGlueEvent) {
        // A hidden overlay is dismissed and takes no focus until it is shown again.
        if (state is PlayerEvent.Hide) dismissListener?.onDismiss() else setInteractive(true)
        if (state is ControlGlueEvent.ModeChanged && isAdded) {
            applyMode(state.mode)
        }
    }

    /**
     * Skipped during a scrub so player updates do not move the thumb under the user; -1 is sent
     * before preparation.
     */
    open fun updateCurrentPosition() {
        if (!getSeekBarPresenter().isSeeking()) {
            getSeekBarPresenter().setCurrentPosition(if (isPrepared()) getCurrentPosition() else -1L)
        }
    }

    open fun onPlayCompleted() {}

    // Episode-only controls are kept out unless the current asset is an episode; volume is always left out.
    private fun filterControls(forEpisode: Boolean): List<ControlButton> {
        return controls.filter {
            when (it) {
                is ControlButton.Volume -> false
                is ControlButton.Episodes -> forEpisode
                is ControlButton.Live -> forEpisode
                else -> true
            }
        }
    }

    /**
     * Uses invisible, not gone, so hiding keeps the layout size.
     */
    fun setControlsVisible(isVisible: Boolean) {
        rootBinding?.controlsContainer?.let {
            setVisibleOrInvisible(it, isVisible)
        }
        viewBinding?.root?.let {
            setVisibleOrInvisible(it, isVisible)
        }
    }

    fun setDismissListener(listener: ControlGlueDismissListener?) {
        dismissListener = listener
    }

    /**
     * FOCUS_BLOCK_DESCENDANTS stops every child, including the buttons and seek bar, from taking
     * focus.
     */
    fun setInteractive(interactive: Boolean) {
        rootBinding?.root?.descendantFocusability =
            if (interactive) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    fun setBackgroundVisible(isVisible: Boolean) {
        // Drawable alpha runs 0 to 255; nothing changes when the root has no background.
        rootBinding?.root?.background?.alpha = if (isVisible) 255 else 0
    }

    fun setSubtitlesAvailable(available: Boolean) {
        controls.filterIsInstance<ControlButton.Subtitles>().forEach { setVisibleOrGone(it.button, available) }
    }

    /**
     * Subtitles buttons are in the filtered list, so this also sets their visibility regardless of
     * setSubtitlesAvailable.
     */
    fun setAdapterVisible(visible: Boolean) {
        rootBinding?.infoContainer?.let {
            setVisibleOrGone(it, visible)
        }
        rootBinding?.seekBarContainer?.let {
            setVisibleOrGone(it, visible)
        }
        // A missing playback data value or asset type counts as not an episode.
        val isEpisodeAsset = getPlaybackDataHolder().playbackData.value?.assetType
            ?.let { isEpisode(it) } ?: false
        filterControls(isEpisodeAsset).forEach {
            setVisibleOrGone(it.button, visible)
        }
    }

    /**
     * PlaybackSeekUi client that the presenter drives during a scrub; it moves the player and
     * reports start, move and finish to the seek listener.
     */
    inner class SeekController : PlaybackSeekUi.Client() {

        /**
         * Captured in onSeekStarted and read in onSeekFinished to decide whether to resume
         * playback.
         */
        private var wasPaused: Boolean = false
        private var offsetMillis: Long = 0
        private var lastPosition: Long = 0
        private var seekInProgress: Boolean = false

        /**
         * Tied to playbackControlEnabled, so seeking stays off until playback control is enabled.
         */
        override fun isSeekEnabled(): Boolean = isPlaybackControlEnabled()

        /**
         * A cancelled seek jumps back to offsetMillis, the position saved in onSeekStarted; every
         * onSeekPositionChanged call has already moved the player.
         */
        override fun onSeekFinished(cancelled: Boolean) {
            if (!cancelled) {
                if (lastPosition >= 0L) {
                    seekTo(lastPosition)
                }
            } else {
                if (offsetMillis >= 0L) {
                    seekTo(offsetMillis)
                }
            }
            // A paused player stays paused after the seek: progress updates are turned off and the
            // shown position refreshed once.
            seekInProgress = false
            if (!wasPaused) {
                play()
            } else {
                playerAdapter?.setProgressUpdatingEnabled(false)
                updateCurrentPosition()
            }
            getSeekCallback()?.onSeekFinished()
        }

        /**
         * The player follows every step of the scrub, and the presenter position is set directly
         * to the same value.
         */
        override fun onSeekPositionChanged(pos: Long) {
            seekTo(pos)
            getSeekBarPresenter().setCurrentPosition(pos)
            getSeekCallback()?.onSeekMoved()
        }

        override fun onSeekStarted() {
            seekInProgress = true
            // wasPaused is set to true when playback was already paused as the seek began, so
            // onSeekFinished restarts playback only when it is false.
            wasPaused = !isPlaying()
            // Progress updates are turned on for the duration of the scrub even when playback was
            // paused.
            playerAdapter?.setProgressUpdatingEnabled(true)
            offsetMillis = getCurrentPosition()
            // Reset to -1 at each start, which the non-negative check in onSeekFinished treats as
            // no position to seek to.
            lastPosition = -1L
            getSeekCallback()?.onSeekStarted()
        }
    }
}
