package unnamed;

/**
 * Kotlin's no-argument function type (kotlin.jvm.functions.Function0) under the name the callers
 * use. It is a Supplier (the other name of the same type), so either can be passed where a Supplier
 * is expected.
 */
public interface ia3 extends Supplier {
}
