package seekbar

import java.util.concurrent.CopyOnWriteArrayList

/** Keeps whether a seek is in progress and hands each seek change on to its listeners. */
class SeekBarManager : SeekChangeListener {
    private val listeners = CopyOnWriteArrayList<SeekChangeListener>()
    private var seekInProgress = false

    fun addListener(listener: SeekChangeListener) {
        listeners.add(listener)
    }

    fun isSeekInProgress(): Boolean = seekInProgress

    override fun onSeekChanged(isSeeking: Boolean, position: Long) {
        seekInProgress = isSeeking
        listeners.forEach { it.onSeekChanged(isSeeking, position) }
    }
}
