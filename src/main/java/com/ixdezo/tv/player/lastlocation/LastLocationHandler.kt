/*
 * Decides which player last-location updates reach LastLocationProvider and re-posts the playing
 * position on a heartbeat timer. handleLastLocation is the entry point: in a coroutine it reads
 * the chosen player-settings option to detect an asset change, then filters through
 * shouldSendLastLocation by comparing with latestLastLocation. A location that passes is posted,
 * the send time is stored, and the heartbeat is armed or cancelled. When the timer fires,
 * sendHeartBeat feeds an advanced copy of latestLastLocation back into handleLastLocation. As a
 * seek listener, the class also posts a PLAYING location one second after a seek ends.
 */
package com.ixdezo.tv.player.lastlocation

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.tv.util.coroutines.asCoroutineScope
import com.ixdezo.tv.util.toSeconds
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locationprovider.LastLocationProvider
import playersettings.PlayerSettingsInteractor
import seekbar.SeekBarManager
import seekbar.SeekChangeListener
import timber.log.Timber

class LastLocationHandler(
    private val lastLocationProvider: LastLocationProvider,
    private val seekBarManager: SeekBarManager,
    private val playerSettingsInteractor: PlayerSettingsInteractor
) : SeekChangeListener {
    private var heartBeatEnabled: Boolean = false
    private var heartBeatMs: Long = 0L
    private var heartBeatDisposable: Disposable? = null
    private var isSeeking: Boolean = false
    private var currentAssetId: String? = null
    private var seekJob: Job? = null
    var previousLastLocation = LastLocation.empty()
    private var latestLastLocation = LastLocation.empty()
    /**
     * Stays -1 until the first send, so the first PLAYING check sees a huge gap and counts the
     * heartbeat as due.
     */
    private var lastSentTimeMs = -1L
    private val disposables = CompositeDisposable()
    private val coroutineScope = disposables.asCoroutineScope()

    init {
        seekBarManager.addListener(this)
    }

    /**
     * The order of checks matters. Empty, identical and mid-seek locations are rejected even for a
     * new asset. After that, every remaining status except UNKNOWN is judged against the last sent
     * status. Statuses not listed, such as FINISH, are always sent.
     */
    private fun shouldSendLastLocation(
        lastLocation: LastLocation,
        isNewAsset: Boolean
    ): Boolean = when {
        lastLocation.isEmpty() -> false
        lastLocation.isSameAs(latestLastLocation) -> false
        seekBarManager.isSeekInProgress() -> false
        isNewAsset -> true
        // don't send the same lastLocation status
        else -> when (lastLocation.status) {
            // A repeated PLAYING for the same id is sent only once the heartbeat is due. For
            // example, with heartBeatMs 30000 and 29200 ms since the last send, roundToSeconds
            // gives 30000, so it is sent.
            LastLocationPlayerStatus.PLAYING -> !(latestLastLocation.status == LastLocationPlayerStatus.PLAYING && !isHeartBeatDue() && lastLocation.id == latestLastLocation.id)
            LastLocationPlayerStatus.PAUSE -> !(latestLastLocation.status == LastLocationPlayerStatus.PAUSE && lastLocation.id == latestLastLocation.id)
            LastLocationPlayerStatus.BUFFERING -> {
                // buffering after pause means player started playing
                (latestLastLocation.status == LastLocationPlayerStatus.PAUSE)
            }
            LastLocationPlayerStatus.STOP -> {
                !(latestLastLocation.status == LastLocationPlayerStatus.FINISH)
            }
            LastLocationPlayerStatus.UNKNOWN -> false // skip sending unknown LastLocation
            else -> true
        }
    }

    /*
     * Replace buffering by the status it leads to: playing after a pause, pause while playing
     */
    private fun adjustBufferingStatus(lastLocation: LastLocation): LastLocation {
        // Only the posted copy is changed. handleLastLocation still stores the raw BUFFERING as
        // latestLastLocation, which shapes the next comparison.
        return when (lastLocation.status) {
            LastLocationPlayerStatus.BUFFERING -> {
                when (latestLastLocation.status) {
                    LastLocationPlayerStatus.PAUSE -> lastLocation.copy(status = LastLocationPlayerStatus.PLAYING)
                    LastLocationPlayerStatus.PLAYING -> lastLocation.copy(status = LastLocationPlayerStatus.PAUSE)
                    else -> lastLocation
                }
            }
            else -> lastLocation
        }
    }

    private fun sendHeartBeat() {
        Timber.tag("LastLocation").d("HeartBeat postLastLocation")
        with(latestLastLocation) {
            // Goes through the normal filter, so the heartbeat post is sent only if
            // shouldSendLastLocation accepts it. The seconds are advanced by heartBeatMs converted
            // with toSeconds.
            handleLastLocation(
                copy(seconds = seconds + heartBeatMs.toSeconds())
            )
        }
    }

    private fun postLastLocation(lastLocation: LastLocation) {

        Timber.tag("LastLocation").d("attempt to send LastLocation $lastLocation")

        // The callbacks below log the unadjusted location, while the adjusted one is what gets
        // posted. Seconds are narrowed with toInt.
        val adjustedLastLocation = adjustBufferingStatus(lastLocation)
        disposables.add(
            lastLocationProvider.postLastLocation(
                adjustedLastLocation.id,
                adjustedLastLocation.status,
                adjustedLastLocation.seconds.toInt()
            ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { onPostSuccess(lastLocation, it) },
                    { onPostError(lastLocation, it) }
                )
        )
    }

    private fun onPostSuccess(lastLocation: LastLocation, success: Boolean) {
        Timber.tag("LastLocation").d("Successfully posted $lastLocation")
    }

    private fun onPostError(lastLocation: LastLocation, e: Throwable) {
        Timber.tag("LastLocation").e("Failed to post $lastLocation, error = $e")
        e.printStackTrace()
    }

    /**
     * Arms a one-shot timer only when the heartbeat is enabled and the status is PLAYING. Any
     * running timer is disposed first, so at most one is pending.
     */
    private fun scheduleHeartBeat(lastLocation: LastLocation) {
        if (heartBeatEnabled && lastLocation.status == LastLocationPlayerStatus.PLAYING) {
            cancelHeartBeat()
            heartBeatDisposable = null
            Timber.tag("LastLocation").d("isHeartBeatEnabled = $heartBeatEnabled,  posted.status = ${lastLocation.status}, heartBeatMs = $heartBeatMs")
            heartBeatDisposable = Observable.timer(heartBeatMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ sendHeartBeat() }, this::onHeartBeatError)
        }
    }

    private fun onHeartBeatError(e: Throwable) {
        Timber.tag("LastLocation").w("HeartBeat postLastLocation Failed")
        Timber.e(e)
    }

    /**
     * Adds a full second and then floors to whole seconds. For example, 29200 becomes 30000, 29000
     * becomes 30000 and 0 becomes 1000.
     */
    private fun roundToSeconds(millis: Long) = 1000 * ((millis + 1000) / 1000) // milliseconds + 1 second round up

    private fun isHeartBeatDue(): Boolean {
        val msSinceLast = roundToSeconds(System.currentTimeMillis() - lastSentTimeMs)
        // A heartBeatMs of 0 is never due, so a disabled heartbeat never lets a repeated PLAYING
        // through.
        return (1L <= heartBeatMs && heartBeatMs <= msSinceLast)
    }

    fun setHeartBeatInterval(seconds: Int?) {
        // A null or 0 interval disables the heartbeat. For example, 30 seconds gives heartBeatMs
        // 30000 and turns it on.
        heartBeatMs = TimeUnit.SECONDS.toMillis(seconds?.toLong() ?: 0L)
        heartBeatEnabled = heartBeatMs > 0L
    }

    override fun onSeekChanged(isSeeking: Boolean, position: Long) {
        val posInSeconds = position.toSeconds()

        // A new seek cancels a delayed post still pending from the previous seek end.
        if (isSeeking) {
            seekJob?.cancel()
            seekJob = null
        }
        // If we just stopped seeking, and the latest state is playing, we want to indicate that we've seeked
        // This forces the last location to be sent to backend
        if (this.isSeeking && !isSeeking && latestLastLocation.status == LastLocationPlayerStatus.PLAYING) {
            seekJob = coroutineScope.launch {
                delay(1000)
                // Calls postLastLocation directly, bypassing the filter, and updates neither
                // latestLastLocation nor lastSentTimeMs.
                postLastLocation(latestLastLocation.copy(status = LastLocationPlayerStatus.PLAYING, seconds = posInSeconds))
            }
        }

        this.isSeeking = isSeeking
    }

    fun cancelHeartBeat() {
        Timber.tag("LastLocation").d("HeartBeat timer cancelled")
        // The field is not cleared, so the check in handleLastLocation relies on isDisposed to
        // allow a new timer.
        heartBeatDisposable?.dispose()
    }

    fun handleLastLocation(lastLocation: LastLocation) {
        coroutineScope.launch {
            // Asset identity comes from the chosen player-settings option id, not from
            // lastLocation.id.
            playerSettingsInteractor.getPlayerSettings().options.firstOrNull { it.chosen }.also {
                val newAssetId = it?.id
                // The first asset seen is not treated as new because currentAssetId starts null. A
                // later change, for example from "a" to "b", is.
                val isNewAsset: Boolean = !(currentAssetId == newAssetId || currentAssetId == null)
                currentAssetId = newAssetId
                Timber.tag("LastLocation").d("handleLastLocation = ${shouldSendLastLocation(lastLocation, isNewAsset)}")
                if (shouldSendLastLocation(lastLocation, isNewAsset)) {
                    Timber.tag("LastLocation").d("handleLastLocation = $lastLocation, heartBeat = $heartBeatMs")
                    // Buffering is posted as the status it leads to.
                    postLastLocation(lastLocation)
                    // Records the time of dispatch, not of a successful post, so isHeartBeatDue
                    // counts from here.
                    lastSentTimeMs = System.currentTimeMillis()

                    latestLastLocation = lastLocation

                    // A timer that has fired or been cancelled counts as disposed, so the next
                    // accepted location can arm a new one.
                    if (heartBeatDisposable == null || heartBeatDisposable?.isDisposed == true) {
                        scheduleHeartBeat(lastLocation)
                    }

                    // Cancel heart beat when last location is
                    //   - neither PLAYING nor UNKNOWN
                    //   - of the same asset as a previous STOP
                    if ((lastLocation.status != LastLocationPlayerStatus.PLAYING &&
                            lastLocation.status != LastLocationPlayerStatus.UNKNOWN) ||
                        ((lastLocation.id == previousLastLocation.id) && previousLastLocation.status == LastLocationPlayerStatus.STOP)
                    ) {
                        cancelHeartBeat()
                    }
                }

                // Updated even when nothing was sent.
                previousLastLocation = lastLocation
            }
        }
    }

    fun stopLastLocation(assetId: String, position: Long) {
        // The STOP is filtered and posted inside a coroutine, while the heartbeat is cancelled
        // right away. The STOP is dropped if the last sent status was FINISH.
        handleLastLocation(LastLocation(assetId, LastLocationPlayerStatus.STOP, position))
        cancelHeartBeat()
    }

    companion object
}
