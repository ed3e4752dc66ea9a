package unnamed;

/**
 * The hentai and yaoi flags of a manga, read from its genres (GenreFlagsKt.parseGenreFlags).
 */
public final class FlagPair {
    public final boolean hentai;
    public final boolean yaoi;

    public FlagPair(boolean hentai, boolean yaoi) {
        this.hentai = hentai;
        this.yaoi = yaoi;
    }

    public boolean hasAnyFlag() {
        return hentai || yaoi;
    }
}
