package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): first page.
 */
public final class PreviewFirstPage implements PreviewEvent {
    public static final PreviewFirstPage INSTANCE = new PreviewFirstPage();

    private PreviewFirstPage() {
    }

    @Override
    public final String toString() {
        return "PreviewFirstPage";
    }
}
