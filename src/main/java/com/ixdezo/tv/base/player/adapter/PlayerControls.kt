package com.ixdezo.tv.base.player.adapter

/** The overlay's side of an adapter: its positions, its state, and play, pause and seek. */
interface PlayerControls {
    var playerAdapter: BasePlayerAdapter?

    fun getCurrentPosition(): Long = playerAdapter?.getCurrentPosition() ?: -1L

    fun getBufferedPosition(): Long = playerAdapter?.getBufferedPosition() ?: -1L

    fun getDuration(): Long = playerAdapter?.getDuration() ?: -1L

    fun isPrepared(): Boolean = playerAdapter?.isPrepared() ?: false

    fun isPlaying(): Boolean = playerAdapter?.isPlaying() ?: false

    fun play() {
        playerAdapter?.play()
    }

    fun pause() {
        playerAdapter?.pause()
    }

    fun seekTo(positionMs: Long) {
        playerAdapter?.seekTo(positionMs)
    }
}
