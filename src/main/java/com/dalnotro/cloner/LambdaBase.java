/*
 * Continuation frame that reports a fixed arity and, without a completion, prints itself through
 * Kotlin's lambda renderer.
 */
package com.dalnotro.cloner;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaBase extends BaseFrame implements FunctionBase {
    public final int arity;

    public LambdaBase(Continuation continuation) {
        super(continuation);
        // Arity is always 2, whatever the subclass.
        this.arity = 2;
    }

    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // Only a frame with a null completion uses the lambda rendering; otherwise BaseFrame's
        // toString applies.
        if (this.completion == null) {
            String lambdaToString = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(lambdaToString, "renderLambdaToString(...)");
            return lambdaToString;
        }
        return super.toString();
    }
}
