/*
 * Provides the shared base for a TV playback screen: it attaches the player from
 * exoPlayerController to the layout's PlayerView, builds a control-glue child fragment around a
 * MediaPlayerAdapter, and turns remote keys, player action events, dialog results and failures
 * into view-model calls, router dialogs or view changes. Setup follows the fragment lifecycle:
 * onCreate registers plugins and lifecycle observers, onCreateView inflates the bindings,
 * onViewCreated binds view-model LiveData and track events, onStart attaches the player and onStop
 * releases it. The player-state stream from exoPlayerController drives the glue overlay, the ad
 * banner, the additional-content panel and the subtitle position. Subclasses supply the view
 * model, routers, error handler, control-glue fragment and metadata through abstract members.
 */
package com.ixdezo.tv.base.player.playback

import action.ActionEvent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.util.DebugTextViewHelper
import androidx.media3.ui.PlayerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import channel.TvChannel
import com.commonWildfire.dto.assets.TvEpisode
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.billing.AccountReplenishmentDialogData
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.tv.R
import com.ixdezo.tv.analytics.AnalyticsManager
import com.ixdezo.tv.base.BaseFragment
import com.ixdezo.tv.base.event.AccountErrorPlayActionEvent
import com.ixdezo.tv.base.event.PlayActionEvent
import com.ixdezo.tv.base.player.ControlGlueTimerManager
import com.ixdezo.tv.base.player.PlayPauseFeedback
import com.ixdezo.tv.base.player.PlaybackLogger
import com.ixdezo.tv.base.player.PlaybackViewModel
import com.ixdezo.tv.base.player.RetryAction
import com.ixdezo.tv.base.player.adapter.MediaPlayerAdapter
import com.ixdezo.tv.base.player.adapter.PlayerAdapter
import com.ixdezo.tv.base.player.control_glue.AbstractControlGlueFragment
import com.ixdezo.tv.player.settings.SettingApplierPlugin
import com.ixdezo.tv.ui.auth.anonymous_pop_up.AnonymousDialog
import com.ixdezo.tv.ui.live.LiveController
import com.ixdezo.tv.ui.live.PlayerEventLogger
import com.ixdezo.tv.ui.live.fragment.LivePlaybackFragment
import com.ixdezo.tv.ui.live.fragment.LivePlaybackViewModel
import com.ixdezo.tv.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.tv.ui.player_additional_content.AbstractPlayerContentFragment
import com.ixdezo.tv.ui.player_additional_content.AdditionalContentListener
import com.ixdezo.tv.ui.player_additional_content.AdditionalContentState
import com.ixdezo.tv.ui.profile.subscription.purchase.info.InfoDialog
import com.ixdezo.tv.ui.profile.subscription.purchase.info.SuggestionPromoDialog
import com.ixdezo.tv.ui.restricted_content.AskPinCodeFragment
import com.ixdezo.tv.ui.vod.subtitle.SubtitleViewPosition
import com.ixdezo.tv.util.extension.collectWhenStarted
import com.ixdezo.tv.util.extension.gone
import com.ixdezo.tv.util.extension.hide
import com.ixdezo.tv.util.extension.show
import com.ixdezo.tv.util.setDimensions
import confirm.ConfirmDialogData
import controls.PlayerControlsListener
import databinding.FragmentPlaybackBinding
import databinding.FragmentPlaybackSettingsContainerBinding
import debug.PlayerDebugCollector
import delegate.AppFragmentsCreationDelegate
import dialog.DialogResultListener
import dismiss.ControlGlueDismissListener
import dispatchers.DispatcherProvider
import errors.ErrorHandler
import event.PlayerEvent
import event.PlayerEventBus
import exo.ExoPlayerController
import factory.MetadataFactory
import feature.FeatureProvider
import glue.ControlGlueElement
import glue.ControlGlueScreenState
import glue.PlayerState
import hotkey.HotKeyHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.PlaybackListener
import listener.PlayerActionItemListener
import login.LoginDialog
import mapper.PlayerInfoMapper
import message.MessageEvent
import metadata.PlayerMetadata
import metadata.PlayerMetadataProvider
import mode.ControlsMode
import navigation.ChildNavigator
import network.NetworkMonitor
import panel.PinnedFragment
import playeraction.PlayPauseAction
import playeraction.PlayerActionItem
import playeraction.PlayerButtonItem
import plugin.PlayerPlugin
import plugin.PluginManager
import prefs.PlayerPreferences
import profile.ProfileManager
import provider.PlaybackConfigProvider
import remote.RemoteKeyListener
import renderer.PlayerInfoViewRenderer
import repository.PlaybackRepository
import resources.ResourceProvider
import route.ToastRoute
import session.SessionStore
import sessioninfo.SessionInfo
import sidebar.SideBarFragment
import state.PlayerStateStore
import subscription.subscriptionResultToast
import subtitle.SubtitleViewDecorator
import timber.log.Timber
import tips.TipsDataHolder
import tv.oneplusone.core.ui.tv.domain.interceptors.HotKeyInterceptor
import tv.oneplusone.core.ui.tv.domain.models.toast.ToastNavigationData
import tv.oneplusone.core.ui.tv.domain.models.toast.ToastType
import tv.oneplusone.player.core.error.PlayerError
import tv.oneplusone.player.debug.panel.DebugPlayerView
import tv.oneplusone.player.ui.tv.navigation.PlaybackRouterContract
import tv.oneplusone.player.ui.tv.navigation.SubscriptionDialogRouterContract
import usecase.PlaybackUseCase
import visibility.setVisible

/**
 * Base class for playback screens: it is the remote-key, hot-key and root-view key listener, a
 * child navigator, and the receiver of dialog results. Work is split across the lifecycle, so
 * members tied to the view or player only hold between onStart and onStop.
 */
@Suppress("TooManyFunctions")
abstract class AbstractPlaybackFragment<VM : PlaybackViewModel, P : AbstractControlGlueFragment<*>> :
    BaseFragment(),
    RemoteKeyListener,
    HotKeyHandler,
    View.OnKeyListener,
    ChildNavigator,
    DialogResultListener {

    /**
     * Injected collaborators are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var metadataFactory: MetadataFactory

    @Inject lateinit var playerInfoMapper: PlayerInfoMapper

    @Inject lateinit var playbackConfigProvider: PlaybackConfigProvider

    @Inject lateinit var featureProvider: FeatureProvider

    @Inject lateinit var analyticsManager: AnalyticsManager

    @Inject lateinit var playerDebugCollector: PlayerDebugCollector

    @Inject lateinit var controlGlueTimerManager: ControlGlueTimerManager

    @Inject lateinit var appFragmentsCreationDelegate: AppFragmentsCreationDelegate

    @Inject lateinit var playerMetadataProvider: PlayerMetadataProvider

    @Inject lateinit var subtitleViewDecorator: SubtitleViewDecorator

    @Inject lateinit var sessionStore: SessionStore

    @Inject lateinit var settingApplierPlugin: SettingApplierPlugin

    @Inject lateinit var pluginManager: PluginManager

    @Inject lateinit var tipsDataHolder: TipsDataHolder

    @Inject lateinit var playerInfoViewRenderer: PlayerInfoViewRenderer

    @Inject lateinit var menuNavigationController: MenuNavigationController

    @Inject lateinit var playerEventLogger: PlayerEventLogger

    /**
     * Owns the player: attached to the PlayerView in initPlayer, released in releasePlayer, and
     * its event bus carries the track-change events subscribed in onViewCreated.
     */
    @Inject lateinit var exoPlayerController: ExoPlayerController

    @Inject lateinit var playbackRepository: PlaybackRepository

    @Inject lateinit var resourceProvider: ResourceProvider

    @Inject lateinit var dispatcherProvider: DispatcherProvider

    @Inject lateinit var playbackListener: PlaybackListener

    @Inject lateinit var liveController: LiveController

    @Inject lateinit var playerPreferences: PlayerPreferences

    @Inject lateinit var networkMonitor: NetworkMonitor

    @Inject lateinit var playerStateStore: PlayerStateStore

    @Inject lateinit var playerPlugin: PlayerPlugin

    @Inject lateinit var playbackUseCase: PlaybackUseCase

    @Inject lateinit var profileManager: ProfileManager

    @Inject lateinit var playbackEventBus: PlayerEventBus

    /**
     * Assigned in onCreateView; any method touching binding before the view exists throws.
     */
    protected lateinit var binding: FragmentPlaybackBinding
    /**
     * Inflated against the container without attaching, then appended to binding.root by hand in
     * onCreateView.
     */
    protected lateinit var fragmentPlaybackSettingsContainer: FragmentPlaybackSettingsContainerBinding

    /**
     * Non-null exactly while the error screen is shown; showErrorView and hideErrorView check it
     * so neither acts twice in a row.
     */
    private var errorView: View? = null
    /**
     * While this holds a dialog, further promo suggestion events return early instead of stacking
     * a second dialog.
     */
    private var subscriptionPromoDialog: DialogFragment? = null

    /**
     * Debug overlay state: the text helper is stopped and both jobs are cancelled in
     * releasePlayer.
     */
    private var playerDebugTracker: DebugTextViewHelper? = null
    private var playerErrorsJob: Job? = null
    private var debugViewJob: Job? = null
    private var debugPlayerView: DebugPlayerView? = null

    /**
     * Set in initPlayer. releasePlayer removes the fragment from the child manager, but the
     * reference itself is kept until onDestroy.
     */
    protected var controlGlueFragment: AbstractControlGlueFragment<*>? = null
        private set
    /**
     * Assigned by subclasses; every use here is null-safe, so screens without an
     * additional-content panel skip those steps.
     */
    protected var additionalContentFragment: AbstractPlayerContentFragment? = null
    /**
     * Raised just before system settings open, so that the next onScreenResumed skips one
     * onReturnedToScreen call.
     */
    private var waitingForSettings = false

    private var controlGlueDismissListener: ControlGlueDismissListener? = null
    /**
     * Built in onStart before initPlayer, which hands it to createControlGlueFragment; set to null
     * again in onStop.
     */
    private var playActionListener: PlayerActionItemListener? = null
    /**
     * Read by handleBackPress; while false, that method does nothing.
     */
    private var sideBarOpen = false

    /**
     * Holds the player-state subscription from subscribeToPlayerState; cleared in releasePlayer
     * and clearDisposables.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created lazily on first access in onCreate, where it becomes a lifecycle observer;
     * onCreateView later attaches it to the root view.
     */
    private val playPauseFeedback by lazy { PlayPauseFeedback() }

    /**
     * Held in a field so that the same function instance passed to subscribe in onViewCreated is
     * also passed to unsubscribe in onDestroyView.
     */
    private val trackChangedHandler: (PlayerEvent.TrackChanged) -> Unit = { onPlayerTrackChanged(it) }

    /**
     * Delegates.notNull makes any read before registerBackPressedCallback throw
     * IllegalStateException.
     */
    private var backPressedCallback: OnBackPressedCallback by Delegates.notNull()

    /**
     * Bridges control-glue callbacks into this fragment: video size reaches the PlayerView,
     * visibility changes toggle the side content, content keys go to handleContentKeyCode, and
     * back goes to onNavigationRequested.
     */
    private fun createControlsListener() =
        object : PlayerControlsListener {
            override fun onVideoSizeChanged(width: Int, height: Int) {
                updatePlayerViewSize(width, height)
            }

            override fun onControlsVisibilityChanged(isVisible: Boolean) {
                // The panel and banner take the opposite state of the controls: showing the
                // controls hides both, and hiding the controls shows them again.
                setAdditionalContentVisible(!isVisible)
                setAdBannerVisible(!isVisible)
            }

            override fun onKeyPressed(keyCode: Int) {
                handleContentKeyCode(keyCode)
            }

            override fun onBackRequested() {
                onNavigationRequested()
            }
        }

    /**
     * Subclasses hand this to their additional-content fragment; each callback forwards to an open
     * hook here, so a subclass overrides the hook rather than the listener.
     */
    protected fun createAdditionalContentListener(): AdditionalContentListener =
        object : AdditionalContentListener {
            override fun isEpisodePlayable(episode: TvEpisode): Boolean = canPlayEpisode(episode)

            override fun onGridAssetDetailClicked(data: GridAssetDetailNavigationData) {
                onGridAssetDetailRequested(data)
            }

            override fun onChannelClicked(channel: TvChannel) {
                onChannelSelected(channel)
            }

            override fun onKeyPressed(keyCode: Int) {
                onDpadKey(keyCode)
            }
        }

    /**
     * Default of false; refreshControlGlueState reads it to decide whether to expand the content
     * glue.
     */
    open fun isAdditionalContentShown(): Boolean = false

    fun isSideBarOpen(): Boolean = sideBarOpen

    /**
     * Subclasses may override this to react to the side bar opening, but they still need super so
     * that handleBackPress sees the flag.
     */
    open fun setSideBarOpen(isOpen: Boolean) {
        sideBarOpen = isOpen
    }

    /**
     * viewModel is abstract, so the subclass must be able to provide it by onCreate; it is
     * registered as a lifecycle observer before plugins are registered and before the subclass
     * hook runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(playPauseFeedback)
        lifecycle.addObserver(viewModel)
        registerCustomPlugins()
        setupPlaybackComponents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the returned root is added by the fragment framework.
        binding = FragmentPlaybackBinding.inflate(layoutInflater)
        fragmentPlaybackSettingsContainer = FragmentPlaybackSettingsContainerBinding.inflate(inflater, container, false)
        // Appended as the root's last child, after the layout's own views.
        binding.root.addView(fragmentPlaybackSettingsContainer.root)
        playPauseFeedback.attach(binding.root)
        // Makes the root focusable and focused so key events reach onKey through this fragment as
        // the key listener.
        focusRoot()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Track changes update subtitle availability on the glue; the subscription lives until
        // onDestroyView.
        exoPlayerController.eventBus().subscribe(PlayerEvent.TrackChanged::class, trackChangedHandler)
        // LiveData is bound to the view lifecycle, so observers drop when the view is destroyed
        // even though the fragment instance lives on.
        initBaseLiveData(viewLifecycleOwner)
        // Keeps the display awake while this view is attached; cleared in onDestroyView.
        view.keepScreenOn = true
        binding.playerView.subtitleView?.let { subtitleView ->
            subtitleViewDecorator.decorate(subtitleView, SubtitleViewPosition.Default)
        }
    }

    /**
     * Order matters: the view model is given to the settings plugin, then the action listener is
     * built because initPlayer passes it to the glue, and initViews runs last so subclasses see
     * controlGlueFragment already set.
     */
    override fun onStart() {
        super.onStart()
        settingApplierPlugin.setViewModel(viewModel)
        initPlayActionListener()
        initPlayer()
        initViews()
    }

    /**
     * Undoes onStart: the plugin drops its view model, the player and glue are released, and the
     * dismiss listener is cleared.
     */
    override fun onStop() {
        super.onStop()
        settingApplierPlugin.setViewModel(null)
        releasePlayer()
        playActionListener = null
        controlGlueDismissListener?.clear()
    }

    /**
     * Unsubscribes with the same handler instance used in onViewCreated and detaches the content
     * listener so the child no longer calls into a view-less parent.
     */
    override fun onDestroyView() {
        view?.keepScreenOn = false
        viewModel.onViewDestroyed()
        exoPlayerController.eventBus().unsubscribe(trackChangedHandler)
        additionalContentFragment?.setContentListener(null)
        super.onDestroyView()
    }

    /**
     * Unregisters plugins using a second getPlugins call, so subclasses should return matching
     * plugins each time.
     */
    override fun onDestroy() {
        unregisterCustomPlugins()
        additionalContentFragment = null
        controlGlueFragment = null
        playerDebugCollector.clear()
        super.onDestroy()
    }

    /**
     * Drops the player-state subscription without releasing the player itself.
     */
    fun clearDisposables() = disposables.clear()

    open fun onChannelSelected(channel: TvChannel) {}

    /**
     * D-pad up from the content panel shows the play/pause controls and the ad banner; all other
     * keys fall through unhandled.
     */
    open fun onDpadKey(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                showControlGlue()
                setAdBannerVisible(true)
            }
        }
    }

    protected open fun getPlugins(): List<PlayerPlugin> = emptyList()

    open fun canPlayEpisode(episode: TvEpisode): Boolean = true

    /**
     * Gives visual feedback before changing playback. On Play after the stream has ended,
     * reloadPlayback is tried and the progress bar is shown only if it returns true.
     */
    protected open fun onPlayPauseAction(action: PlayPauseAction) {
        when (action) {
            PlayPauseAction.Pause -> {
                playPauseFeedback.onPause(requireView(), action)
                viewModel.pausePlayback()
            }

            PlayPauseAction.Play -> {
                playPauseFeedback.onPlay(requireView(), action)
                viewModel.resumePlayback()
                if (exoPlayerController.isEnded() && viewModel.reloadPlayback()) {
                    setProgressBarVisible(true)
                }
            }
        }
    }

    /**
     * Each media key first shows the controls in play/pause mode, even when no glue exists to
     * toggle.
     */
    override fun onPlayPauseKey() {
        showControls(true, ControlsMode.PlayPause)
        controlGlueFragment?.togglePlayPause()
    }

    override fun onPlayKey() {
        showControls(true, ControlsMode.PlayPause)
        val glue = controlGlueFragment
        // Toggles only when paused, so Play on a running stream leaves it running; onPauseKey
        // mirrors this for the playing case.
        if (glue != null && !glue.isPlaying()) {
            controlGlueFragment?.togglePlayPause()
        }
    }

    override fun onPauseKey() {
        showControls(true, ControlsMode.PlayPause)
        val glue = controlGlueFragment
        if (glue != null && glue.isPlaying()) {
            controlGlueFragment?.togglePlayPause()
        }
    }

    /**
     * One-to-one mapping; each ControlsMode value has its own glue element.
     */
    fun toControlGlueElement(mode: ControlsMode): ControlGlueElement =
        when (mode) {
            ControlsMode.Progress -> ControlGlueElement.Progress
            ControlsMode.Default -> ControlGlueElement.Default
            ControlsMode.PlayPause -> ControlGlueElement.PlayPause
        }

    open fun onPlayerTrackChanged(event: PlayerEvent.TrackChanged) {
        // Subtitles are offered exactly when the new track list has at least one subtitle track.
        controlGlueFragment?.setSubtitlesAvailable(!event.subtitleTracks.isEmpty())
    }

    open fun onGridAssetDetailRequested(data: GridAssetDetailNavigationData) {}

    /**
     * After returning from system settings the first resume only clears the flag. For example,
     * openSystemSettings then one resume yields no onReturnedToScreen call, and the next resume
     * calls it again.
     */
    open fun onScreenResumed() {
        if (waitingForSettings) {
            waitingForSettings = false
            return
        }
        viewModel.onReturnedToScreen()
    }

    /**
     * Resizes the PlayerView to the reported video size, measured against this fragment's root
     * view.
     */
    open fun updatePlayerViewSize(width: Int, height: Int) {
        binding.playerView.setDimensions(width, height, requireView())
    }

    /**
     * Reports the error to the user, then asks the view model to load playback again.
     */
    open fun onSessionExpired(failure: PlayerError.SessionExpired) {
        LivePlaybackViewModel.log("Session is expired!")
        errorHandler.handle(requireContext(), failure)
        viewModel.reloadPlayback()
    }

    override fun dialogResultListener(): DialogResultListener = this

    /**
     * Maps result keys from dialogs this fragment opened to actions; unknown keys are ignored.
     */
    override fun onDialogResult(action: String, data: Bundle) {
        when (action) {
            "geoResultOk" -> {
                // The menu-restoring observer is registered before finish, so the menu reappears
                // once the activity is actually destroyed.
                val activity = requireActivity()
                restoreMenuOnActivityDestroy()
                activity.finish()
            }

            "result_ok" -> viewModel.onResultOk()
            "pin_code_cancelled" -> requireActivity().onBackPressedDispatcher.onBackPressed()
            "geoResultCancel" -> requireActivity().finish()
            "result_cancel" -> requireActivity().onBackPressedDispatcher.onBackPressed()
            "pin_code_confirmed" -> onPinCodeConfirmed()
            "result_callback_me" -> {
                // From API 33 the typed getParcelable is used; older versions use the deprecated
                // call with a safe cast, so a value of another type becomes null.
                val callbackType =
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                            data.getParcelable("result_callback_me_data", SubscriptionCallbackType::class.java)

                        else ->
                            @Suppress("DEPRECATION")
                            data.getParcelable<Parcelable>("result_callback_me_data") as? SubscriptionCallbackType
                    }
                // A missing or mismatched payload falls back to SubscriptionCallbackType.Default.
                subscriptionRouter.showCallbackMe(callbackType ?: SubscriptionCallbackType.Default)
            }

            "result_account_replenishment" -> {
                // If the balance key is absent, getString returns the given default rather than
                // null.
                val balance = data.getString("balance", "")
                subscriptionRouter.showAccountReplenishment(AccountReplenishmentDialogData(balance))
            }
        }
    }

    /**
     * Tears down in a fixed order: state subscription, player, debug data, error and debug jobs,
     * debug text helper, then the glue fragment. Called from onStop and open to subclasses.
     */
    open fun releasePlayer() {
        Timber.d("releasePlayer")
        disposables.clear()
        exoPlayerController.release()
        playerDebugCollector.clear()
        playerErrorsJob?.cancel()
        debugViewJob?.cancel()
        playerDebugTracker?.stop()
        playerDebugTracker = null
        removeControlGlueFragment()
    }

    /**
     * Central dispatcher for action events from the view model and control glue; event types not
     * listed here are ignored.
     */
    protected fun handlePlayerActionInternal(playerAction: ActionEvent) {
        when (playerAction) {
            is RetryAction.RetryPlayableInfo -> {
                PlaybackLogger.log("actions -> RetryPlayableInfo")
                viewModel.retryPlayableInfo()
            }

            is RetryAction.RetryPlaying -> {
                PlaybackLogger.log("actions -> RetryPlaying")
                // Replays the mapped playable info starting from the position carried by the retry
                // action.
                exoPlayerController.play(
                    playerInfoMapper.map(playerAction.playableInfo).copy(resumePosition = playerAction.position)
                )
            }

            is AccountErrorPlayActionEvent.SuggestionEvent -> {
                if (playerAction.isPromo) {
                    // Shows at most one promo dialog while the field is still set.
                    if (subscriptionPromoDialog != null) return
                    SuggestionPromoDialog.newInstance().apply {
                        setTargetFragment(this@AbstractPlaybackFragment, 2)
                        show(this@AbstractPlaybackFragment.parentFragmentManager, InfoDialog::class.toString())
                        subscriptionPromoDialog = this
                    }
                } else {
                    playbackRouter.showSubscriptions(3, playerAction.assetId)
                }
            }

            is AccountErrorPlayActionEvent.NotEnoughMoneyEvent ->
                (playbackRouter as SubscriptionDialogRouterContract).showNotEnoughMoney("not enough money", this)

            is AccountErrorPlayActionEvent.NoSubscriptionsAvailableEvent ->
                subscriptionRouter.showCallbackMe(SubscriptionCallbackType.NoAvailableSubscriptions)

            is AccountErrorPlayActionEvent.HowToSubscribeEvent ->
                (playbackRouter as SubscriptionDialogRouterContract).showHowToSubscribe(playerAction.assetType)

            is AccountErrorPlayActionEvent.AccountBlockedEvent ->
                (playbackRouter as SubscriptionDialogRouterContract).showAccountBlocked(playerAction.balance, this)

            is PlayActionEvent.StreamLimitEvent -> {
                // Stream-limit and geo-block events show their dialog first and then tell the view
                // model that playback is blocked.
                playbackRouter.showStreamLimit()
                viewModel.onPlaybackBlocked()
            }

            is PlayActionEvent.GeoBlockingEvent -> {
                // The two result keys set here come back through onDialogResult, where OK restores
                // the menu and finishes and Cancel finishes directly.
                subscriptionRouter.showConfirmationDialog(
                    this,
                    ConfirmDialogData(
                        requireContext().getString(R.string.shared_video_geo_blocked_description),
                        buttonOkText = requireContext().getString(R.string.success_subscribe_button),
                        resultOk = "geoResultOk",
                        resultCancel = "geoResultCancel"
                    )
                )
                viewModel.onPlaybackBlocked()
            }

            is MessageEvent.Show -> showToast(playerAction.message)

            is PlayActionEvent.AskPinCodeEvent -> showAskPinCode()

            is PlayActionEvent.CloseEvent -> activity?.finish()

            is PlayActionEvent.RetryPlaybackEvent -> hideErrorView()
        }
    }

    protected fun setAdditionalContentVisible(visible: Boolean) {
        binding.additionalContentFragmentContainer.setVisible(visible)
    }

    /**
     * Checks error types in a fixed order, and each matched case returns: missing data finishes
     * the activity, an expired session reloads, a lost connection shows the retry screen, and a
     * server error opens a dialog. Anything else goes to the generic error handler.
     */
    open fun handleFailure(error: Throwable) {
        PlaybackLogger.log("fragment received failure -> $error")
        if (error is General.NoDataError) {
            errorHandler.handle(requireContext(), error)
            LivePlaybackViewModel.log("network has been restored bun playback data somehow is absent")
            activity?.finish()
            return
        }
        if (error is PlayerError.SessionExpired) {
            onSessionExpired(error)
            return
        }
        if (error is PlayerError.LostConnection) {
            showErrorView(error)
            return
        }
        if (error is General.ServerError) {
            subscriptionRouter.showServerError(this)
            return
        }
        errorHandler.handle(requireContext(), error)
    }

    /**
     * Binds the callback to viewLifecycleOwner so it is removed with the view; calling this before
     * the view exists throws, because viewLifecycleOwner is not yet available.
     */
    fun registerBackPressedCallback(callback: OnBackPressedCallback) {
        backPressedCallback = callback
        val dispatcher = requireActivity().onBackPressedDispatcher
        dispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    fun setProgressBarVisible(isVisible: Boolean) {
        binding.progressBar.setVisible(isVisible)
    }

    protected fun showControlGlue() {
        // Restarts the glue timer focused on the play/pause element.
        startControlGlue(ControlGlueElement.PlayPause)
    }

    /**
     * Applied when the glue timer reports hidden; restoreControlState is its counterpart for
     * visible.
     */
    fun resetControlState() {
        controlGlueFragment?.setControlsVisible(false)
        setAdBannerVisible(false)
        setAdditionalContentVisible(false)
    }

    /**
     * Only acts while the side bar is open. With more than one non-pinned child fragment it pops a
     * single entry; for example, a count of 3 pops one. With one or none it closes the side bar
     * and pops everything up to and including the "sideBarStack" entry.
     */
    protected open fun handleBackPress() {
        if (!sideBarOpen) return

        val backStackCounter = countOverlayFragments()
        if (backStackCounter > 1) {
            childFragmentManager.popBackStack()
            return
        }

        setSideBarOpen(false)
        childFragmentManager.popBackStack("sideBarStack", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    open fun onPlayerReady() {}

    /**
     * The pin dialog reports back through onDialogResult as pin_code_confirmed or
     * pin_code_cancelled.
     */
    protected fun showAskPinCode() {
        AskPinCodeFragment().apply {
            setResultListener(this@AbstractPlaybackFragment)
            showDialog(this@AbstractPlaybackFragment.childFragmentManager)
        }
    }

    fun restoreControlState() {
        controlGlueFragment?.setControlsVisible(true)
        setAdBannerVisible(true)
        setAdditionalContentVisible(true)
    }

    /**
     * Live screens skip this. When the content panel is not expanded, the player background shows
     * only if no content is shown; if content is shown, the glue restarts in expanded content
     * mode.
     */
    fun refreshControlGlueState() {
        if (this is LivePlaybackFragment) return

        if (!isAdditionalContentVisible()) {
            val contentShown = isAdditionalContentShown()
            setPlayerBackground(!contentShown)

            if (contentShown) {
                startControlGlue(ControlGlueElement.Content, ControlGlueScreenState.Expanded)
            }
        }
    }

    fun showSubscriptionMessage(success: Boolean) {
        subscriptionRouter.navigate(subscriptionResultToast(success, resources))
    }

    fun dismissAnonymousDialog() {
        (childFragmentManager.findFragmentByTag("ANONYMOUS_AUTH_FRAGMENT") as? AnonymousDialog)?.closeDialog()
    }

    /**
     * Attaches the player view, collects player errors on the view lifecycle, wraps the current
     * player in an adapter for a new control-glue fragment, then starts debug-view and state
     * observation. currentPlayer must be non-null after attach, since the non-null cast throws
     * otherwise.
     */
    open fun initPlayer() {
        Timber.d("initPlayer")
        exoPlayerController.attach(playerView)
        // Launched on the view lifecycle scope and also kept in a field so releasePlayer can
        // cancel it earlier.
        playerErrorsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.playerErrors().collect { handleFailure(it) }
        }
        val player = exoPlayerController.currentPlayer() as Player
        controlGlueFragment =
            attachControlGlue(
                createControlGlueFragment(
                    MediaPlayerAdapter(player, requireContext(), 16),
                    playActionListener,
                    createControlsListener()
                )
            )
        observeDebugPlayerView()
        subscribeToPlayerState()
    }

    /**
     * Marks the side bar open before showing it, so handleBackPress already sees it as open.
     */
    fun showSideBar(interceptor: HotKeyInterceptor) {
        setSideBarOpen(true)
        showSideBarFragment(createSideBarFragment())
    }

    fun dismissLoginDialog() {
        (childFragmentManager.findFragmentByTag("LOGIN_DIALOG") as? LoginDialog)?.dismissDialog()
    }

    /**
     * True only for the Expanded state; a missing fragment, Collapsed or Hidden all count as not
     * visible.
     */
    protected fun isAdditionalContentVisible(): Boolean =
        additionalContentFragment?.currentState() == AdditionalContentState.Expanded

    protected fun showToast(message: String) {
        subscriptionRouter.navigate(
            ToastRoute(ToastNavigationData(message, type = ToastType.NotificationType.Info))
        )
    }

    /**
     * Reads the glue container's own visibility, which handlePlaybackState toggles, and not the
     * controls inside the glue fragment.
     */
    protected fun isControlGlueVisible(): Boolean = binding.controlGlue.visibility == View.VISIBLE

    open fun startControlGlue(
        element: ControlGlueElement = ControlGlueElement.Default,
        controlGlueScreenState: ControlGlueScreenState = ControlGlueScreenState.Default
    ) {
        // Every call restarts the timer, so repeated calls extend how long the glue stays visible.
        controlGlueTimerManager.restart(element = element, screenState = controlGlueScreenState)
    }

    private fun createSideBarFragment(): SideBarFragment = SideBarFragment()

    private fun deactivateControlGlue() {
        // Run when the glue reports a dismiss, leaving the fragment in place but non-interactive.
        controlGlueFragment?.setInteractive(false)
    }

    // Shows the menu again once the host activity is destroyed
    private fun restoreMenuOnActivityDestroy() {
        // The observer removes itself after the first onDestroy, so the menu is shown only once.
        val activity = requireActivity()
        activity.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    menuNavigationController.showMenu(requestFocus = true)
                    activity.lifecycle.removeObserver(this)
                }
            }
        )
    }

    private fun subscribeToPlayerState() {
        // Errors are only printed, and per RxJava rules the subscription ends after an error, so
        // no later states arrive until initPlayer subscribes again.
        exoPlayerController
            .playerStates()
            .subscribe({ handlePlaybackState(it) }, { it.printStackTrace() })
            .addTo(disposables)
    }

    private fun openSystemSettings() {
        // Set before launching so that the resume on return is recognised. NO_HISTORY keeps the
        // settings activity off the back stack once the user leaves it.
        waitingForSettings = true
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        startActivity(intent)
    }

    private fun showSideBarFragment(fragment: SideBarFragment) {
        fragment.showIn(childFragmentManager)
    }

    /**
     * The content panel is updated first, then the glue overlay. Playing hides the overlay only if
     * it was visible, so onPlayerReady fires only when the first frame arrives while the overlay
     * is up. Buffering or Idle shows it only if hidden, so repeated buffering states change
     * nothing.
     */
    private fun handlePlaybackState(state: PlayerState) {
        updateAdditionalContentState(state)
        when (state) {
            is PlayerState.Playing -> {
                if (isControlGlueVisible()) {
                    setAdBannerVisible(false)
                    binding.controlGlue.gone()
                    if (state.isFirstFrame) {
                        onPlayerReady()
                    }
                    refreshControlGlueState()
                    moveSubtitlesUp()
                }
            }

            is PlayerState.Buffering, PlayerState.Idle -> {
                if (!isControlGlueVisible()) {
                    binding.controlGlue.show()
                    moveSubtitlesDown()
                }
            }
        }
    }

    private fun observeDebugPlayerView() {
        // Runs on the fragment's lifecycle scope, not the view's, and releasePlayer cancels it.
        debugViewJob = lifecycleScope.launch {
            viewModel.debugViewVisibility().collect { toggleDebugView(it) }
        }
    }

    /**
     * Also shows or hides the player stats text. The stub is inflated only on the first enable,
     * because a ViewStub can inflate just once; later enables reuse the cached view. Returns the
     * debug view when enabled, otherwise null.
     */
    private fun toggleDebugView(enable: Boolean): DebugPlayerView? {
        Timber.tag("PLAYER_DEBUG_VIEW").d("toggleDebugView: $enable")
        Timber.tag("PLAYER_DEBUG_VIEW").d("ExoPlayer: ${exoPlayerController.currentPlayer()}")
        exoPlayerController.currentPlayer()?.let { player ->
            updatePlayerDebugInfo(player, enable)
        }

        return if (enable) {
            val view = debugPlayerView
            if (view == null) {
                debugPlayerView = binding.debugPlayerViewStub.inflate() as DebugPlayerView
            } else {
                view.setVisible(true)
            }
            debugPlayerView
        } else {
            debugPlayerView?.setVisible(false)
            null
        }
    }

    /**
     * Any running helper is stopped before a new one starts or before it is dropped, so at most
     * one helper writes to the text view.
     */
    private fun updatePlayerDebugInfo(player: ExoPlayer, show: Boolean) {
        val playerInfoView: TextView
        val debugViewContainer: View

        with(binding) {
            playerInfoView = playerDebugTextView
            debugViewContainer = playerDebugViewContainer
            debugViewContainer.isVisible = show
        }

        playerDebugTracker =
            if (show) {
                playerDebugTracker?.stop()
                DebugTextViewHelper(player, playerInfoView).also { it.start() }
            } else {
                playerDebugTracker?.stop()
                null
            }
    }

    /**
     * Mirrors registerCustomPlugins using the list returned by getPlugins at onDestroy.
     */
    private fun unregisterCustomPlugins() {
        getPlugins().forEach { plugin ->
            Timber.d("unRegisterCustomPlugin ${plugin.name}")
            pluginManager.unregister(plugin)
        }
    }

    /**
     * D-pad down while the content panel lacks focus stops the glue timer and expands the panel;
     * focus already inside the panel leaves it alone.
     */
    private fun handleContentKeyCode(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            val fragment = additionalContentFragment
            if (fragment != null && !fragment.isContentFocused()) {
                controlGlueTimerManager.setActive(false)
                additionalContentFragment?.changeState(AdditionalContentState.Expanded)
            }
        }
    }

    /**
     * Playing collapses the panel unless the user expanded it, Buffering hides it, and Idle leaves
     * it unchanged.
     */
    private fun updateAdditionalContentState(playerState: PlayerState) {
        val state = additionalContentFragment?.currentState()
        when (playerState) {
            is PlayerState.Playing -> {
                if (state != AdditionalContentState.Expanded) {
                    additionalContentFragment?.changeState(AdditionalContentState.Collapsed)
                }
            }

            is PlayerState.Buffering -> {
                additionalContentFragment?.changeState(AdditionalContentState.Hidden)
            }

            PlayerState.Idle -> Unit
        }
    }

    /**
     * Subtitles return to their default spot once the overlay is hidden during playback.
     */
    private fun moveSubtitlesUp() {
        setSubtitlePosition(SubtitleViewPosition.Default)
    }

    /**
     * Subtitles move to the controls position while the overlay is shown for buffering or idle.
     */
    private fun moveSubtitlesDown() {
        setSubtitlePosition(SubtitleViewPosition.Controls)
    }

    private val playerView: PlayerView
        get() = binding.playerView

    /**
     * Runs in onCreate, before the subclass's setupPlaybackComponents.
     */
    private fun registerCustomPlugins() {
        getPlugins().forEach { plugin ->
            Timber.d("registerCustomPlugin ${plugin.name}")
            pluginManager.register(plugin)
        }
    }

    /**
     * Runs from onStop, where the fragment manager may already have saved its state; a plain
     * commit would throw there, so state loss is allowed.
     */
    private fun removeControlGlueFragment() {
        controlGlueFragment?.let {
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Flags the retry, waits two seconds, clears the flag and reloads. On the fragment's lifecycle
     * scope, so destroying the fragment during the wait cancels the reload.
     */
    private fun retryPlaybackWithDelay() {
        lifecycleScope.launch {
            viewModel.setRetryInProgress(true)
            delay(2000L)
            viewModel.setRetryInProgress(false)
            viewModel.reloadPlayback()
        }
    }

    /**
     * When the view model disables the banner, it is always hidden whatever is requested. On a
     * live screen the smart cast lets it call LivePlaybackFragment's onAdBannerShown each time the
     * banner is shown.
     */
    private fun setAdBannerVisible(isVisible: Boolean) {
        if (viewModel.isAdBannerEnabled()) {
            binding.adBannerImageView.setVisible(isVisible)
            if (isVisible && this is LivePlaybackFragment) {
                onAdBannerShown()
            }
            return
        }
        binding.adBannerImageView.setVisible(false)
    }

    /**
     * The glue background, content panel and banner are switched together to the same state.
     */
    private fun setPlayerBackground(isVisible: Boolean) {
        controlGlueFragment?.setBackgroundVisible(isVisible)
        setAdditionalContentVisible(isVisible)
        setAdBannerVisible(isVisible)
    }

    private fun hideErrorView() {
        // No-op when no error screen is up; otherwise the container slides out over 250 ms and the
        // field is cleared so a later failure can show it again.
        if (errorView == null) return
        binding.rootBackground.hide()
        val transition =
            Slide(Gravity.END).apply {
                setInterpolator(FastOutSlowInInterpolator())
                setDuration(250L)
            }
        TransitionManager.beginDelayedTransition(binding.errorViewContainer, transition)
        binding.errorViewContainer.hide()
        errorView = null
    }

    /**
     * Only wires dismiss handling: a dismiss makes the glue non-interactive, and the listener is
     * kept so onStop can clear it. The same fragment is returned.
     */
    private fun attachControlGlue(fragment: AbstractControlGlueFragment<*>): AbstractControlGlueFragment<*> {
        val listener = ControlGlueDismissListener()
        listener.setOnDismiss { deactivateControlGlue() }
        controlGlueDismissListener = listener
        fragment.setDismissListener(listener)
        return fragment
    }

    /**
     * Binds view-model streams to the view lifecycle. Null playable info is ignored, and non-null
     * info updates the metadata provider before the subclass hook sees it. The glue timer's
     * visibility events restore or reset the controls only while started.
     */
    private fun initBaseLiveData(owner: LifecycleOwner) {
        viewModel.failureEvents().observe(owner) { handleFailure(it) }
        viewModel.loadingState().observe(owner) { setProgressBarVisible(it) }
        viewModel.playableInfo().observe(owner) { info ->
            if (info != null) {
                playerMetadataProvider.update(createPlayerMetadata(info))
                onPlayableInfoReceived(info)
            }
        }
        viewModel.playerActions().observe(viewLifecycleOwner) { onPlayerAction(it) }
        observeViewModel(owner)
        controlGlueTimerManager.visibilityEvents().collectWhenStarted(owner) { isVisible ->
            if (isVisible) restoreControlState() else resetControlState()
        }
    }

    private fun initPlayActionListener() {
        // Disabled buttons are ignored, play/pause items go to onPlayPauseAction, and any other
        // item type does nothing.
        playActionListener =
            object : PlayerActionItemListener {
                override fun onItemClicked(item: PlayerActionItem) {
                    when (item) {
                        is PlayerButtonItem -> {
                            if (item.isEnabled) {
                                onActionItemClicked(item)
                            }
                        }

                        is PlayPauseAction -> onPlayPauseAction(item)
                    }
                }
            }
    }

    private fun setSubtitlePosition(position: SubtitleViewPosition) {
        binding.playerView.subtitleView?.let { view ->
            subtitleViewDecorator.setPosition(view, position)
        }
    }

    /**
     * Shows one error screen at a time: the container slides in over 250 ms with a Compose screen
     * whose retry hides it and reloads after the delay, and whose settings button opens system
     * settings.
     */
    private fun showErrorView(error: PlayerError) {
        if (errorView != null) return
        val errorComposeView = binding.errorViewContainer
        binding.rootBackground.show()
        binding.errorViewContainer.show()
        val transition =
            Slide(Gravity.END).apply {
                setInterpolator(FastOutSlowInInterpolator())
                setDuration(250L)
            }
        TransitionManager.beginDelayedTransition(binding.playbackContainer, transition)
        errorComposeView.setContent {
            PlayerErrorScreen(
                error = error,
                onRetryClick = {
                    hideErrorView()
                    retryPlaybackWithDelay()
                },
                onSettingsClick = { openSystemSettings() }
            )
        }
        errorView = errorComposeView
    }

    private fun focusRoot() {
        // The root is this fragment's key listener and takes focus so remote keys reach it right
        // after inflation.
        binding.root.apply {
            setOnKeyListener(this@AbstractPlaybackFragment)
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    // Counts child fragments that belong to the side bar back stack
    private fun countOverlayFragments(): Int = childFragmentManager.fragments.count { it !is PinnedFragment }

    /**
     * Called on each non-null playable info before onPlayableInfoReceived.
     */
    abstract fun createPlayerMetadata(info: PlayableInfo): PlayerMetadata

    /**
     * Receives every event from viewModel.playerActions.
     */
    abstract fun onPlayerAction(action: ActionEvent)

    /**
     * Reached when the control glue requests back navigation.
     */
    abstract fun onNavigationRequested()

    abstract val errorHandler: ErrorHandler

    /**
     * Receives only enabled PlayerButtonItem clicks.
     */
    abstract fun onActionItemClicked(item: Any)

    abstract val subscriptionRouter: SubscriptionDialogRouterContract

    /**
     * Called at the end of onStart, after the player and glue exist.
     */
    abstract fun initViews()

    /**
     * Builds the glue from the adapter and listeners in initPlayer; the action listener may be
     * null if onStop has cleared it.
     */
    abstract fun createControlGlueFragment(
        adapter: PlayerAdapter,
        actionListener: PlayerActionItemListener?,
        controlsListener: PlayerControlsListener
    ): AbstractControlGlueFragment<*>

    @Inject lateinit var playbackRouter: PlaybackRouterContract

    /**
     * Invoked when the pin dialog reports pin_code_confirmed.
     */
    abstract fun onPinCodeConfirmed()

    /**
     * Read from onCreate onward for lifecycle observation and throughout playback; it must be
     * ready before super.onCreate returns to this class.
     */
    protected abstract val viewModel: PlaybackViewModel

    abstract fun onPlayableInfoReceived(info: PlayableInfo)

    abstract fun onSessionUpdated(session: SessionInfo)

    /**
     * Last step of onCreate, after plugins and lifecycle observers are registered.
     */
    abstract fun setupPlaybackComponents()

    /**
     * Called from initBaseLiveData after the base observers, with the view lifecycle owner.
     */
    abstract fun observeViewModel(owner: LifecycleOwner)

    companion object
}
