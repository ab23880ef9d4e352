package com.dalnotro.cloner;

public abstract class LambdaBase extends BaseFrame implements FunctionArity {
    public final int arity;

    public LambdaBase(ResumeHandle continuation) {
        super(continuation);
        // Arity is always 2; the constructor accepts no arity value.
        this.arity = 2;
    }

    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // Only a frame with no completion is rendered as a lambda; others use the inherited
        // string.
        if (this.completion == null) {
            // Fails fast if no reflection factory is set.
            ReflectionHolder.factory.getClass();
            String lambdaToString = LambdaRenderer.render(this);
            NullChecks.checkNotNullValue(lambdaToString, "renderLambdaToString(...)");
            return lambdaToString;
        }
        return super.toString();
    }
}
