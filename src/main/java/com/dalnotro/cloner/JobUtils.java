package com.dalnotro.cloner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public abstract class JobUtils {
    // Bit 1 of the mask clears the first flag, bit 2 sets the second one; kotlinx's Job does the work.
    public static DisposableHandle invokeOnCompletion(Job job,
                                     boolean onCancelling,
                                     Function1<? super Throwable, Unit> handler,
                                     int mask) {
        if ((mask & 1) != 0) {
            onCancelling = false;
        }

        boolean invokeImmediately = (mask & 2) != 0;
        return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

}
