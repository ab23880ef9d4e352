package com.ixdezo.tv.base.player

import action.ActionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdezo.android.domain.model.play.PlayableInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** State of a playback screen: what to play, loading, failures, player actions and the debug view. */
abstract class PlaybackViewModel : ViewModel(), DefaultLifecycleObserver {
    protected val failures = MutableLiveData<Throwable>()
    protected val loading = MutableLiveData(false)
    protected val playable = MutableLiveData<PlayableInfo?>()
    protected val actions = MutableLiveData<ActionEvent>()
    protected val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    private val debugView = MutableStateFlow(false)

    fun failureEvents(): LiveData<Throwable> = failures

    fun loadingState(): LiveData<Boolean> = loading

    fun playableInfo(): LiveData<PlayableInfo?> = playable

    fun playerActions(): LiveData<ActionEvent> = actions

    fun playerErrors(): Flow<Throwable> = errors

    fun debugViewVisibility(): Flow<Boolean> = debugView

    fun toggleDebugView() {
        debugView.value = !debugView.value
    }

    /** The loading indicator shows while a retry waits. */
    fun setRetryInProgress(inProgress: Boolean) {
        loading.value = inProgress
    }

    /** Loads the stream again; false when there is nothing to load. */
    abstract fun reloadPlayback(): Boolean

    abstract fun retryPlayableInfo()

    abstract fun pausePlayback()

    abstract fun resumePlayback()

    abstract fun onResultOk()

    abstract fun onPlaybackBlocked()

    abstract fun onReturnedToScreen()

    abstract fun onViewDestroyed()

    abstract fun isAdBannerEnabled(): Boolean
}
