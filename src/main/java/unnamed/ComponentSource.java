/*
 * Exposes a painter handle, a theme spec and an insets spec.
 */
package unnamed;

public interface ComponentSource {
   PainterHandle getPainter();

   ThemeSpec getTheme();

   InsetsSpec getInsets();
}
