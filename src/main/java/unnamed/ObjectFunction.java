package unnamed;

/**
 * Kotlin's one-argument function type (kotlin.jvm.functions.Function1) under the name the callers
 * use. It is a ka3 (the other name of the same type), so either can be passed where a ka3 is
 * expected.
 */
public interface ObjectFunction extends ka3 {
}
