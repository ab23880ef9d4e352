package debug

/** Player events kept for the debug view while a player runs. */
class PlayerDebugCollector {
    private val events = mutableListOf<String>()

    fun clear() = events.clear()
}
