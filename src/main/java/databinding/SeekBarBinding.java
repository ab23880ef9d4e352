/*
 * Inflates the seek bar layout and finds its two time labels and the PlaybackSeekBar by id, once,
 * in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdezo.tv.R;

import seek.PlaybackSeekBar;

/** Views of res/layout/seek_bar.xml: the seek bar between the position and duration times. */
public final class SeekBarBinding {

    public final LinearLayout root;
    public final TextView positionTime;
    public final PlaybackSeekBar seekBar;
    public final TextView durationTime;

    private SeekBarBinding(LinearLayout root) {
        this.root = root;
        this.positionTime = root.findViewById(R.id.positionTime);
        // The cast to PlaybackSeekBar happens at this assignment, so a view of another type under
        // this id throws ClassCastException.
        this.seekBar = root.findViewById(R.id.seekBar);
        this.durationTime = root.findViewById(R.id.durationTime);
    }

    public static SeekBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SeekBarBinding((LinearLayout) inflater.inflate(R.layout.seek_bar, parent, attachToParent));
    }
}
