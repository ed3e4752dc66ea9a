package unnamed;

/**
 * A manga entry as the property lambdas WorkSpecQueries kinds 7 to 11 read it (title, url, author,
 * id, genre). The class is not in the files: only the fields those kinds read.
 */
public final class MangaEntry {
    public String title;
    public String url;
    public String author;
    public String id;
    public String genre;
}
