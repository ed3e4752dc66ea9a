package unnamed;

/**
 * An item of the reader's page list; PageImage (a page image) is its only kind in the files.
 */
public interface PageImageItem {
}
