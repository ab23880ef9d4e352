package com.ixdezo.tv.player.lastlocation

import com.ixdezo.android.domain.model.play.LastLocationPlayerStatus
import com.ixdezo.tv.util.coroutines.asCoroutineScope
import com.ixdezo.tv.util.toSeconds
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locationprovider.LastLocationProvider
import playersettings.PlayerSettingsInteractor
import seekbar.SeekBarManager
import seekbar.SeekChangeListener

class LastLocationHandler(
    private val lastLocationProvider: LastLocationProvider,
    private val seekBarManager: SeekBarManager,
    private val playerSettingsInteractor: PlayerSettingsInteractor
) : SeekChangeListener {
    private var heartBeatEnabled: Boolean = false
    private var heartBeatMs: Long = 0L
    private var heartBeatDisposable: gg.b? = null
    private var isSeeking: Boolean = false
    private var currentAssetId: String? = null
    private var seekJob: Job? = null
    var previousLastLocation = LastLocation.empty()
    private var latestLastLocation = LastLocation.empty()
    private var lastSentTimeMs = -1L
    private val disposables = gg.a()
    private val coroutineScope = disposables.asCoroutineScope()

    init {
        seekBarManager.addListener(this)
    }

    /**
     * The empty, identical and seek-in-progress checks come first, so a new asset is still not
     * sent during a seek.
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
            // A repeated PLAYING for the same id passes only once the heartbeat is due.
            LastLocationPlayerStatus.PLAYING -> !(latestLastLocation.status == LastLocationPlayerStatus.PLAYING && !isHeartBeatDue() && lastLocation.id == latestLastLocation.id)
            LastLocationPlayerStatus.PAUSE -> !(latestLastLocation.status == LastLocationPlayerStatus.PAUSE && lastLocation.id == latestLastLocation.id)
            LastLocationPlayerStatus.BUFFERING -> {
                // buffering after pause means player started playing
                (latestLastLocation.status == LastLocationPlayerStatus.PAUSE)
            }
            // STOP is suppressed right after FINISH.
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

    /**
     * Goes through handleLastLocation, so the heartbeat faces the same filters; the due check lets
     * a repeated PLAYING through.
     */
    private fun sendHeartBeat() {
        ei.a.a.v("LastLocation").a("HeartBeat postLastLocation")
        with(latestLastLocation) {
            handleLastLocation(
                copy(seconds = seconds + heartBeatMs)
            )
        }
    }

    private fun postLastLocation(lastLocation: LastLocation) {

        ei.a.a.v("LastLocation").a("attempt to send LastLocation $lastLocation")

        // Only the posted location is adjusted; the callbacks log the unadjusted one.
        val adjustedLastLocation = adjustBufferingStatus(lastLocation)
        og.a.a(
            lastLocationProvider.postLastLocation(
                adjustedLastLocation.id,
                adjustedLastLocation.status,
                adjustedLastLocation.seconds.toInt()
            ).U(pg.a.c())
                .H(pg.a.c())
                .S(
                    { onPostSuccess(lastLocation, it) },
                    { onPostError(lastLocation, it) }
                ),
            disposables
        )
    }

    private fun onPostSuccess(lastLocation: LastLocation, success: Boolean) {
        ei.a.a.v("LastLocation").a("Successfully posted $lastLocation")
    }

    private fun onPostError(lastLocation: LastLocation, e: Throwable) {
        ei.a.a.v("LastLocation").c("Failed to post $lastLocation, error = $e")
        e.printStackTrace()
    }

    private fun scheduleHeartBeat(lastLocation: LastLocation) {
        if (heartBeatEnabled && lastLocation.status == LastLocationPlayerStatus.PLAYING) {
            // Cancels any pending timer before replacing it, so at most one heartbeat is
            // outstanding.
            cancelHeartBeat()
            heartBeatDisposable = null
            ei.a.a.v("LastLocation").a("isHeartBeatEnabled = $heartBeatEnabled,  posted.status = ${lastLocation.status}, heartBeatMs = $heartBeatMs")
            heartBeatDisposable = dg.p.L(heartBeatMs, TimeUnit.MILLISECONDS)
                .a0(pg.a.c())
                .O(pg.a.c())
                .W({ sendHeartBeat() }, this::onHeartBeatError)
        }
    }

    private fun onHeartBeatError(e: Throwable) {
        ei.a.a.v("LastLocation").q("HeartBeat postLastLocation Failed")
        ei.a.a.d(e)
    }

    /**
     * Adds one second, then truncates to whole seconds. For example, 1500 becomes 2000, 2000
     * becomes 3000 and 0 becomes 1000.
     */
    private fun roundToSeconds(millis: Long) = 1000 * ((millis + 1000) / 1000) // milliseconds + 1 second round up

    /**
     * Always false while heartBeatMs is 0. Before the first send, lastSentTimeMs is -1, so the
     * elapsed time is huge. With a 30000 ms interval, 29200 ms elapsed rounds to 30000, so the
     * heartbeat counts as due.
     */
    private fun isHeartBeatDue(): Boolean {
        val msSinceLast = roundToSeconds(System.currentTimeMillis() - lastSentTimeMs)
        return (1L <= heartBeatMs && heartBeatMs <= msSinceLast)
    }

    fun setHeartBeatInterval(seconds: Int?) {
        // A null or zero interval disables the heartbeat.
        heartBeatMs = TimeUnit.SECONDS.toMillis(seconds?.toLong() ?: 0L)
        heartBeatEnabled = heartBeatMs > 0L
    }

    override fun onSeekChanged(isSeeking: Boolean, position: Long) {
        val posInSeconds = position.toSeconds()

        if (isSeeking) {
            seekJob?.cancel()
            seekJob = null
        }
        // If we just stopped seeking, and the latest state is playing, we want to indicate that we've seeked
        // This forces the last location to be sent to backend
        if (this.isSeeking && !isSeeking && latestLastLocation.status == LastLocationPlayerStatus.PLAYING) {
            seekJob = coroutineScope.launch {
                // If seeking restarts within this second, the job is cancelled, so only the final
                // position is posted.
                delay(1000)
                // Posts directly, bypassing shouldSendLastLocation.
                postLastLocation(latestLastLocation.copy(status = LastLocationPlayerStatus.PLAYING, seconds = posInSeconds))
            }
        }

        this.isSeeking = isSeeking
    }

    fun cancelHeartBeat() {
        ei.a.a.v("LastLocation").a("HeartBeat timer cancelled")
        heartBeatDisposable?.b()
    }

    fun handleLastLocation(lastLocation: LastLocation) {
        coroutineScope.launch {
            playerSettingsInteractor.getPlayerSettings().options.firstOrNull { it.chosen }.also {
                val newAssetId = it?.id
                // This is false on the first call, because currentAssetId is still null.
                val isNewAsset: Boolean = !(currentAssetId == newAssetId || currentAssetId == null)
                currentAssetId = newAssetId
                ei.a.a.v("LastLocation").a("handleLastLocation = ${shouldSendLastLocation(lastLocation, isNewAsset)}")
                if (shouldSendLastLocation(lastLocation, isNewAsset)) {
                    ei.a.a.v("LastLocation").a("handleLastLocation = $lastLocation, heartBeat = $heartBeatMs")
                    if (lastLocation.status == LastLocationPlayerStatus.BUFFERING) {
                        // Buffering locations are not posted, only kept as the latest one
                        latestLastLocation = lastLocation
                        // Returning here skips lastSentTimeMs, heartbeat scheduling and the
                        // previousLastLocation update.
                        return@launch
                    } else {
                        postLastLocation(lastLocation)
                        // The timestamp marks when the post started, not when it succeeded.
                        lastSentTimeMs = System.currentTimeMillis()
                    }

                    latestLastLocation = lastLocation

                    // A new heartbeat is scheduled only when none is pending or the previous one
                    // has finished.
                    if (heartBeatDisposable == null || heartBeatDisposable?.e() == true) {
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

                // Updated even when nothing was sent, except for BUFFERING.
                previousLastLocation = lastLocation
            }
        }
    }

    fun stopLastLocation(assetId: String, position: Long) {
        handleLastLocation(LastLocation(assetId, LastLocationPlayerStatus.STOP, position))
        // The cancel runs immediately, while the STOP is handled later inside a coroutine.
        cancelHeartBeat()
    }

    companion object
}
