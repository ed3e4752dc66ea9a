package unnamed;

import androidx.compose.ui.layout.HorizontalRuler;
import androidx.compose.ui.layout.VerticalRuler;

/**
 * The two rulers TransformDispatcher kind 18 provides: `horizontal` at the right edge (the width),
 * `vertical` at the top.
 */
public final class Closeables {
    public static final VerticalRuler horizontal = new VerticalRuler();
    public static final HorizontalRuler vertical = new HorizontalRuler();

    private Closeables() {
    }
}
