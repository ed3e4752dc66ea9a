package unnamed;

/**
 * The class an EntryClassProvider is for (its clazz). No file calls a member of it or tells more of it, so it
 * has none.
 */
public interface EntryType {
}
