package com.ixdezo.tv.base.player.adapter

/**
 * The overlay's side of an adapter. The adapter reports a prepared player through isPlaying(), a
 * running one through isSeekable(), and handles the play and pause buttons in checkSeekBackward()
 * and checkSeekForward().
 */
interface PlayerControls {
    var playerAdapter: BasePlayerAdapter?

    fun getCurrentPosition(): Long = playerAdapter?.getCurrentPosition() ?: -1L

    fun getBufferedPosition(): Long = playerAdapter?.getBufferedPosition() ?: -1L

    fun getDuration(): Long = playerAdapter?.getDuration() ?: -1L

    fun isPrepared(): Boolean = playerAdapter?.isPlaying() ?: false

    fun isPlaying(): Boolean = playerAdapter?.isSeekable() ?: false

    fun play() {
        playerAdapter?.checkSeekBackward()
    }

    fun pause() {
        playerAdapter?.checkSeekForward()
    }

    fun seekTo(positionMs: Long) {
        playerAdapter?.seekTo(positionMs)
    }
}
