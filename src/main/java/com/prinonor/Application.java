/*
 * Sets up process-wide services when the app process starts: it finds which process it runs in,
 * starts Koin, applies the saved theme and starts background work on its own coroutine scope.
 * attachBaseContext records the process name and, in the main process only, launches a startup
 * coroutine and the Koin attach hook. onCreate then reads that name so secondary processes get
 * their own WebView data directory, and only after that starts Koin. Every later lookup resolves
 * from Koin, so the Koin block has to stay ahead of them. The class also acts as Coil's image
 * loader factory and clears the loader's memory cache when the system asks to trim memory.
 */
package com.prinonor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.yandex.mobile.ads.common.YandexAds;

import java.util.Iterator;

import androidx.lifecycle.ProcessLifecycleOwner;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.memory.MemoryCache;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinApplicationAlreadyStartedException;

import unnamed.AdsInitListener;
import unnamed.TaggedSupplier;
import unnamed.AppLifecycleObserver;
import unnamed.BackgroundTaskCoroutine;
import unnamed.ChapterActions;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineTask;
import unnamed.GlobalKoin;
import unnamed.LambdaHandler;
import androidx.compose.runtime.MutableState;
import unnamed.Reflection;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.ThemeHolder;
import unnamed.ThemeMode;
import unnamed.UserSettings;

/**
 * Coil calls newImageLoader through the SingletonImageLoader.Factory interface when it first needs
 * its shared loader.
 */
public final class Application extends android.app.Application implements SingletonImageLoader.Factory {
    public static final int STABILITY;
    /**
     * Set once in attachBaseContext and read in onCreate; stays null when no running process entry
     * matches this pid.
     */
    public String processName;
    /**
     * Backed by a SupervisorJob, so one failing child coroutine does not cancel its siblings, and
     * runs on the IO dispatcher; it lives as long as the process.
     */
    public final CoroutineScope scope;
    public final Lazy imageLoader;

    static {
        STABILITY = 0;
    }

    public Application() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
        TaggedSupplier initializer = new TaggedSupplier(this, (byte) 0);
        // SYNCHRONIZED mode runs the initializer only once under a lock, even if several threads
        // read it first at the same moment; onTrimMemory is the reader here.
        imageLoader = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    @Override
    public final ImageLoader newImageLoader(Context context) {
        return (ImageLoader) ComponentCallbackExtKt.getKoin(this).get(Reflection.kClassOf(ImageLoader.class), null, null);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Matches this process's pid against the running process list to recover its name.
        Object systemService = getSystemService("activity");
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) systemService)
                .getRunningAppProcesses().iterator();
        String name;
        // Find the name of the process this instance runs in
        while (true) {
            if (!iterator.hasNext()) {
                name = null;
                break;
            }
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            if (info.pid == android.os.Process.myPid()) {
                name = info.processName;
                break;
            }
        }
        processName = name;
        // Only the main process, whose name equals the package name, runs the startup coroutine
        // and the Koin attach hook; a null name never matches, so an unknown process is handled
        // like a secondary one.
        if (Intrinsics.areEqual(name, getPackageName())) {
            BackgroundTaskCoroutine startupTask = new BackgroundTaskCoroutine((byte) 2, null, this);
            CoroutineBuildersKt.launch(this.scope, null, null, startupTask, 3);
            GlobalKoin.INSTANCE.onAttach(this);
        }
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            String processName = this.processName;
            // Android requires each extra process that uses WebView to have its own data
            // directory, and the suffix has to be set before that process touches WebView; the
            // call exists from API 28 (P). The main process keeps the default directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !Intrinsics.areEqual(getPackageName(), processName) && processName != null) {
                WebView.setDataDirectorySuffix(processName);
            }
            LambdaHandler koinSetup = new LambdaHandler(this, (byte) 17);
            // Holding the GlobalContext lock and failing when an instance already exists keeps two
            // starts from racing; the builder is registered first, then configured by koinSetup,
            // then its eager singletons are created.
            synchronized (GlobalContext.INSTANCE) {
                KoinApplication builder = KoinApplication.Companion.init();
                if (GlobalContext.INSTANCE.getOrNull() != null) {
                    throw new KoinApplicationAlreadyStartedException("A Koin Application has already been started");
                }
                GlobalContext.INSTANCE.startKoin(builder);
                koinSetup.invoke(builder);
                builder.getKoin().createEagerInstances();
            }
            // Needs Koin running, so this and every later get must stay after the block above.
            UserSettings settings = (UserSettings) ComponentCallbackExtKt.getKoin(this).get(Reflection.kClassOf(UserSettings.class), null, null);
            int themeValue = ((Number) settings.theme.getValue(settings, UserSettings.PROPERTIES[3])).intValue();
            MutableState themeState = ThemeHolder.themeMode;
            // 1 = light, 2 = dark, anything else follows the system
            ThemeMode themeMode = themeValue != 1 ? themeValue != 2 ? ThemeMode.SYSTEM : ThemeMode.DARK : ThemeMode.LIGHT;
            ThemeHolder.themeMode.setValue(themeMode);
            // The stored value goes straight to AppCompat, whose night-mode constants line up with
            // the mapping above: 2 gives MODE_NIGHT_YES and ThemeMode.DARK, and -1 gives
            // MODE_NIGHT_FOLLOW_SYSTEM and ThemeMode.SYSTEM.
            AppCompatDelegate.setDefaultNightMode(themeValue);
            // ProcessLifecycleOwner reports the whole app moving between foreground and
            // background, not a single activity.
            ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(new AppLifecycleObserver(this));
            ChapterActions chapterActions = (ChapterActions) ComponentCallbackExtKt.getKoin(this).get(Reflection.kClassOf(ChapterActions.class), null, null);
            CoroutineScope scope = this.scope;
            CoroutineBuildersKt.launch(scope, null, null, new CoroutineTask((byte) 1, null, chapterActions), 3);
            CoroutineBuildersKt.launch(scope, null, null, new BackgroundTaskCoroutine((byte) 1, null, chapterActions), 3);
            YandexAds.initialize(this, new AdsInitListener((byte) 5));
        } catch (Throwable thrown) {
            // Rethrows whatever failed unchanged, checked exceptions included, so startup errors
            // keep their original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 20 is TRIM_MEMORY_UI_HIDDEN; at this and higher levels cached bitmaps are dropped.
        // Reading the lazy builds the loader if it did not exist yet.
        if (level >= 20) {
            MemoryCache memoryCache = ((ImageLoader) imageLoader.getValue()).getMemoryCache();
            if (memoryCache != null) {
                memoryCache.clear();
            }
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as is; the declared
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
