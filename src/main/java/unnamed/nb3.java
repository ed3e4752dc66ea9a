package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin's bound function-reference base (kotlin.jvm.internal.FunctionReferenceImpl: arity, bound
 * receiver, owner, name, signature, flags) under the name SettingsActionHandler extends.
 */
public abstract class nb3 extends FunctionReferenceImpl {
    public nb3(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
