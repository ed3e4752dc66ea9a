package unnamed;

import kotlin.jvm.internal.CallableReference;

/**
 * Kotlin's unbound function reference (kotlin.jvm.internal.FunctionReferenceImpl's constructor of
 * arity, owner class, name, JVM signature and flags) under the name NoArgFactory and NoArgSupplier
 * extend: the built FunctionRef with no receiver (Kotlin's own class is raw, which a Thunk may not be).
 */
public abstract class ReferenceBase extends FunctionRef {
    public ReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }
}
