package unnamed;

/**
 * Callback that hands a LoadResult to onResult.
 */
public interface ResultCallback {
    void onResult(LoadResult outcome);
}
