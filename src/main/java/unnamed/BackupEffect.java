package unnamed;

/**
 * The backup view model's one-off effects for its screen (BackupViewModel.effects).
 */
public interface BackupEffect {
}
