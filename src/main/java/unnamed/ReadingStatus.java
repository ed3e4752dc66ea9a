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

    /** The title in the app's language, as SettingsActionHandler kind 2 names a picked default collection. */
    public String titleInAppLanguage() {
        return !s24.R(c76.a.B().a().a.getLanguage(), "ru") ? englishTitle : title;
    }
}
