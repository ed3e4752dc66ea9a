/*
 * Builds one notification button for a download's worker, picked by mode: 0 cancel, 1 pause, 2
 * resume, 3 retry, and any other value skip. Each action pairs a drawable, a localized label and a
 * PendingIntent. Cancel targets the WorkManager foreground service directly. Pause, resume and
 * skip send broadcast intents built by DownloadReceiver for the work ID, and retry reuses the
 * primary action's intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;
// s7lib10:
import androidx.work.impl.WorkManagerImpl;

import com.prinonor.R;

import java.util.UUID;

public final class DownloadNotificationActions implements ia3 {
    public final byte mode;
    public final DownloadNotifier notificationData;

    public DownloadNotificationActions(DownloadNotifier downloadNotifier, byte b) {
        this.mode = b;
        this.notificationData = downloadNotifier;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        DownloadNotifier notificationData = this.notificationData;
        switch (mode) {
            case 0: {
                String string = notificationData.context.getString(R.string.download_cancel);
                WorkManagerImpl workManager = notificationData.workManager;
                UUID workId = notificationData.workId;
                Context context = workManager.getApplicationContext();
                String id = workId.toString();
                Intent intent = new Intent(context, SystemForegroundService.class);
                // The action string, workspec data URI and KEY_WORKSPEC_ID extra match the cancel
                // intent that WorkManager's SystemForegroundService handles.
                intent.setAction("ACTION_CANCEL_WORK");
                // Extras are ignored when PendingIntents are matched, so the per-work data URI
                // keeps each work ID's intent distinct even though the request code is always 0;
                // without it, FLAG_UPDATE_CURRENT would overwrite one work's cancel intent with
                // another's.
                intent.setData(Uri.parse("workspec://" + id));
                // The service PendingIntent below states its mutability explicitly, which API
                // level S and above require of every PendingIntent.
                intent.putExtra("KEY_WORKSPEC_ID", id);
                // update-current, plus mutable on API 31 and above
                PendingIntent service = PendingIntent.getService(context, 0, intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                return new NotificationAction(R.drawable.ic_close, service, string);
            }
            case 1: {
                Context context = notificationData.context;
                String string = context.getString(R.string.download_pause);
                UUID workId = notificationData.workId;
                // immutable pending intent
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                        DownloadReceiver.createIntent(context, workId, "com.prinonor.download.PAUSE"), PendingIntent.FLAG_IMMUTABLE);
                return new NotificationAction(R.drawable.ic_pause_filled, broadcast, string);
            }
            case 2: {
                Context context = notificationData.context;
                String string = context.getString(R.string.download_resume);
                UUID workId = notificationData.workId;
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                        DownloadReceiver.createIntent(context, workId, "com.prinonor.download.RESUME"), PendingIntent.FLAG_IMMUTABLE);
                return new NotificationAction(R.drawable.ic_play_arrow_filled, broadcast, string);
            }
            case 3: {
                String string = notificationData.context.getString(R.string.download_retry);
                // Retry has no intent of its own: it reads the NotificationAction held by
                // primaryAction and reuses its PendingIntent under a retry icon and label.
                PendingIntent actionIntent = ((NotificationAction) notificationData.primaryAction.getValue()).actionIntent;
                return new NotificationAction(R.drawable.ic_restart_alt, actionIntent, string);
            }
            default: {
                Context context = notificationData.context;
                String string = context.getString(R.string.download_skip);
                UUID workId = notificationData.workId;
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0,
                        DownloadReceiver.createIntent(context, workId, "com.prinonor.download.SKIP"), PendingIntent.FLAG_IMMUTABLE);
                return new NotificationAction(R.drawable.ic_skip_next_filled, broadcast, string);
            }
        }
    }
}
