/*
 * A screen event carrying the clicked genre. It is compared and hashed by the genre string alone,
 * so two clicks on the same genre are equal events.
 */
package unnamed;

public final class GenreClickedEvent implements ScreenEvent {
    public final String genre;

    public GenreClickedEvent(String genre) {
        this.genre = genre;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof GenreClickedEvent) && genre.equals(((GenreClickedEvent) other).genre);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return genre.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderUtil.concat("GenreClicked(genre=", this.genre, ")");
    }
}
