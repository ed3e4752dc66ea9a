/*
 * Holds one immutable snapshot of an account screen's state in thirteen public final fields, which
 * only the constructor sets. copy derives a new snapshot from an existing one, with a bit mask
 * choosing field by field whether the old value stays or the matching argument replaces it. source
 * and progressEnabled have no argument in copy, so every copy carries them over from the given
 * state.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentSet;

/**
 * The source account screen's state (AccountViewModel). Its class is not in the files: written from the
 * view model's constructor call and its copies. copy's mask bit i keeps field i of the given state; the
 * source (field 0) and the progress setting (field 12) have no argument and are always kept.
 */
public final class AccountUiState {
    public final Plan source;
    public final UserProfile user;
    public final AuthState authState;
    public final boolean loginRequested;
    public final boolean isLoading;
    public final boolean isImporting;
    public final ImmutableList items;
    public final PersistentSet selectedIds;
    public final String error;
    public final ImmutableList collections;
    public final boolean pickerVisible;
    public final ContentAccess contentAccess;
    public final boolean progressEnabled;

    /**
     * Stores each argument as given, with no checks, so null references pass straight into the
     * fields.
     */
    public AccountUiState(Plan source, UserProfile user, AuthState authState, boolean loginRequested, boolean isLoading,
            boolean isImporting, ImmutableList items, PersistentSet selectedIds, String error, ImmutableList collections,
            boolean pickerVisible, ContentAccess contentAccess, boolean progressEnabled) {
        this.source = source;
        this.user = user;
        this.authState = authState;
        this.loginRequested = loginRequested;
        this.isLoading = isLoading;
        this.isImporting = isImporting;
        this.items = items;
        this.selectedIds = selectedIds;
        this.error = error;
        this.collections = collections;
        this.pickerVisible = pickerVisible;
        this.contentAccess = contentAccess;
        this.progressEnabled = progressEnabled;
    }

    /**
     * A set mask bit keeps the old field and a clear bit takes the argument; for example, mask 258
     * (2 | 256) keeps user and error and takes the other ten arguments, while mask 0 takes them
     * all. The value 1 is never tested.
     */
    public static AccountUiState copy(AccountUiState state, UserProfile user, AuthState authState, boolean loginRequested,
            boolean isLoading, boolean isImporting, ImmutableList items, PersistentSet selectedIds, String error,
            ImmutableList collections, boolean pickerVisible, ContentAccess contentAccess, int mask) {
        // The arguments must follow the constructor's parameter order, because adjacent booleans
        // of the same type would still compile if swapped.
        return new AccountUiState(
                state.source,
                (mask & 2) != 0 ? state.user : user,
                (mask & 4) != 0 ? state.authState : authState,
                (mask & 8) != 0 ? state.loginRequested : loginRequested,
                (mask & 16) != 0 ? state.isLoading : isLoading,
                (mask & 32) != 0 ? state.isImporting : isImporting,
                (mask & 64) != 0 ? state.items : items,
                (mask & 128) != 0 ? state.selectedIds : selectedIds,
                (mask & 256) != 0 ? state.error : error,
                (mask & 512) != 0 ? state.collections : collections,
                (mask & 1024) != 0 ? state.pickerVisible : pickerVisible,
                (mask & 2048) != 0 ? state.contentAccess : contentAccess,
                state.progressEnabled);
    }
}
