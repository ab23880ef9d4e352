package plugin

/** The player plugins that screens register; the player calls them in priority order. */
class PluginManager {
    private val registered = mutableListOf<PlayerPlugin>()

    fun register(plugin: PlayerPlugin) {
        if (plugin !in registered) registered.add(plugin)
    }

    fun unregister(plugin: PlayerPlugin) {
        registered.remove(plugin)
    }

    fun plugins(): List<PlayerPlugin> = registered.sortedByDescending { it.priority() }
}
