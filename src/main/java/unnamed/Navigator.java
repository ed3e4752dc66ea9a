package unnamed;

/**
 * The navigator MainViewModel is given (a Koin argument); MainViewModel calls none of its members.
 */
public final class Navigator {
    // acct: the routes opened over the start destinations, last on top (BranchedThunk kind 6 navigates to the
    // subscription route, kind 7 reads the back stack; the settings tab opens its routes).
    public final androidx.compose.runtime.snapshots.SnapshotStateList<Object> backStack = new androidx.compose.runtime.snapshots.SnapshotStateList<>();

    public final void navigate(Object route) {
        backStack.add(route);
    }
}
