package unnamed;

/** Opens the catalogue of a source on a genre (MainActivity's sourceId and genre extras). */
public final class OpenGenreEvent {
    public final Genre genre;

    public OpenGenreEvent(Genre genre) {
        this.genre = genre;
    }
}
