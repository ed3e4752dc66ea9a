/*
 * Supplies auth tokens and the current user from an AuthTokenSource that arrives later through a
 * deferred provider. getToken, getCurrentToken and notifyTokenChanged all lock on this provider,
 * so the source, the refresh flag and the counter change together.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class AuthCredentialsProvider extends CredentialsProviderBase {
    public final TokenChangeListener authListener;
    public AuthTokenSource auth;
    public UserChangeListener listener;
    public boolean forceRefresh = false;
    public int refreshCount = 0;

    public AuthCredentialsProvider(DeferredProvider provider) {
        TokenChangeListener tokenChangeListener = new TokenChangeListener(this);
        this.authListener = tokenChangeListener;
        provider.whenAvailable(new ProviderCallback(this, (byte) 17));
    }

    /**
     * Returns a failed task when no source is set yet. Otherwise it asks for a token, uses up a
     * pending force-refresh request once, and hands the current refreshCount and this provider to
     * the continuation.
     */
    public final synchronized ChainedTask getToken() {
        AuthTokenSource auth = this.auth;
        if (auth == null) {
            return TaskFailures.forError(new AuthUnavailableException("auth is not available"));
        }
        Task task = auth.fetchToken(this.forceRefresh);
        this.forceRefresh = false;
        int count = this.refreshCount;
        return task.f(TaskExecutors.DEFAULT, new TokenContinuation(count, this));
    }

    public final synchronized AuthUser getCurrentToken() {
        AuthTokenSource auth = this.auth;
        String uid = auth == null ? null : auth.getUid();
        return uid != null ? new AuthUser(uid) : AuthUser.UNAUTHENTICATED;
    }

    /**
     * Bumps the counter, then passes the listener the user from getCurrentToken; with no listener
     * only the counter changes.
     */
    public final synchronized void notifyTokenChanged() {
        this.refreshCount++;
        UserChangeListener listener = this.listener;
        if (listener != null) {
            listener.onChanged(getCurrentToken());
        }
    }
}
