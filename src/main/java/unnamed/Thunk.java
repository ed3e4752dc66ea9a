package unnamed;

/**
 * Kotlin's no-argument function type (kotlin.jvm.functions.Function0) under the name the callers
 * use; a Supplier (the other name of the same type), so it can be passed where one is expected.
 */
public interface Thunk extends Supplier {
}
