/*
 * Manages Firebase App Check tokens for one app instance. Construction builds three things: a
 * preference-backed store named from the app's storage key, a refresher that points back at this
 * manager, and a startup task completed on the lightweight executor. When a listener is added, the
 * pending and active listener total is pushed into the refresher. If the cached token still has
 * more than five minutes left, the new listener gets its value at once. Every fetchToken call is
 * chained onto the startup task and continues on the background executor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckTokenManager implements TokenProvider  {

    public final ArrayList listeners;

    public final ArrayList pendingListeners;

    /**
     * This is the last token held in memory. While it is null, addListener skips the immediate
     * delivery.
     */
    public CachedToken token;

    public final TokenStore store;

    public final TokenRefresher refresher;

    public final Executor blockingExecutor;

    public final Executor backgroundExecutor;

    public final Executor lightweightExecutor;

    /**
     * This is the task of the source completed by the runnable posted in the constructor.
     * fetchToken builds on it, so fetches follow that initialisation.
     */
    public final PendingResult tokenTask;

    public final Variant clock;

    public AppCheckTokenManager(AppInstance firebaseApp, Provider2 appCheckProvider, Executor blockingExecutor, Executor backgroundExecutor, Executor lightweightExecutor, ScheduledExecutorService backoffExecutor) {
        ComposeHelper.checkNotNull(firebaseApp);
        ComposeHelper.checkNotNull(appCheckProvider);
        this.listeners = new ArrayList();
        this.pendingListeners = new ArrayList();
        Object lock = TokenStore.lock;
        firebaseApp.checkAlive();
        Context context = firebaseApp.context;
        String appName = firebaseApp.getStorageKey();
        TokenStore newStore = new TokenStore();
        ComposeHelper.checkNotNull(context);
        ComposeHelper.checkNotEmpty(appName);
        // The store name is the fixed prefix plus the app's storage key, so each app instance gets
        // its own preference file. The key is checked for emptiness just before.
        String storeName = "com.google.firebase.appcheck.store.".concat(appName);
        PreferenceStorage storage = new PreferenceStorage(context, storeName, (byte) 1);
        newStore.preferences = new LazyValue(storage);
        this.store = newStore;
        firebaseApp.checkAlive();
        this.refresher = new TokenRefresher(context, this, backgroundExecutor, backoffExecutor);
        this.blockingExecutor = blockingExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.lightweightExecutor = lightweightExecutor;
        TaskCompletionSource source = new TaskCompletionSource();
        // The source is handed to a runnable on the lightweight executor. Its task is kept as
        // tokenTask before the constructor returns.
        lightweightExecutor.execute(new SwitchRunnable(this, source, (byte) 25));
        this.tokenTask = source.task;
        this.clock = new Variant((byte) 23);
    }

    public final void addListener(TokenListener listener) {
        this.listeners.add(listener);
        TokenRefresher refresher = this.refresher;
        int size = this.listeners.size();
        int total = this.pendingListeners.size() + size;
        // The total counts both active and pending listeners. Only the zero-to-positive and
        // positive-to-zero transitions get special handling. After them, listenerCount is
        // overwritten with the total in every case.
        if (refresher.listenerCount == 0 && total > 0) {
            refresher.listenerCount = total;
        } else if (refresher.listenerCount > 0 && total == 0) {
            refresher.scheduler.getClass();
        }
        refresher.listenerCount = total;
        CachedToken token = this.token;
        if (token != null) {
            // Expiry is receivedAt plus expiresIn, compared against System.currentTimeMillis. For
            // example, a token received at 1,000,000 with expiresIn 600,000 expires at 1,600,000,
            // and it is delivered only while the current time is below 1,300,000.
            long expiry = token.receivedAt + token.expiresIn;
            this.clock.getClass();
            // Hand the cached token to the new listener only if it is valid for more than five minutes.
            if (expiry - System.currentTimeMillis() > 300000L) {
                CachedToken currentToken = this.token;
                ComposeHelper.checkNotNull(currentToken);
                String tokenValue = (String)currentToken.value;
                ComposeHelper.checkNotEmpty(tokenValue);
                ListenerTarget target = listener.target;
                // The callback is read and invoked while holding the target's monitor. A null
                // callback means nothing is delivered.
                synchronized (target) {
                    TokenCallback callback = target.callback;
                    if (callback != null) {
                        callback.onToken(tokenValue);
                    }
                }
            }
        }
    }

    /**
     * forceRefresh is captured in the continuation. The returned task continues tokenTask on the
     * background executor, so a request always waits for the startup task.
     */
    public final PendingResult fetchToken(boolean forceRefresh) {
        SwitchContinuation request = new SwitchContinuation(this, forceRefresh, (byte) 3);
        return this.tokenTask.continueWith(this.backgroundExecutor, request);
    }
}
