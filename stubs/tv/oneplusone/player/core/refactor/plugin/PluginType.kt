// Stand-in for the outside player library's plugin type (not served by any registry).
package tv.oneplusone.player.core.refactor.plugin

enum class PluginType { A }
