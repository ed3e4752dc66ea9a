package unnamed;

/** R8's outlined string helpers (StringBuilder concatenations of the generated toString bodies). */
public final class ComposeError {
    public static String concatBoolean(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    // explore2: a composable's unmatched when branch (FilterPanel): the branch's replace group, then
    // the NoWhenBranchMatchedException the caller throws.
    public static RuntimeException k(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new kotlin.NoWhenBranchMatchedException();
    }

    // settab: SwitchLambda2 kind 20's name for the same error.
    public static RuntimeException noBranch(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        return k(key, composer, unused);
    }

    // s7lib4: R8's outlined step of a generated hashCode: (hash + value's hash) * multiplier (LongQuad).
    public static int combine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
