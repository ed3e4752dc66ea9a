/*
 * Runs onEvent each time the composition's lifecycle owner reaches ON_START or ON_STOP.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleEffectKt;

/**
 * lifecycle-runtime-compose's LifecycleEventEffect for ON_START / ON_STOP (the composition's lifecycle owner) under
 * the names the callers use.
 */
public final class LifecycleEffects {
    private LifecycleEffects() {
    }

    public static void onStart(ValueSupplier onEvent, Composer composer, int changed) {
        // The lifecycle owner is passed as null, and default mask 2 sets the bit of that second
        // parameter, so Kotlin substitutes its default, the composition's local lifecycle owner.
        LifecycleEffectKt.LifecycleEventEffect(Lifecycle.Event.ON_START, null, (kotlin.jvm.functions.Function0) onEvent, composer, changed, 2);
    }

    public static void onStop(ValueSupplier onEvent, Composer composer, int changed) {
        LifecycleEffectKt.LifecycleEventEffect(Lifecycle.Event.ON_STOP, null, (kotlin.jvm.functions.Function0) onEvent, composer, changed, 2);
    }
}
