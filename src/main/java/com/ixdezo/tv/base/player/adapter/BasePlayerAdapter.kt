package com.ixdezo.tv.base.player.adapter

/**
 * The player operations that a control overlay drives, reported to one listener. Attaching starts
 * the adapter's reporting through play(); detaching ends it through pause() and stops the progress
 * polling.
 */
abstract class BasePlayerAdapter {

    private var adapterListener: Listener? = null

    protected val listener: Listener?
        get() = adapterListener

    fun setListener(listener: Listener?) {
        adapterListener = listener
    }

    open fun onAttached() = play()

    open fun onDetached() {
        setProgressUpdatingEnabled(false)
        pause()
    }

    abstract fun getCurrentPosition(): Long
    abstract fun getBufferedPosition(): Long
    abstract fun getDuration(): Long
    abstract fun isSeekable(): Boolean
    abstract fun isPlaying(): Boolean
    abstract fun play()
    abstract fun pause()
    abstract fun checkSeekForward()
    abstract fun checkSeekBackward()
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
