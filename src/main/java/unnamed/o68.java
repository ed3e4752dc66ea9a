package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * kotlinx.coroutines' SupervisorJob() (kotlinx.coroutines.SupervisorKt) under the name the callers use.
 */
public final class o68 {
    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }

    private o68() {
    }
}
