package unnamed;

/**
 * The content an EntryClassProvider shows for its entries (its content). No file calls a member of it or tells
 * more of it, so it has none.
 */
public interface EntryContent {
}
