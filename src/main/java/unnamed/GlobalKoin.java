package unnamed;

import android.content.Context;

/**
 * Holds the application context from attachBaseContext of the main process, before Koin starts in
 * onCreate.
 */
public final class GlobalKoin {
    public static final GlobalKoin INSTANCE = new GlobalKoin();
    public Context context;

    private GlobalKoin() {
    }

    public final void onAttach(Context context) {
        this.context = context;
    }
}
