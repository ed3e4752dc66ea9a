/*
 * One shared instance tells the backup screen to close; BackupScreen.route answers it by calling
 * onClose.
 */
package unnamed;

/**
 * Effect: leave the backup screen (kind 10).
 */
public final class BackupNavigateBack implements BackupEffect {
    public static final BackupNavigateBack INSTANCE = new BackupNavigateBack();

    private BackupNavigateBack() {
    }

    @Override
    public final String toString() {
        return "BackupNavigateBack";
    }
}
