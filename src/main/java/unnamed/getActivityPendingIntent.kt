package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** The BackupWorker's name for [createActivityPendingIntent]. */
fun getActivityPendingIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent? =
    createActivityPendingIntent(context, requestCode, intent, flags)
