package unnamed

/** CommandExecutor.runCommand's result: the load failed, or there was no profile and no stored user. */
object RunFailed
