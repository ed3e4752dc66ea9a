package unnamed;

/**
 * Callback that hands an Outcome to onResult.
 */
public interface ResultCallback {
    void onResult(Outcome outcome);
}
