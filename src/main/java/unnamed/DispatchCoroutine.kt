/*
 * Runs one of four view-model actions picked by the mode byte: 0 runs a database call on the
 * history DAO's database, 1 starts syncing, 2 disables backups and then runs one if none is
 * running, and any other value stops syncing.
 */
package unnamed

class DispatchCoroutine(private val viewModel: DiagnosticsViewModel, private val mode: Byte) {
    public final suspend fun invoke() {
        when (mode.toInt()) {
            0 -> {
                val repository = viewModel.repository
                CoroutineCalls.runDatabaseCall(repository.historyDao.database, false, true, StatementBlock(27.toByte()))
            }

            1 -> (viewModel.syncController as SyncController).start()

            2 -> if (!(viewModel.backupStatus as BackupStatus).isRunning()) {
                viewModel.settings.setEnabled(false)
                val uiState = viewModel.uiState
                // Retries compareAndSet until it wins, so isEnabled is cleared without losing
                // fields another writer changed in between.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(isEnabled = false))) {
                        break
                    }
                }
                (viewModel.backupScheduler as BackupRunner).runBackupNow()
            }

            else -> (viewModel.syncController as SyncController).stop()
        }
    }
}
