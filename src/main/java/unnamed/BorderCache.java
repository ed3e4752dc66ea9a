package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

/**
 * What a border keeps between draws (LambdaHandler kind 22): the path it builds, and the
 * offscreen bitmap, its canvas and the draw scope used to paint a generic outline's border.
 * Each is made on first use.
 */
public final class BorderCache {
    public Path path;
    public ImageBitmap bitmap;
    public Canvas canvas;
    public CanvasDrawScope drawCache;
}
