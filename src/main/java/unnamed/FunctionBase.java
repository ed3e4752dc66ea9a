package unnamed;

/**
 * The function-reference base DispatchFunction2 extends (Kotlin's FunctionReferenceImpl: arity, bound
 * receiver, owner, name, signature, flags). Kotlin's own class can't be its base here: it is a
 * Function<Object>, while DispatchFunction2's function interfaces are raw. Only the members called.
 */
public abstract class FunctionBase {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
