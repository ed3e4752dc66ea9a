package unnamed;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin standard-library helpers under the name the callers use: g0 is ResultKt.throwOnFailure,
 * M is LazyKt.lazy with a thread-safety mode, d is ExceptionsKt.addSuppressed.
 */
public final class zg {
    private zg() {
    }

    public static void g0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Lazy M(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static void d(Throwable target, Throwable suppressed) {
        ExceptionsKt.addSuppressed(target, suppressed);
    }
}
