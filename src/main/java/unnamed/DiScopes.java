package unnamed;

import android.content.ComponentCallbacks;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/**
 * The Koin scope of the composition (koin-compose's currentKoinScope is not served): the scope of the
 * composition's context, as koin-android gives it for an activity.
 */
public final class DiScopes {
    private DiScopes() {
    }

    public static Scope current(Composer composer) {
        return AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
    }
}
