package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

public abstract class PackageManagerHelper {
    public static final HashMap cache = new HashMap<>();
    public static final String TAG = WorkLogger.tagWithPrefix("PackageManagerHelper");

    public static final void setComponentEnabled(final PackageManager pm, final ComponentName component, final boolean enabled, final ya3 isEnabled) {
        try {
            boolean currentState = ((Boolean) isEnabled.invoke(pm, component)).booleanValue();
            if (enabled == currentState) {
                return;
            }

            int newState = enabled ? 1 : 2;
            pm.setComponentEnabledSetting(component, newState, 1);

            WorkLogger.get().debug(TAG, component.getClassName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            String action = enabled ? "enabled" : "disabled";
            WorkLogger logger = WorkLogger.get();
            String msg = mj3.l(component.getClassName(), " could not be ", action);

            if (logger.minimumLevel <= 3) {
                Log.d(TAG, msg, e);
            }
        }
    }
}
