package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import org.jetbrains.compose.resources.StringResource;

/**
 * b = the composable DispatchFunction2 kind 9 restarts: its body is not in the files and nothing
 * constructs that kind, so it draws nothing.
 */
public final class vx6 {
    private vx6() {
    }

    public static void b(la1 first, StringResource second, hf8 third, Modifier modifier, StringResource fourth,
            Composer composer, int changed, int defaults) {
    }
}
