package unnamed;

import android.app.Activity;

/** Splash handler for API 31 and later; SplashScreen.installSplashScreen picks the platform splash there. */
public final class StartupHandler31 extends StartupHandler {
    public StartupHandler31(Activity activity) {
        super(activity);
    }
}
