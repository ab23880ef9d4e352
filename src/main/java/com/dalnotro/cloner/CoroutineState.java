package com.dalnotro.cloner;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class CoroutineState {
    /** Returned by a suspending call that will resume its caller later: Kotlin's own marker. */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
