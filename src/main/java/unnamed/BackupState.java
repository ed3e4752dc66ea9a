package unnamed;

import org.jetbrains.compose.resources.StringResource;

/**
 * The backup screen's state (BackupViewModel.state): an operation in progress with its progress title and
 * message (SearchWorker kind 1 shows them), the operation waiting for confirmation (pendingKind) and two
 * sync flags nothing in the files sets. copy (ActionDispatcher kind 10) takes the first five fields; bit i
 * of mask keeps field i of the given state; it never carries pendingKind over (its callers close the
 * confirmation).
 */
public final class BackupState {
    public final boolean inProgress;
    public final boolean syncing;
    public final boolean synced;
    public final StringResource progressTitle;
    public final StringResource progressMessage;
    public final BackupKind pendingKind;

    public BackupState(boolean inProgress, boolean syncing, boolean synced, StringResource progressTitle, StringResource progressMessage, BackupKind pendingKind) {
        this.inProgress = inProgress;
        this.syncing = syncing;
        this.synced = synced;
        this.progressTitle = progressTitle;
        this.progressMessage = progressMessage;
        this.pendingKind = pendingKind;
    }

    public static BackupState copy(BackupState state, boolean inProgress, boolean syncing, boolean synced, StringResource progressTitle, StringResource progressMessage, int mask) {
        return new BackupState(
                (mask & 1) != 0 ? state.inProgress : inProgress,
                (mask & 2) != 0 ? state.syncing : syncing,
                (mask & 4) != 0 ? state.synced : synced,
                (mask & 8) != 0 ? state.progressTitle : progressTitle,
                (mask & 16) != 0 ? state.progressMessage : progressMessage,
                null);
    }
}
