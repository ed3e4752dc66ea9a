package unnamed;

import android.graphics.Typeface;

/**
 * Holds a Typeface as a fixed value; d is always true.
 */
public final class tz8 implements ox7 {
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
