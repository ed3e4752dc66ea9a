/*
 * Enables or disables an app component only when its current state differs from the requested one,
 * and logs the outcome; failures are logged rather than thrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

public abstract class PackageManagerHelper {
    public static final HashMap cache = new HashMap<>();
    // s7lib16: the service-state cache under the name IsServiceEnabledFunction reads
    public static final HashMap serviceStateCache = cache;
    public static final String TAG = androidx.work.Logger.tagWithPrefix("PackageManagerHelper");

    public static final void setComponentEnabled(final PackageManager pm, final ComponentName component, final boolean enabled, final ya3 isEnabled) {
        try {
            // isEnabled reports the current state; if it already matches the request, the method
            // returns without calling the package manager.
            boolean currentState = ((Boolean) isEnabled.invoke(pm, component)).booleanValue();
            if (enabled == currentState) {
                return;
            }

            // 1 and 2 are PackageManager's ENABLED and DISABLED states; flag 1 is DONT_KILL_APP,
            // so the app keeps running when the setting changes.
            int newState = enabled ? 1 : 2;
            pm.setComponentEnabledSetting(component, newState, 1);

            androidx.work.Logger.get().debug(TAG, component.getClassName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            String action = enabled ? "enabled" : "disabled";
            androidx.work.Logger logger = androidx.work.Logger.get();
            String msg = component.getClassName() + " could not be " + action;

            // s7lib12: the served Logger keeps its level private; its debug() checks it before Log.d.
            logger.debug(TAG, msg, e);
        }
    }
}
