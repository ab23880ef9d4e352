/*
 * Overlay wrapper that stops its activity early when it is created with type 4. Every other type
 * runs the inherited zzl handling with the same Bundle.
 */
package com.dalnotro.cloner;

import android.app.Activity;
import android.os.Bundle;

public final class OverlayActivity extends AdHolder {
    public final int type;

    public OverlayActivity(Activity activity, int type) {
        super(activity);
        this.type = type;
    }

    @Override
    public void zzl(Bundle snapshot) {
        switch (this.type) {
            // Type 4 sets overlayState to 4 and finishes the activity without calling super.zzl.
            case 4:
                AdLog.log("AdOverlayParcel is null or does not contain valid overlay type.");
                this.overlayState = 4;
                this.activity.finish();
                return;
            default:
                super.zzl(snapshot);
                return;
        }
    }
}
