package controls

import actions.ButtonAction
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton

/**
 * A button of the control overlay with the container under it that holds its focus bar. It is
 * activated while its state is on and carries the action it last showed.
 */
sealed class ControlButton(
    val button: AppCompatButton,
    val focusView: ViewGroup,
    val isToggleable: Boolean = false
) {
    var action: ButtonAction? = null
        private set

    var onClick: () -> Unit = {}

    fun setActive(active: Boolean) {
        button.isActivated = active
    }

    fun setAction(newAction: ButtonAction) {
        action = newAction
    }

    fun setTitle(title: String) {
        button.text = title
    }

    class Favorites(button: AppCompatButton, focusView: ViewGroup) : ControlButton(button, focusView, true) {
        var isFavorite: Boolean = false
    }

    class Episodes(button: AppCompatButton, focusView: ViewGroup) : ControlButton(button, focusView)

    class Live(button: AppCompatButton, focusView: ViewGroup) : ControlButton(button, focusView)

    class Seek(button: AppCompatButton, focusView: ViewGroup) : ControlButton(button, focusView)

    class Volume(button: AppCompatButton, focusView: ViewGroup) : ControlButton(button, focusView, true)

    class Status(button: AppCompatButton, focusView: ViewGroup) : ControlButton(button, focusView)

    class Subtitles(button: AppCompatButton, focusView: ViewGroup) : ControlButton(button, focusView, true)
}

/** Adds a control, a button titled [title] above its focus-bar container, to the end of [row]. */
fun <T : ControlButton> addControlButton(row: LinearLayout, title: Int, create: (AppCompatButton, ViewGroup) -> T): T {
    val cell = LinearLayout(row.context).apply { orientation = LinearLayout.VERTICAL }
    val button = AppCompatButton(row.context).apply {
        id = View.generateViewId()
        setText(title)
        isFocusable = true
    }
    val focusView = FrameLayout(row.context)
    cell.addView(button)
    cell.addView(focusView)
    row.addView(cell)
    return create(button, focusView)
}
