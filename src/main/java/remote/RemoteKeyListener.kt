package remote

/** The remote's media keys. */
interface RemoteKeyListener {
    fun onPlayPauseKey()

    fun onPlayKey()

    fun onPauseKey()
}
