package unnamed;

/**
 * The backup operations (ActionDispatcher kind 10): the ones that ask first (LOAD_FILE, CLOUD_IMPORT,
 * CLOUD_EXPORT) wait in BackupState.pendingKind; beginOperation takes each.
 */
public enum BackupKind {
    CREATE_FILE,
    LOAD_FILE,
    CLOUD_IMPORT,
    CLOUD_EXPORT
}
