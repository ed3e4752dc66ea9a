package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleEffectKt;

/**
 * foundation's arrangements (TOP = Arrangement.Top) and lifecycle-runtime-compose's ON_RESUME effect, merged under one
 * name in the files.
 */
public final class Arrangements {
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    private Arrangements() {
    }

    public static void onResume(ValueSupplier onEvent, Composer composer, int changed) {
        LifecycleEffectKt.LifecycleEventEffect(Lifecycle.Event.ON_RESUME, null, (kotlin.jvm.functions.Function0) onEvent, composer, changed, 2);
    }
}
