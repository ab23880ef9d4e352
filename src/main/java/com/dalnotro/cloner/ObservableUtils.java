package com.dalnotro.cloner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public abstract class ObservableUtils {
    // Bit 1 of the mask clears the first flag, bit 2 sets the second one; kotlinx's Job does the work.
    public static DisposableHandle subscribe(Job dropObservable,
                                     boolean onNext,
                                     Function1<? super Throwable, Unit> options,
                                     int onComplete) {
        if ((onComplete & 1) != 0) {
            onNext = false;
        }

        boolean delayError = (onComplete & 2) != 0;
        return dropObservable.invokeOnCompletion(onNext, delayError, options);
    }

}
