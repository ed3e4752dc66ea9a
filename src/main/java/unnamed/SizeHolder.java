package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

/**
 * A border's settings as LambdaHandler kind 22 reads them: its width in dp (0 draws a one-pixel
 * hairline), its shape, its solid colour, and the cache kept between draws (made on first use).
 */
public final class SizeHolder {
    public float borderWidth;
    public Shape shape;
    public SolidColor brush;
    public BorderCache cache;
}
