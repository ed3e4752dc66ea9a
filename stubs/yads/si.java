package yads;

import android.app.ApplicationExitInfo;

/**
 * Stand-in for a Yandex mobileads internal class (yads.si): not served here. ExitInfoPredicate asks its two
 * checks whether an app exit record matches the ad SDK's stored reason; the SDK records none here, so no
 * record matches.
 */
public class si {
    public static boolean a(long reason, ApplicationExitInfo info) {
        return false;
    }

    public static boolean b(long reason, ApplicationExitInfo info) {
        return false;
    }
}
