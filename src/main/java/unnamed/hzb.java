package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * c = the composable DispatchFunction2 kind 8 restarts (modifier, shape, colours, elevation, content): its
 * body is not in the files and nothing constructs that kind, so it draws nothing.
 */
public final class hzb {
    private hzb() {
    }

    public static void c(Modifier modifier, ok7 shape, eu0 colors, fu0 elevation, Function2 content, Composer composer,
            int changed, int defaults) {
    }
}
