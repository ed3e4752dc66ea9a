package unnamed;

/**
 * A collection row of the program's database as its DAO reads it (MangaDbQuery: id, Russian name, English
 * name, position, in the SELECT list's order); the entity class is in no file. EntryBatchProcessor reads the
 * names as name and details.
 */
public final class CollectionInfo {
    public final String id;
    public final String name;
    public final String details;
    public final int position;

    public CollectionInfo(String id, String name, String details, int position) {
        this.id = id;
        this.name = name;
        this.details = details;
        this.position = position;
    }
}
