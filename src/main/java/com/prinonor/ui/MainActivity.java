/*
 * Hosts the app's Compose UI and turns launch intents into navigation events. onCreate and
 * onNewIntent read a source/genre pair and a manga id from the intent and post them to
 * MainViewModel; onCreate also picks the start destination from notification flags and, on a fresh
 * launch, bumps a capped session counter. startUp runs at most once per instance: it starts a
 * refresh on the IO dispatcher, asks for missing permissions, requests consent, fetches update
 * info and registers an install listener. The started flag it sets gates the refresh in onResume
 * and the unregistering in onDestroy. Key events go to registered listeners, newest first, before
 * normal dispatch.
 */
package com.prinonor.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Queue;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import kotlin.jvm.functions.Function2;

import unnamed.ActivityHolder;
import unnamed.BackgroundExecutor;
import unnamed.BaseCompatActivity;
import unnamed.ChapterActions;
import unnamed.ConsentInitializer;
import unnamed.ConsentOptions;
import unnamed.ConsentRequestTask;
import unnamed.ConsentRequester;
import unnamed.ConsentState;
import unnamed.ContentFactory;
import unnamed.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import unnamed.DefaultDispatchers;
import kotlin.Result.Failure;
import unnamed.FailureCallback;
import unnamed.Genre;
import unnamed.IoDispatchers;
import kotlin.reflect.KProperty;
import unnamed.KeyEventWrapper;
import unnamed.KeyHandler;
import unnamed.KeyListeners;
import unnamed.LambdaHandler;
import kotlin.Lazy;
import unnamed.LazyAction;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.LifecycleBinder;
import unnamed.LifecycleOwners;
import unnamed.LifecycleScope;
import unnamed.MainActivityCallback;
import unnamed.MainActivitySupplier;
import unnamed.MainViewModel;
import unnamed.OpenGenreEvent;
import unnamed.OpenMangaEvent;
import unnamed.PermissionCallback;
import unnamed.PermissionContract;
import unnamed.PermissionRequester;
import unnamed.PermissionUtils;
import unnamed.PreferenceDelegate;
import unnamed.ResumeRefresher;
import unnamed.StartDestination;
import unnamed.StartupHandler;
import unnamed.StartupHandler31;
import unnamed.StringUtilsKt;
import unnamed.CoroutineTask;
import unnamed.TaskCallback;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateManager;
import unnamed.UpdateControllerImpl;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.gms.tasks.Task;
import unnamed.UserSettings;

public final class MainActivity extends BaseCompatActivity {
    public static final int STABILITY;
    /**
     * Set only by startUp and never cleared; a recreated activity starts again with false.
     */
    public boolean started;
    /**
     * Holds only the night bits (mask 0x30) of the configuration, so a light/dark switch can be
     * told apart from other changes.
     */
    public int uiMode;
    public final ResumeRefresher resumeRefresher;
    /**
     * Its launcher is registered in every onCreate and used by startUp to ask for permissions.
     */
    public final PermissionRequester permissionRequester;
    public final Lazy updateController;
    public final LazyAction consentState;
    /**
     * NONE mode does no locking, so this must only be read from one thread; here that is the main
     * thread, in onCreate and onNewIntent.
     */
    public final Lazy mainViewModel;
    public final Lazy activityHolder;
    public final Lazy downloadState;
    public final Lazy chapterActions;
    /**
     * Listeners are kept in an ArrayList and consulted from its end in dispatchKeyEvent.
     */
    public final KeyListeners keyListeners;

    static {
        STABILITY = 0;
    }

    public MainActivity() {
        resumeRefresher = new ResumeRefresher();
        permissionRequester = new PermissionRequester((byte) 24, false);
        MainActivitySupplier updateSupplier = new MainActivitySupplier(this, (byte) 0);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // The SYNCHRONIZED holders build their value once even if first read from several threads
        // at once.
        updateController = LazyKt.lazy(mode, updateSupplier);
        ConsentInitializer consentInitializer = new ConsentInitializer(this, (byte) 0);
        consentState = new LazyAction(consentInitializer);
        MainActivitySupplier viewModelSupplier = new MainActivitySupplier(this, (byte) 4);
        mainViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelSupplier);
        activityHolder = LazyKt.lazy(mode, new MainActivitySupplier(this, (byte) 1));
        downloadState = LazyKt.lazy(mode, new MainActivitySupplier(this, (byte) 2));
        chapterActions = LazyKt.lazy(mode, new MainActivitySupplier(this, (byte) 3));
        keyListeners = new KeyListeners();
    }

    // Returns the source/genre pair carried by the intent, or null if either is missing or blank
    public static Genre parseGenre(Intent intent) {
        String sourceId = intent.getStringExtra("sourceId");
        Genre genre = null;
        if (sourceId != null) {
            // Whitespace-only counts as missing: a sourceId of "  " yields null before the genre
            // extra is even read.
            if (StringUtilsKt.isBlank(sourceId)) {
                sourceId = null;
            }
            if (sourceId != null) {
                String genreName = intent.getStringExtra("genre");
                if (genreName != null) {
                    if (StringUtilsKt.isBlank(genreName)) {
                        genreName = null;
                    }
                    if (genreName != null) {
                        genre = new Genre(sourceId, genreName);
                    }
                }
            }
        }
        return genre;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        KeyListeners keyListeners = this.keyListeners;
        ArrayList listeners = keyListeners.listeners;
        int index = listeners.size() - 1;
        // The most recently added listener gets the event first
        if (index >= 0) {
            while (true) {
                int next = index - 1;
                // A listener returning true consumes the event, and older listeners and the
                // default dispatch are skipped. With listeners [A, B, C], C is tried first, then
                // B, then A.
                if ((Boolean) ((KeyHandler) listeners.get(index)).invoke(new KeyEventWrapper(event))) {
                    return true;
                }
                if (next < 0) {
                    break;
                }
                index = next;
            }
        }
        // Normal dispatch runs only when no listener handled the event, and its result is
        // returned.
        if (!super.dispatchKeyEvent(event)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK, so only a light/dark switch gets past the
        // early return.
        int nightMode = configuration.uiMode & 0x30;
        if (nightMode == uiMode) {
            return;
        }
        uiMode = nightMode;
        // Enabling edge-to-edge again lets its automatic system bar styles pick up the new light
        // or dark mode.
        EdgeToEdge.enable(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        StartupHandler startupHandler;
        // Chosen by API level: S (31) and above get StartupHandler31. The handler is kept in a
        // local for the keep-on-screen condition set further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            startupHandler = new StartupHandler31(this);
        } else {
            startupHandler = new StartupHandler(this);
        }
        startupHandler.install();
        super.onCreate(bundle);
        ActivityHolder holder = (ActivityHolder) activityHolder.getValue();
        // A weak reference lets the holder reach this activity without keeping it alive once it is
        // destroyed; the observer added next is tied to this activity's lifecycle.
        holder.activityRef = new WeakReference<>(this);
        getLifecycle().addObserver(new LifecycleBinder(holder, this, (byte) 0));
        EdgeToEdge.enable(this);
        Configuration configuration = getResources().getConfiguration();
        // Seeds the stored night bits so onConfigurationChanged can detect the first real switch.
        uiMode = configuration.uiMode & 0x30;
        // A null bundle means a fresh launch rather than a recreation, so intent events are posted
        // once and not replayed after a rotation or a restore.
        if (bundle == null) {
            Intent intent = getIntent();
            Genre genre = parseGenre(intent);
            Lazy mainViewModel = this.mainViewModel;
            if (genre != null) {
                ((MainViewModel) mainViewModel.getValue()).postEvent(new OpenGenreEvent(genre));
            }
            Intent startIntent = getIntent();
            long mangaIdExtra = startIntent.getLongExtra("mangaId", -1L);
            Number mangaId = mangaIdExtra;
            // -1 is the marker for a missing extra, so an id of -1 is never opened; any other
            // value, 0 included, posts an OpenMangaEvent.
            if (mangaIdExtra == -1L) {
                mangaId = null;
            }
            if (mangaId != null) {
                long id = mangaId.longValue();
                ((MainViewModel) mainViewModel.getValue()).postEvent(new OpenMangaEvent(id));
            }
        }
        // update_worker takes priority over download_notification: both true gives FAVORITES, only
        // the second gives DOWNLOADS, and neither gives EXPLORE.
        StartDestination destination = getIntent().getBooleanExtra("update_worker", false) ? StartDestination.FAVORITES
                : getIntent().getBooleanExtra("download_notification", false) ? StartDestination.DOWNLOADS : StartDestination.EXPLORE;
        Context applicationContext = getApplicationContext();
        // Loading the default user agent warms up WebView
        Object defaultUserAgent;
        try {
            defaultUserAgent = WebSettings.getDefaultUserAgent(applicationContext);
        } catch (Throwable e) {
            defaultUserAgent = new Failure(e);
        }
        // A failure is only logged as a warning; the user agent itself is not used further, and
        // onCreate carries on either way.
        Throwable error = defaultUserAgent instanceof Failure ? ((Failure) defaultUserAgent).exception : null;
        if (error != null) {
            Log.w("WebView", "WebView warm-up failed", error);
        }
        ComposeView composeHost = new ComposeView(this, null, 0);
        ContentFactory content = new ContentFactory(destination, this, (byte) 3);
        composeHost.setContent((Function2) new ComposableLambdaImpl(900460838, true, content));
        setContentView(composeHost);
        if (bundle == null) {
            // Only a fresh launch sets the keep-on-screen condition and starts the launch
            // coroutine in the activity's lifecycle scope.
            startupHandler.setKeepOnScreenCondition(new MainActivityCallback(this));
            CoroutineBuildersKt.launch(LifecycleOwners.scopeOf(this), null, null, new CoroutineTask((byte) 17, null, this), 3);
        }
        PermissionRequester permissionRequester = this.permissionRequester;
        // AndroidX requires registerForActivityResult before the activity is started, so this runs
        // in every onCreate, recreations included, and ahead of the startUp call below that uses
        // the launcher.
        permissionRequester.launcher = registerForActivityResult(new PermissionContract((byte) 4), new PermissionCallback(permissionRequester, this, (byte) 12));
        if (bundle == null) {
            UserSettings settings = (UserSettings) ((ChapterActions) chapterActions.getValue()).settings.getValue();
            PreferenceDelegate sessionCountDelegate = settings.sessionCount;
            KProperty[] properties = UserSettings.PROPERTIES;
            int sessionCount = ((Number) sessionCountDelegate.getValue(settings, properties[43])).intValue();
            // The count is capped at 3: 0 becomes 1, 2 becomes 3, and 3 stays 3. Only fresh
            // launches are counted.
            if (sessionCount < 3) {
                settings.sessionCount.setValue(settings, properties[43], sessionCount + 1);
            }
        }
        // On recreation startUp runs at once; on a fresh launch onCreate does not call it.
        if (bundle != null) {
            startUp();
        }
    }

    @Override
    public final void onDestroy() {
        // The listener is unregistered only if startUp registered it.
        if (started) {
            // Balances the registerListener call at the end of startUp.
            UpdateControllerImpl controller = (UpdateControllerImpl) updateController.getValue();
            AppUpdateManager client = controller.getClient();
            InstallStateUpdatedListener listener = controller.listener;
            client.unregisterListener(listener);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launch intent.
        setIntent(intent);
        // Unlike onCreate, this posts events for every new intent, with no bundle check.
        Genre genre = parseGenre(intent);
        Lazy mainViewModel = this.mainViewModel;
        if (genre != null) {
            ((MainViewModel) mainViewModel.getValue()).postEvent(new OpenGenreEvent(genre));
        }
        long mangaIdExtra = intent.getLongExtra("mangaId", -1L);
        Number mangaId = mangaIdExtra;
        if (mangaIdExtra == -1L) {
            mangaId = null;
        }
        if (mangaId != null) {
            long id = mangaId.longValue();
            ((MainViewModel) mainViewModel.getValue()).postEvent(new OpenMangaEvent(id));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Before startUp has run, resuming does nothing extra; afterwards every resume launches
        // the same ResumeRefresher task on IO that startUp launches.
        if (started) {
            LifecycleScope lifecycleScope = LifecycleOwners.scopeOf(this);
            ResumeRefresher resumeRefresher = this.resumeRefresher;
            CoroutineDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
            CoroutineBuildersKt.launch(lifecycleScope, IoDispatchers.IO, null, new CoroutineTask((byte) 28, null, resumeRefresher), 2);
        }
    }

    public final void startUp() {
        // Repeated calls return here, so the install listener is registered only once per
        // instance.
        if (started) {
            return;
        }
        started = true;
        LifecycleScope lifecycleScope = LifecycleOwners.scopeOf(this);
        ResumeRefresher resumeRefresher = this.resumeRefresher;
        CoroutineDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
        CoroutineBuildersKt.launch(lifecycleScope, IoDispatchers.IO, null, new CoroutineTask((byte) 28, null, resumeRefresher), 2);
        PermissionRequester permissionRequester = this.permissionRequester;
        ArrayList missingPermissions = PermissionUtils.missingPermissions(this);
        // Permissions are requested only when some are missing and the launcher has been
        // registered; the list is passed as a String array.
        if (!missingPermissions.isEmpty()) {
            ActivityResultLauncher launcher = (ActivityResultLauncher) permissionRequester.launcher;
            if (launcher != null) {
                launcher.launch(missingPermissions.toArray(new String[0]), null);
            }
        }
        ConsentOptions consentOptions = new ConsentOptions((byte) 25);
        ConsentState consent = (ConsentState) this.consentState.getValue();
        MainActivityCallback onSuccess = new MainActivityCallback(this);
        FailureCallback onFailure = new FailureCallback((byte) 9);
        // The requested flag is written under the consent lock, and the request time is then
        // appended to its log before the task goes to the requester's executor.
        synchronized (consent.lock) {
            consent.requested = true;
        }
        ((Queue) consent.requestLog.timestamps.get()).add(System.currentTimeMillis());
        ConsentRequester requester = consent.requester;
        ConsentRequestTask consentTask = new ConsentRequestTask(requester, this, consentOptions, onSuccess, onFailure);
        ((BackgroundExecutor) requester.executor).execute(consentTask);
        UpdateControllerImpl controller = (UpdateControllerImpl) updateController.getValue();
        AppUpdateManager client = controller.getClient();
        // Play Core asks its service for the update info; the result, or its failure, arrives
        // through this task.
        Task updateInfoTask = client.getAppUpdateInfo();
        LambdaHandler onUpdateInfo = new LambdaHandler(controller, (byte) 16);
        TaskCallback callback = new TaskCallback(onUpdateInfo, (byte) 3);
        // The success callback wraps the controller's handler and runs on the main thread.
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
        UpdateControllerImpl registerController = (UpdateControllerImpl) updateController.getValue();
        AppUpdateManager registerClient = registerController.getClient();
        InstallStateUpdatedListener listener = registerController.listener;
        // Stays registered for the activity's lifetime; onDestroy removes it because started is
        // true by then.
        registerClient.registerListener(listener);
    }
}
