package com.dalnotro.cloner;

public abstract class ObservableUtils {
    // Bit 1 of the mask clears the first flag, bit 2 sets the second one.
    public static oO0OOOO0 subscribe(FlowableSource dropObservable,
                                     boolean onNext,
                                     ErrorHandler options,
                                     int onComplete) {
        if ((onComplete & 1) != 0) {
            onNext = false;
        }

        boolean delayError = (onComplete & 2) != 0;
        if ((Object) dropObservable instanceof ObservableSubscriber) {
            return ((ObservableSubscriber) (Object) dropObservable).attachHandler(onNext, delayError, options);
        } else {
            oo0O00o0 function = new oo0O00o0(1, options, ErrorConsumer.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 1);
            return ((ObservableSubscriber) (Object) dropObservable)
                    .attachHandler(onNext, delayError, new ErrorConsumerAdapter(function));
        }
    }

}
