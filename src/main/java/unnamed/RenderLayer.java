package unnamed;

/**
 * A layer with a 4x4 transform matrix (column-major, as Compose's Matrix); isIdentity tells when
 * the matrix changes nothing.
 */
public abstract class RenderLayer implements OwnedLayer {
    public boolean isIdentity;

    public abstract float[] matrix();
}
