package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.reflect.KCallable;

/**
 * Kotlin's bound function reference (kotlin.jvm.internal.FunctionReferenceImpl: arity, bound receiver, owner
 * class, name, JVM signature, flags) as the merged function-reference classes extend it (ActionDispatcher;
 * FilterPanel casts its toggles to it). The library's class implements FunctionBase raw, which a Java class
 * that also is an ObjectFunction may not: this one is FunctionBase of Object. Reflection over it is not used.
 */
public abstract class FunctionRef extends CallableReference implements FunctionBase<Object> {
    private final int arity;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    protected KCallable computeReflected() {
        return this;
    }
}
