package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** compose-ui's sp units (androidx.compose.ui.unit.TextUnitKt) under the name the callers use; values are packed TextUnits. */
public final class tc8 {
    private tc8() {
    }

    public static long n(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long m(double value) {
        return TextUnitKt.getSp(value);
    }
}
