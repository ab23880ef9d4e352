package com.ixdezo.tv.base.player.adapter

/**
 * The player operations that a control overlay drives, reported to one listener. Attaching starts
 * the adapter's reporting through startReporting(); detaching ends it through stopReporting() and
 * stops the progress polling.
 */
abstract class BasePlayerAdapter {

    private var adapterListener: Listener? = null

    protected val listener: Listener?
        get() = adapterListener

    fun setListener(listener: Listener?) {
        adapterListener = listener
    }

    open fun onAttached() = startReporting()

    open fun onDetached() {
        setProgressUpdatingEnabled(false)
        stopReporting()
    }

    abstract fun getCurrentPosition(): Long
    abstract fun getBufferedPosition(): Long
    abstract fun getDuration(): Long
    abstract fun isPlaying(): Boolean
    abstract fun isPrepared(): Boolean
    abstract fun startReporting()
    abstract fun stopReporting()
    abstract fun pause()
    abstract fun play()
    abstract fun seekTo(positionMs: Long)
    abstract fun setProgressUpdatingEnabled(enabled: Boolean)

    interface Listener {
        fun onPlayStateChanged() {}
        fun onPreparedStateChanged() {}
        fun onPlayCompleted() {}
        fun onCurrentPositionChanged() {}
        fun onBufferedPositionChanged() {}
        fun onDurationChanged() {}
        fun onBufferingChanged(isBuffering: Boolean) {}
        fun onError(errorCode: Int, message: String) {}
        fun onTimelineChanged() {}
        fun onVideoSizeChanged(width: Int, height: Int) {}
    }
}
