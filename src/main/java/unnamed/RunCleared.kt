package unnamed

/** CommandExecutor.runCommand's result: no profile loaded, so the stored user was cleared. */
object RunCleared
