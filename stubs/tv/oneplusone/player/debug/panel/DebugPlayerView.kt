// Stand-in for the tv.oneplusone player debug panel (not served by any registry): a plain panel view.
package tv.oneplusone.player.debug.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DebugPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
