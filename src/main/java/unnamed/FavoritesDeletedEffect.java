package unnamed;

/**
 * Effect: the selected favourites are being deleted (kind 18).
 */
public final class FavoritesDeletedEffect implements FavoritesEffect {
    public static final FavoritesDeletedEffect INSTANCE = new FavoritesDeletedEffect();

    private FavoritesDeletedEffect() {
    }

    @Override
    public final String toString() {
        return "FavoritesDeletedEffect";
    }
}
