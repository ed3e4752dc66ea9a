package unnamed;

/**
 * The interpolation ThemeRenderer.drawScaled and drawContent take. No file calls a member of it or
 * tells more of it, so it has none.
 */
public abstract class AnimatedTextureCreator {
}
