package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Play services' Preconditions under the name the callers use.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** Throws NullPointerException for null, else returns the value. */
    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
