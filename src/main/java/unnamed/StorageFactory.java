/*
 * Acts as a no-argument factory bound to a Context, with the tag byte choosing what invoke
 * produces. The outputs are preference or data-store files, a process-wide manager client, a
 * two-level memory cache sized from the device's memory class, the app's first install time, or
 * objects built by the ad SDK.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class StorageFactory implements Function0 {
    public final byte $default$tag;
    public final Context $tmp0;

    public StorageFactory(Context context, byte b) {
        this.$default$tag = b;
        this.$tmp0 = context;
    }

    @Override
    public final Object invoke() {
        byte b = this.$default$tag;
        Context context = this.$tmp0;
        switch (b) {
            case 0:
                // Builds the path only; neither the file nor its datastore directory is created
                // here.
                return new File(context.getFilesDir(), "datastore/manga_prefs.preferences_pb");
            case 1: {
                // Lazily creates the shared component once per process
                ManagerComponent component;
                // Locking the holder class stops two threads from each building a component. The
                // application context is used when available, so the process-wide component holds
                // no shorter-lived context.
                synchronized (ManagerComponentHolder.class) {
                    component = ManagerComponentHolder.component;
                    if (component == null) {
                        Context applicationContext = context.getApplicationContext();
                        ContextModule contextModule = new ContextModule(applicationContext != null ? applicationContext : context);
                        component = new ManagerComponent(contextModule);
                        ManagerComponentHolder.component = component;
                    }
                }
                return (ManagerClient) component.clientProvider.get();
            }
            case 2: {
                // Memory cache sized at 15% of the large heap (10% on low-RAM devices), clamped to 24..96 MiB
                ActivityManager manager = SystemServices.activityManager(context);
                // With no ActivityManager, the memory class is taken as 256 MiB.
                int memoryClass = manager != null ? manager.getLargeMemoryClass() : 256;
                ActivityManager manager1 = SystemServices.activityManager(context);
                // Shifting by 20 turns MiB into bytes. A 512 MiB class on a normal device gives
                // 536870912 * 0.15 = 80530636 bytes, within the bounds. A 128 MiB class on a
                // low-RAM device gives 13421772 bytes, which is raised to 25165824.
                long size = (long) (((long) memoryClass << 20)
                        * ((manager1 != null ? manager1.isLowRamDevice() : false) ? 0.1 : 0.15));
                if (size > 100663296L) {
                    size = 100663296L;
                }
                long maxSize = size < 25165824L ? 25165824L : size;
                WeakEntryCache weakCache = new WeakEntryCache();
                // The strong cache is also given the weak cache, and both levels are then wrapped
                // together.
                StrongEntryCache strongCache = new StrongEntryCache(maxSize, weakCache);
                return new TwoLevelMemoryCache(strongCache, weakCache);
            }
            case 3: {
                Object installTime;
                try {
                    installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                } catch (Throwable th) {
                    // Any failure, such as the package not being found, is wrapped so that this
                    // branch answers 0 instead of throwing.
                    installTime = new ResultFailure(th);
                }
                Long fallback = 0L;
                return ((Number) (installTime instanceof ResultFailure ? fallback : installTime)).longValue();
            }
            case 4: {
                File file = ContextFiles.dataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                FileChecks.check(file);
                return file;
            }
            case 5: {
                File file = ContextFiles.dataStoreFile(context, "firebaseSessions/sessionDataStore.data");
                FileChecks.check(file);
                return file;
            }
            case 6:
                // Tags 6 to 10 build ad-SDK objects from the context, and every other tag,
                // negative ones included, falls to the default.
                return new InterstitialAdLoader(context);
            case 7:
                return yads.c84.a(context);
            case 8:
                return yads.oa3.a(context);
            case 9:
                return yads.tv5.a(context);
            case 10:
                return yads.ur2.a(context);
            default:
                return yads.zy1.a(context);
        }
    }
}
