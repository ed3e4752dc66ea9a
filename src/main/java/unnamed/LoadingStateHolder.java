package unnamed;

/**
 * Loading state that can be reset (BackgroundTaskCoroutine kind 4) and hands its items an
 * ItemHandler of kind 7 (LambdaHandler kind 20).
 */
public interface LoadingStateHolder {
    void reset();
}
