package com.prinonor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.yandex.mobile.ads.common.YandexAds;

import java.util.Iterator;

import unnamed.AdsInitListener;
import unnamed.AppLazyInitializer;
import unnamed.AppLifecycleObserver;
import unnamed.AppLifecycleOwner;
import unnamed.BackgroundTaskCoroutine;
import unnamed.ChapterActions;
import unnamed.ContextCombiner;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScopeImpl;
import unnamed.CoroutineScopes;
import unnamed.CoroutineTask;
import unnamed.DefaultDispatchers;
import unnamed.GlobalKoin;
import unnamed.ImageLoaderProvider;
import unnamed.ImageLoaderService;
import unnamed.ImageLoaderServiceImpl;
import unnamed.ImageMemoryCache;
import unnamed.IoDispatchers;
import unnamed.KoinAppBuilder;
import unnamed.KoinExtensions;
import unnamed.LambdaHandler;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyMode;
import unnamed.MutableState;
import unnamed.ObjectsUtil;
import unnamed.Reflection;
import unnamed.SupervisorJobImpl;
import unnamed.SupervisorKt;
import unnamed.SuspendBlock;
import unnamed.ThemeHelper;
import unnamed.ThemeHolder;
import unnamed.ThemeMode;
import unnamed.UserSettings;
import unnamed.ValidationException;

/**
 * Application class for the whole app. It owns one coroutine scope that lives as long as the
 * process, and an image loader that is built on first use.
 */
public final class Application extends android.app.Application implements ImageLoaderProvider {
    public static final int STABILITY;
    public String processName;
    public final CoroutineScopeImpl scope;
    public final Lazy imageLoader;

    static {
        STABILITY = 0;
    }

    public Application() {
        SupervisorJobImpl job = SupervisorKt.create();
        CoroutineDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
        // A supervisor job keeps one failed child coroutine from cancelling the others. Everything
        // launched on this scope runs on the IO dispatcher.
        scope = CoroutineScopes.create(ContextCombiner.plus(job, IoDispatchers.IO));
        AppLazyInitializer initializer = new AppLazyInitializer(this, (byte) 0);
        // SYNCHRONIZED mode builds the image loader at most once, even if several threads ask for
        // it first at the same time.
        imageLoader = LazyKt.lazy(LazyMode.SYNCHRONIZED, initializer);
    }

    @Override
    public final ImageLoaderService createImageLoader(Context context) {
        // The context argument is ignored and the service comes from Koin, so this only works once
        // onCreate has started Koin.
        return (ImageLoaderService) KoinExtensions.getKoin(this).get(Reflection.kClassOf(ImageLoaderService.class), null, null);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        Object systemService = getSystemService("activity");
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) systemService)
                .getRunningAppProcesses().iterator();
        // Stays null when no running process matches this pid. In that case the main-process setup
        // below and the WebView suffix in onCreate are both skipped.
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
        // Only the main process, whose name equals the package name, launches the startup task and
        // attaches to GlobalKoin.
        if (ObjectsUtil.areEqual(name, getPackageName())) {
            BackgroundTaskCoroutine startupTask = new BackgroundTaskCoroutine(2, null, (byte) 1);
            CoroutineBuildersKt.launch(this.scope, null, null, startupTask, 3);
            GlobalKoin.INSTANCE.onAttach(this);
        }
    }

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            String processName = this.processName;
            // From API 28, processes may not share a WebView data directory. Each non-main process
            // gets its own directory, named after its process name. This has to happen before
            // anything in the process uses WebView.
            if (Build.VERSION.SDK_INT >= 28 && !ObjectsUtil.areEqual(getPackageName(), processName) && processName != null) {
                WebView.setDataDirectorySuffix(processName);
            }
            LambdaHandler koinSetup = new LambdaHandler(this, (byte) 17);
            // A second start is rejected under the lock. The new Koin is published before the
            // setup lambda runs, and eager instances are created only after that setup.
            synchronized (GlobalKoin.lock) {
                KoinAppBuilder builder = new KoinAppBuilder();
                if (GlobalKoin.koin != null) {
                    throw new ValidationException("A Koin Application has already been started", (byte) 4);
                }
                GlobalKoin.koin = builder.koin;
                koinSetup.invoke(builder);
                builder.koin.createEagerInstances();
            }
            // Reading settings needs the Koin instance started just above, so this must stay after
            // that block.
            UserSettings settings = (UserSettings) KoinExtensions.getKoin(this).get(Reflection.kClassOf(UserSettings.class), null, null);
            int themeValue = ((Number) settings.theme.getValue(settings, UserSettings.properties[3])).intValue();
            MutableState themeState = ThemeHolder.themeMode;
            // 1 = light, 2 = dark, anything else follows the system
            ThemeMode themeMode = themeValue != 1 ? themeValue != 2 ? ThemeMode.SYSTEM : ThemeMode.DARK : ThemeMode.LIGHT;
            ThemeHolder.themeMode.setValue(themeMode);
            // This receives the raw setting value, not the ThemeMode mapped above.
            ThemeHelper.applyNightMode(themeValue);
            AppLifecycleOwner.instance.lifecycleRegistry.addObserver(new AppLifecycleObserver(this));
            ChapterActions chapterActions = (ChapterActions) KoinExtensions.getKoin(this).get(Reflection.kClassOf(ChapterActions.class), null, null);
            CoroutineScopeImpl scope = this.scope;
            CoroutineBuildersKt.launch(scope, null, null, new CoroutineTask((byte) 1, null, chapterActions), 3);
            CoroutineBuildersKt.launch(scope, null, null, new SuspendBlock((byte) 1, null, chapterActions), 3);
            YandexAds.initialize(this, new AdsInitListener((byte) 5));
            CoroutineBuildersKt.launch(this.scope, null, null, new CoroutineTask((byte) 2, null, this), 3);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked exceptions included.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 20 is TRIM_MEMORY_UI_HIDDEN, so the cache is cleared once the UI is hidden or memory is
        // lower. getValue() builds the loader here if it was never used.
        if (level >= 20) {
            ImageMemoryCache memoryCache = ((ImageLoaderServiceImpl) imageLoader.getValue()).memoryCache();
            if (memoryCache != null) {
                memoryCache.clear();
            }
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so this cast never fails. The declared return type only
        // lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
