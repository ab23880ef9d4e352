/*
 * Extension shorthand: visible, or GONE so the view takes no space.
 */
package visibility

import android.view.View

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
