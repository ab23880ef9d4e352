/*
 * The fragment's view is a plain FrameLayout painted with the side bar background color. showIn
 * adds it in one committed transaction, so popping the back stack removes it.
 */
package sidebar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.ixdezo.tv.R
import com.ixdezo.tv.base.BaseFragment

/** The player's side bar; it opens in the settings container on the "sideBarStack" back stack. */
class SideBarFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { setBackgroundResource(R.color.playback_side_bar_background) }

    /**
     * Adding the same fragment instance a second time throws, so call this once per instance; the
     * commit runs later, not before this returns.
     */
    fun showIn(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction()
            .add(R.id.playbackSettingsContainer, this)
            .addToBackStack("sideBarStack")
            .commit()
    }
}
