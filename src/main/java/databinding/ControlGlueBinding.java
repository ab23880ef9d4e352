/*
 * Inflates the control overlay layout and looks up its three containers by id once, in the
 * constructor. The root must be a LinearLayout, or the cast throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixdezo.tv.R;

/** Views of res/layout/control_glue.xml: the control overlay's three sections. */
public final class ControlGlueBinding {

    public final LinearLayout root;
    public final FrameLayout infoContainer;
    public final FrameLayout controlsContainer;
    public final FrameLayout seekBarContainer;

    private ControlGlueBinding(LinearLayout root) {
        this.root = root;
        this.infoContainer = root.findViewById(R.id.infoContainer);
        this.controlsContainer = root.findViewById(R.id.controlsContainer);
        this.seekBarContainer = root.findViewById(R.id.seekBarContainer);
    }

    /**
     * With attachToParent true, the inflater returns the parent instead of the inflated layout, so
     * the parent must then be a LinearLayout as well.
     */
    public static ControlGlueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ControlGlueBinding((LinearLayout) inflater.inflate(R.layout.control_glue, parent, attachToParent));
    }
}
