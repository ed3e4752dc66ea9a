package unnamed;

/**
 * Kotlin's bound function-reference base (kotlin.jvm.internal.FunctionReferenceImpl: arity, bound receiver, owner,
 * name, signature, flags) under the name SettingsActionHandler extends. Kotlin's own class can't be its base: it is
 * a raw Function while ka3 is a Function1<Object, Object>; FunctionBase holds the same fields.
 */
public abstract class nb3 extends FunctionBase {
    public nb3(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
