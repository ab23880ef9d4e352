// Stand-in for the tv.oneplusone player UI library (not served by any registry): only the called members.
package tv.oneplusone.core.ui.tv.domain.interceptors

import android.view.KeyEvent

/** Gets a key before the focused control; true when it took the key. */
interface HotKeyInterceptor {
    fun interceptKey(event: KeyEvent): Boolean
}
