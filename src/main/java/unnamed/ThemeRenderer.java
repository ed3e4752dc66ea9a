/*
 * Drawing contract: drawFrame takes a LineCollector and an angle, while drawScaled and drawContent
 * render into a FastBitmap.
 */
package unnamed;

public interface ThemeRenderer {

    void drawFrame(LineCollector collector, int angle);

    void drawScaled(FastBitmap dst, float scale, AnimatedTextureCreator interpolation);

    void drawContent(FastBitmap dst, AnimatedTextureCreator interpolation);

}
