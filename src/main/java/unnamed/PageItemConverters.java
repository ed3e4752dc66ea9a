package unnamed;

/**
 * The key of a reader page-list item, as the page list's key lambda (WorkSpecQueries kind 5) asks
 * for it. The key's body is not in the files: convert gives null, which makes the lazy list fall
 * back to its default (position) key.
 */
public final class PageItemConverters {
    private PageItemConverters() {
    }

    public static Object convert(PageImageItem item) {
        return null;
    }
}
