package com.dalnotro.cloner;

import android.content.Context;
import android.util.Log;

/** Reports the recorded ad metrics. No metrics server is reached here: the report goes to the log. */
public final class MetricsReporter {
    public final MetricsTracker tracker = new MetricsTracker();

    public Object report(Context context) {
        String report;
        synchronized (tracker) {
            report = context.getPackageName() + " " + tracker.events;
        }
        Log.i("AdMetrics", report);
        return report;
    }
}
