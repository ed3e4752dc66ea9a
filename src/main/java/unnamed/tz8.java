/*
 * Exposes a Typeface as a Compose State whose value never changes after construction; d is always
 * true.
 */
package unnamed;

import androidx.compose.runtime.State;
import android.graphics.Typeface;

public final class tz8 implements State {
    public final Object c;
    public final boolean d;

    public tz8(Typeface typeface) {
        this.c = typeface;
        this.d = true;
    }

    @Override
    public final Object getValue() {
        return this.c;
    }
}
