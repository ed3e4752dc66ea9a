package unnamed;

/**
 * The backup screen's events, handled by ActionDispatcher kind 10 on BackupViewModel.
 */
public interface BackupEvent {
}
