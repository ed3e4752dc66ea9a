package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.text.CharsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Kotlin and androidx.core helpers under the name the callers use: M and N are toDuration (the
 * Duration as its raw long), E is Char.isWhitespace, o is bundleOf.
 */
public final class gd5 {
    private gd5() {
    }

    public static long M(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    public static long N(long value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    public static boolean E(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static Bundle o(Pair[] pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
