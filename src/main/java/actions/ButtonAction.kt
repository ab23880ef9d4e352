package actions

/** The base of the actions that a content screen's buttons send. */
abstract class ButtonAction {
    /** States of the control overlay's main buttons. */
    sealed class Main : ButtonAction() {
        data class Favorite(val animate: Boolean, val isFavorite: Boolean) : Main()
        data class Seek(val isActive: Boolean) : Main()
        data class Status(val isActive: Boolean) : Main()
    }

    /** States of the control overlay's extra buttons. */
    sealed class Extra : ButtonAction() {
        data class Episodes(val isActive: Boolean) : Extra()
        data class Live(val isActive: Boolean) : Extra()
        data class Volume(val isActive: Boolean) : Extra()
    }
}
