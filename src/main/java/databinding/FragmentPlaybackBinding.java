/*
 * Inflates the playback layout without a parent and looks up each view by id once, in the
 * constructor. Since no parent is given, LayoutInflater drops the root's layout_ attributes from
 * the XML.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.media3.ui.PlayerView;

import com.ixdezo.tv.R;

/** Views of res/layout/fragment_playback.xml: the player with its overlays. */
public final class FragmentPlaybackBinding {

    public final FrameLayout root;
    public final FrameLayout playbackContainer;
    public final PlayerView playerView;
    public final ImageView adBannerImageView;
    public final FrameLayout additionalContentFragmentContainer;
    public final FrameLayout controlGlue;
    public final ProgressBar progressBar;
    public final View rootBackground;
    public final ComposeView errorViewContainer;
    public final FrameLayout playerDebugViewContainer;
    public final TextView playerDebugTextView;
    /**
     * After the stub is inflated it is removed from the hierarchy, but this field still points at
     * the stub, not at the view that replaced it.
     */
    public final ViewStub debugPlayerViewStub;

    private FragmentPlaybackBinding(FrameLayout root) {
        this.root = root;
        this.playbackContainer = root.findViewById(R.id.playbackContainer);
        this.playerView = root.findViewById(R.id.playerView);
        this.adBannerImageView = root.findViewById(R.id.adBannerImageView);
        this.additionalContentFragmentContainer = root.findViewById(R.id.additionalContentFragmentContainer);
        this.controlGlue = root.findViewById(R.id.controlGlue);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.rootBackground = root.findViewById(R.id.rootBackground);
        this.errorViewContainer = root.findViewById(R.id.errorViewContainer);
        this.playerDebugViewContainer = root.findViewById(R.id.playerDebugViewContainer);
        this.playerDebugTextView = root.findViewById(R.id.playerDebugTextView);
        // findViewById returns null for an id that is not in the layout, so such a field stays
        // null here instead of failing.
        this.debugPlayerViewStub = root.findViewById(R.id.debugPlayerViewStub);
    }

    public static FragmentPlaybackBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's top view is not a FrameLayout.
        return new FragmentPlaybackBinding((FrameLayout) inflater.inflate(R.layout.fragment_playback, null, false));
    }
}
