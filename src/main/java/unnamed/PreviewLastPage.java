package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): last page.
 */
public final class PreviewLastPage implements PreviewEvent {
    public static final PreviewLastPage INSTANCE = new PreviewLastPage();

    private PreviewLastPage() {
    }

    @Override
    public final String toString() {
        return "PreviewLastPage";
    }
}
