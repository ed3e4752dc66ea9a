package unnamed;

/**
 * The destination ThemeRenderer.drawScaled and drawContent draw into. No file calls a member of it
 * or tells more of it, so it has none.
 */
public abstract class FastBitmap {
}
