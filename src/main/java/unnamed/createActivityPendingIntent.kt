package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.PendingIntentCompat

/** An immutable PendingIntent that starts an activity. */
fun createActivityPendingIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent? =
    PendingIntentCompat.getActivity(context, requestCode, intent, flags, false)
