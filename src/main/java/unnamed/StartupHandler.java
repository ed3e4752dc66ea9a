/*
 * Keeps an activity and installs its splash screen when asked. install must run first, because
 * setKeepOnScreenCondition goes through the field that install sets.
 */
package unnamed;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/** Splash handler of MainActivity: hands on to core-splashscreen's SplashScreen. */
public class StartupHandler {
    public final Activity activity;
    public SplashScreen splashScreen;

    public StartupHandler(Activity activity) {
        this.activity = activity;
    }

    public final void install() {
        splashScreen = SplashScreen.installSplashScreen(activity);
    }

    /**
     * Before install, splashScreen is still null and this call throws.
     */
    public final void setKeepOnScreenCondition(SplashScreen.KeepOnScreenCondition condition) {
        splashScreen.setKeepOnScreenCondition(condition);
    }
}
