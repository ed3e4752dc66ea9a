package unnamed;

/** A reading status of the library (LibraryComponents registers them): key, Russian title, English title. */
public final class ReadingStatus {
    public final String key;
    public final String title;
    public final String englishTitle;

    public ReadingStatus(String key, String title, String englishTitle) {
        this.key = key;
        this.title = title;
        this.englishTitle = englishTitle;
    }
}
