package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Play services' string precondition (Preconditions.checkNotEmpty) under the name the callers use.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** Throws IllegalArgumentException for null or empty text, else returns it. */
    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
