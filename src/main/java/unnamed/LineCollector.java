package unnamed;

/**
 * The target ThemeRenderer.drawFrame draws into. No file calls a member of it or tells more of it,
 * so it has none.
 */
public abstract class LineCollector {
}
