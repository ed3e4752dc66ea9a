/*
 * Loads a Compose Multiplatform drawable resource, as a Painter (a) or an ImageVector (b), by
 * passing the resource, Composer and changed flags straight on to ImageResourcesKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ImageResourcesKt;

/** components-resources' drawable loading (org.jetbrains.compose.resources.ImageResourcesKt) under the name the callers use. */
public final class at3 {
    private at3() {
    }

    /**
     * changed is Compose's bitmask of changed arguments and is passed on unaltered.
     */
    public static Painter a(DrawableResource resource, Composer composer, int changed) {
        return ImageResourcesKt.painterResource(resource, composer, changed);
    }

    public static ImageVector b(DrawableResource resource, Composer composer, int changed) {
        return ImageResourcesKt.vectorResource(resource, composer, changed);
    }
}
