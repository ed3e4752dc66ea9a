package unnamed;

/**
 * Loading state that can be reset (BackgroundTaskCoroutine kind 4) and hands its items an
 * ItemHandler of kind 7 (LambdaHandler kind 20).
 */
public interface LoadingStateHolder {
    void reset();

    // lib4: SyncStatusLambda.kt's long press hands the pressed state here (nothing implements this yet).
    void onLongPress(kotlinx.coroutines.flow.MutableStateFlow pressed);
}
