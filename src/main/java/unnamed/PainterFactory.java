package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import org.jetbrains.compose.resources.DrawableResource;

/** components-resources' painterResource under the other name the callers use (at3.a). */
public final class PainterFactory {
    private PainterFactory() {
    }

    public static Painter a(DrawableResource resource, Composer composer, int changed) {
        return at3.a(resource, composer, changed);
    }
}
