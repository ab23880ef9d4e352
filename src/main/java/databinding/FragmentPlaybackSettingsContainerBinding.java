/*
 * Inflates the settings container layout and keeps only its root, which must be a FrameLayout. No
 * child views are looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdezo.tv.R;

/** Views of res/layout/fragment_playback_settings_container.xml: where the side bar opens. */
public final class FragmentPlaybackSettingsContainerBinding {

    public final FrameLayout root;

    private FragmentPlaybackSettingsContainerBinding(FrameLayout root) {
        this.root = root;
    }

    /**
     * When attachToParent is true, the cast is applied to the parent that the inflater returns.
     */
    public static FragmentPlaybackSettingsContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPlaybackSettingsContainerBinding((FrameLayout) inflater.inflate(R.layout.fragment_playback_settings_container, parent, attachToParent));
    }
}
