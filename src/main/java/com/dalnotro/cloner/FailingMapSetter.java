/*
 * Handler whose accept always throws the error ErrorFactory builds from the target object. Its
 * static initializer runs once when the class loads. It builds eleven nested step maps over
 * ChainTarget, numbered 1 to 11, makes an unmodifiable copy of the outermost one, and builds a
 * separate copied map for step 12.
 */
package com.dalnotro.cloner;

import java.util.Collections;
import java.util.HashMap;

public final class FailingMapSetter implements MethodHandler {
    /**
     * Stateless singleton shared by all callers.
     */
    public static final FailingMapSetter INSTANCE = new FailingMapSetter();

    // Always fails.
    public final void accept(Object thisObj, Object value) {
        throw ErrorFactory.createError(thisObj);
    }

    // The results are discarded; the builder calls run for their side effects.
    static {
        ChainStep firstStep = new ChainStep(1);
        Class<ChainTarget> targetClass = ChainTarget.class;
        // Read from the innermost call outward: the map built from step 1 is passed to nextStep
        // with 2, that result is wrapped in another map, and so on up to 11.
        HashMap map = ChainBuilder.newStepMap(targetClass,
                ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass,
                ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass,
                ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass,
                ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass,
                ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass,
                ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass,
                ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass,
                ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass,
                ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass, ChainBuilder.nextStep(ChainBuilder.newStepMap(targetClass, firstStep), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11));
        // The HashMap copy is wrapped as unmodifiable, so the wrapper never reflects the original
        // map.
        Collections.unmodifiableMap(new HashMap<>(map));
        ChainBuilder.unmodifiableCopy(ChainBuilder.newStepMap(targetClass, new ChainStep(12)));
    }
}
