package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The theme mode the app shows, set from UserSettings when the Application starts.
 */
public final class ThemeHolder {
    public static final MutableState themeMode = SnapshotStateKt.mutableStateOf(ThemeMode.SYSTEM, SnapshotStateKt.structuralEqualityPolicy());

    private ThemeHolder() {
    }
}
