package unnamed

/** Turns the daily automatic backup on and off (BackupScheduler). */
interface BackupController {
    suspend fun schedulePeriodicBackup()

    suspend fun cancelBackup()
}
