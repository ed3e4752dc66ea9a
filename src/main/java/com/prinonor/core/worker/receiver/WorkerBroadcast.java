/*
 * Handles broadcasts that drive the download and update workers. One intent can cancel a named
 * unique work, retry a manga download, and post a finished notification for downloads or updates.
 * Each extra is checked on its own, so a single intent may trigger several of these actions.
 * DownloadHelper and NotificationManagerCompat come from the global Koin container and are
 * resolved lazily on first use. Notifications are posted only when POST_NOTIFICATIONS is granted,
 * while cancel and retry run regardless.
 */
package com.prinonor.core.worker.receiver;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.impl.WorkManagerImpl;

import com.prinonor.R;
import com.prinonor.core.worker.download.helper.DownloadHelper;
import com.prinonor.ui.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class WorkerBroadcast extends BroadcastReceiver implements KoinComponent {
    /**
     * Resolved from Koin on the first getValue call; SYNCHRONIZED mode makes concurrent first
     * calls share one lookup.
     */
    public final Lazy downloadHelper$delegate;
    public final Lazy notificationManager$delegate;

    public WorkerBroadcast() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        downloadHelper$delegate = LazyKt.lazy(mode,
                () -> getKoin().get(JvmClassMappingKt.getKotlinClass(DownloadHelper.class), null, null));
        notificationManager$delegate = LazyKt.lazy(mode,
                () -> getKoin().get(JvmClassMappingKt.getKotlinClass(NotificationManagerCompat.class), null, null));
    }

    /**
     * Builds the tap action that opens MainActivity with a boolean extra set to true under the
     * given key. The id is the request code, so callers using different ids (0 and 3 below) get
     * distinct PendingIntents, and FLAG_UPDATE_CURRENT on one does not replace the other.
     */
    public static PendingIntent createPending(Context context, String requestCode, int id) {
        Intent notificationIntent = new Intent(context, MainActivity.class).putExtra(requestCode, true);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = null;
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so the immutable
        // flag is added there; older versions fall through to the plain flag below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, id, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        if (pendingIntent == null) {
            pendingIntent = PendingIntent.getActivity(context, id, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    @Override
    public final Koin getKoin() {
        // Koin must already be started in the global context before any broadcast arrives, or the
        // lazy lookups fail.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String downloadCancelName = intent.getStringExtra("download_cancel");
        if (downloadCancelName != null) {
            WorkManagerImpl.getInstance(context).cancelUniqueWork(downloadCancelName);
        }

        // -1 marks an absent extra, so a manga id of -1 is treated as no retry.
        long downloadRetryMangaId = intent.getLongExtra("download_retry", -1L);
        NotificationManagerCompat notificationManager =
                (NotificationManagerCompat) notificationManager$delegate.getValue();
        if (downloadRetryMangaId != -1L) {
            // Clears notification id 2 before scheduling the retry, which enqueues a fresh
            // DownloadWorker request for the same manga id.
            notificationManager.cancel(null, 2);
            ((DownloadHelper) downloadHelper$delegate.getValue()).scheduleJob(downloadRetryMangaId);
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {

            String downloadFinishedText = intent.getStringExtra("download_finished");
            if (downloadFinishedText != null) {
                PendingIntent pendingIntent = createPending(context, "download_notification", 0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "download_channel_id");
                builder.setContentIntent(pendingIntent);
                builder.setSmallIcon(R.drawable.ic_notification);
                builder.setContentTitle(
                        context.getString(R.string.download_notification) + downloadFinishedText);
                builder.setWhen(System.currentTimeMillis());
                builder.setAutoCancel(true);
                builder.setContentText(
                        context.getString(R.string.download_finished_notification));
                Notification notification = builder.build();
                // Downloads use id 3 and updates use id 5, so the two notifications sit side by
                // side, and a later download notification replaces the earlier one.
                notificationManager.notify(3, notification);
            }

            String updateFinishedData = intent.getStringExtra("update_finished");
            if (updateFinishedData != null) {
                // Defaults to 0 when the extra is missing; the value becomes the notification's
                // count badge where the launcher shows one.
                int countUpdates = intent.getIntExtra("update_size", 0);
                PendingIntent pendingIntent = createPending(context, "update_notification", 3);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "update_channel_id");
                builder.setContentIntent(pendingIntent);
                builder.setSmallIcon(R.drawable.ic_notification);
                builder.setWhen(System.currentTimeMillis());
                builder.setContentTitle(
                        context.getString(R.string.update_finished_notification));
                builder.setNumber(countUpdates);
                // Silent, so update results arrive without sound or vibration; the BigTextStyle
                // below lets the full text expand past the single collapsed line.
                builder.setSilent(true);
                builder.setAutoCancel(true);
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(updateFinishedData);
                builder.setStyle(style);
                builder.setContentText(updateFinishedData);
                Notification notification = builder.build();
                notificationManager.notify(5, notification);
            }
        }
    }
}
