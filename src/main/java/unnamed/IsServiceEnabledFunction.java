/*
 * A Kotlin function object that tells whether a service component is enabled, given a
 * PackageManager and a ComponentName. An explicit setting of 1 answers true, and any other nonzero
 * setting answers false. The default setting, 0, falls back to the manifest's enabled flag. That
 * answer is looked up once per component and remembered in a shared cache, which is locked around
 * each read and write.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

// s7lib16: the function reference base of Kotlin's stdlib (served)
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IsServiceEnabledFunction extends FunctionReferenceImpl implements Function2 {
    public static final IsServiceEnabledFunction INSTANCE = new IsServiceEnabledFunction(2, PackageManagerHelper.class, "isServiceEnabled", "isServiceEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        PackageManager manager = (PackageManager) obj;
        ComponentName component = (ComponentName) obj2;
        // Both arguments must be non-null; getClass throws at once otherwise.
        manager.getClass();
        component.getClass();
        String tag = PackageManagerHelper.TAG;
        int componentEnabledSetting = manager.getComponentEnabledSetting(component);
        boolean enabled = false;
        resolved: {
            if (componentEnabledSetting != 0) {
                if (componentEnabledSetting == 1) {
                    enabled = true;
                }
            } else {
                // Default state: fall back to the manifest, remembering the answer per component.
                HashMap cache = PackageManagerHelper.serviceStateCache;
                // The lock covers only the cache read, so the package manager query below runs
                // outside it.
                synchronized (cache) {
                    Boolean cached = (Boolean) cache.get(component);
                    if (cached != null) {
                        enabled = cached;
                        break resolved;
                    }
                }
                try {
                    ComponentInfo serviceInfo = manager.getServiceInfo(component, 512);
                    if (serviceInfo != null) {
                        enabled = serviceInfo.enabled;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    androidx.work.Logger.get().error(PackageManagerHelper.TAG, component.getClassName() + " could not be found in manifest", e);
                }
                HashMap cache2 = PackageManagerHelper.serviceStateCache;
                synchronized (cache2) {
                    cache2.put(component, enabled);
                }
            }
        }
        return Boolean.valueOf(enabled);
    }

    /**
     * Passes the reference's arity, owner class, name and JVM signature through to the
     * function-reference base.
     */
    public IsServiceEnabledFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
