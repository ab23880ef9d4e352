package com.ixdezo.tv.ui.live.fragment

import android.net.Uri
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.ixdezo.tv.base.player.PlaybackViewModel
import event.PlayerEvent
import exo.ExoPlayerController
import glue.PlayerState
import java.net.HttpURLConnection
import timber.log.Timber
import tv.oneplusone.player.core.error.PlayerError

/**
 * The live screen's state: it plays the stream its screen was opened with, shows loading until the
 * player plays, and turns player errors into the failures the screen routes.
 */
class LivePlaybackViewModel(
    private val exoPlayerController: ExoPlayerController,
    private val streamUrl: String?
) : PlaybackViewModel() {

    private val errorHandler: (PlayerEvent.Error) -> Unit = {
        loading.value = false
        errors.tryEmit(toFailure(it.error))
    }

    private val stateSubscription = exoPlayerController.playerStates().subscribe { state ->
        if (state is PlayerState.Playing) loading.value = false
    }

    init {
        exoPlayerController.eventBus().subscribe(PlayerEvent.Error::class, errorHandler)
    }

    /** Without a stream there is no data to play, and the screen is told so. */
    override fun reloadPlayback(): Boolean {
        if (streamUrl == null) {
            failures.value = General.NoDataError("no stream to play")
            return false
        }
        loading.value = true
        playable.value = PlayableInfo(streamUrl, Uri.parse(streamUrl).lastPathSegment.orEmpty())
        return true
    }

    override fun retryPlayableInfo() {
        reloadPlayback()
    }

    override fun pausePlayback() {
        exoPlayerController.currentPlayer()?.pause()
    }

    override fun resumePlayback() {
        exoPlayerController.currentPlayer()?.play()
    }

    override fun onResultOk() {
        reloadPlayback()
    }

    override fun onPlaybackBlocked() {
        exoPlayerController.currentPlayer()?.stop()
        loading.value = false
    }

    override fun onReturnedToScreen() {
        reloadPlayback()
    }

    override fun onViewDestroyed() {
        loading.value = false
    }

    /** Ads are not shown on this build, so the live banner stays hidden. */
    override fun isAdBannerEnabled(): Boolean = false

    override fun onCleared() {
        stateSubscription.dispose()
        exoPlayerController.eventBus().unsubscribe(errorHandler)
    }

    /** A refused stream means the session expired; a lost network means a lost connection. */
    private fun toFailure(error: PlaybackException): Throwable {
        val responseCode = (error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode
        return when {
            responseCode == HttpURLConnection.HTTP_UNAUTHORIZED || responseCode == HttpURLConnection.HTTP_FORBIDDEN -> PlayerError.SessionExpired(error)
            error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> PlayerError.LostConnection(error)
            else -> error
        }
    }

    companion object {
        fun log(message: String) {
            Timber.tag("LIVE_PLAYBACK").d(message)
        }
    }
}
