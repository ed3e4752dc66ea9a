/*
 * A Compose content lambda that, each time it runs, draws StartContent for the stored start
 * destination with changed flags of 0.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 3: MainActivity's content, the main screen opened on its start destination. */
public final class ContentFactory implements Function2<Composer, Integer, Unit> {
    public final StartDestination destination;
    public final Activity activity;
    public final byte kind;

    public ContentFactory(StartDestination destination, Activity activity, byte kind) {
        this.destination = destination;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        StartContentKt.StartContent(destination, composer, 0);
        // Returns Unit.INSTANCE because Kotlin's Function2 needs an object result, even for
        // content that yields nothing.
        return Unit.INSTANCE;
    }
}
