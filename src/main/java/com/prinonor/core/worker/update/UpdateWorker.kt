/*
 * Runs as a WorkManager background job that checks every favorited manga for new chapters, posts
 * notifications about them and can queue chapter downloads. doWork prepares the alert channel,
 * records the check time for periodic runs, promotes the job to the foreground using
 * getForegroundInfo, then calls checkForUpdates. checkForUpdates fetches updates for all favorites
 * at most six at a time, hands each result to syncReadChapters for auto-download, and turns the
 * results into per-manga notifications plus a summary when there are several. The progress
 * notification with id 5 is shown while the job runs and is removed when it ends.
 */
package com.prinonor.core.worker.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.prinonor.R
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.core.worker.update.model.MangaUpdates
import com.prinonor.data.db.entity.manga.toManga
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.relations.FavoriteAndMangaInfo
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.ui.MainActivity
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import unnamed.NotificationBuilder
import unnamed.NotificationStyle
import unnamed.UserSettings
import unnamed.createActivityPendingIntent
import unnamed.hasNotificationPermission
import unnamed.setForegroundSafely
import java.util.concurrent.CancellationException

/**
 * The extra constructor parameters mean WorkManager's default reflection-based factory cannot
 * build this worker, so it must come from a WorkerFactory that supplies them.
 */
class UpdateWorker(
	context: Context,
	params: WorkerParameters,
	val notificationHelper: UpdateNotificationHelper,
	val dbRepository: DatabaseRepository,
	val parserHelper: ParserHelper,
	val settings: UserSettings,
	val notificationManager: NotificationManagerCompat,
	val downloadScheduler: DownloadScheduler,
) : CoroutineWorker(context, params) {

	override suspend fun doWork(): Result {
		val context = applicationContext
		val manager = notificationManager
		// Removes the channel with id update_channel_id, then creates update_chapters. On an
		// existing id, createNotificationChannel only updates name and description, so the sound
		// and badge settings below take effect only when the channel is first created.
		manager.deleteNotificationChannel("update_channel_id")
		val channel = NotificationChannel(
			"update_chapters",
			context.getString(R.string.new_chapters),
			NotificationManager.IMPORTANCE_DEFAULT,
		)
		channel.description = context.getString(R.string.show_notification_new_chapters_on)
		channel.group = null
		channel.setShowBadge(true)
		channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
		channel.enableLights(false)
		channel.lightColor = 0
		channel.vibrationPattern = null
		channel.enableVibration(false)
		manager.createNotificationChannel(channel)

		// Only runs without the updating_oneshot tag stamp the last check time, so a manual
		// one-shot check leaves that timestamp unchanged.
		if (!tags.contains("updating_oneshot")) {
			settings.setLastUpdateCheckAt(System.currentTimeMillis())
		}
		// Runs before any network work so a long check is kept alive as a foreground job, using
		// the notification from getForegroundInfo.
		setForegroundSafely()

		// Cancellation is rethrown so WorkManager sees the stop, and any other error ends the run
		// as a failure. The finally block runs under NonCancellable so notification 5 is cleared
		// even when the job is cancelled.
		return try {
			checkForUpdates()
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			e.printStackTrace()
			Result.failure()
		} finally {
			withContext(NonCancellable) {
				notificationManager.cancel(5)
			}
		}
	}

	/**
	 * Id 5 matches the cancel in doWork. On Android 14 and later a foreground service type is
	 * required, so data sync is given there. Passing (0, 0) makes the progress bar indeterminate.
	 */
	override suspend fun getForegroundInfo(): ForegroundInfo {
		initChannel()
		val notification = createProgressNotification(0, 0)
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			ForegroundInfo(
				5,
				notification,
				ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
			)
		} else {
			ForegroundInfo(
				5,
				notification,
			)
		}
	}

	/**
	 * Low importance with no sound, badge or vibration keeps the progress notification quiet. The
	 * channel must exist before that notification is posted.
	 */
	private fun initChannel() {
		val channel = NotificationChannel(
			"update_worker",
			applicationContext.getString(R.string.update_notification),
			NotificationManager.IMPORTANCE_LOW,
		)
		channel.description = null
		channel.group = null
		channel.setShowBadge(false)
		channel.setSound(null, null)
		channel.enableLights(false)
		channel.lightColor = 0
		channel.vibrationPattern = null
		channel.enableVibration(false)
		notificationManager.createNotificationChannel(channel)
	}

	/**
	 * setProgress is indeterminate when max is 0. Tapping the notification opens MainActivity with
	 * FLAG_ACTIVITY_CLEAR_TOP and the extra update_worker set to true.
	 */
	fun createProgressNotification(max: Int, progress: Int): Notification {
		val context = applicationContext
		val builder = NotificationBuilder(context, "update_worker")
		builder.setContentTitle(context.getString(R.string.update_notification))
		// minimum priority
		builder.priority = -2
		builder.category = Notification.CATEGORY_SERVICE
		builder.applyDefaults()
		builder.setFlag(Notification.FLAG_ONGOING_EVENT, false)
		builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
		builder.silent = true
		val intent = Intent(applicationContext, MainActivity::class.java)
		intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
		builder.contentIntent = createActivityPendingIntent(
			applicationContext,
			0,
			intent.putExtra("update_worker", true),
			PendingIntent.FLAG_UPDATE_CURRENT,
		)
		builder.setProgress(max, progress, max == 0)
		builder.notification.icon = android.R.drawable.stat_notify_sync
		// show a one-shot update immediately, defer the periodic one
		builder.foregroundServiceBehavior = if (tags.contains("updating_oneshot")) 1 else 2
		return builder.build()
	}

	suspend fun checkForUpdates(): Result {
		val updates = dbRepository.getFavoriteMangaList()

		// With no favorites the run succeeds without posting anything.
		if (updates.isEmpty()) {
			return Result.success()
		}
		// Each favorite gets its own coroutine, and the semaphore lets only six fetch at once.
		// Results arrive in completion order, not list order. syncReadChapters sees every non-null
		// result before filtering, createNotification may drop results by returning null, and
		// toList waits for all fetches to finish.
		val semaphore = Semaphore(6)
		val notifications = channelFlow {
			for (manga in updates) {
				launch {
					semaphore.withPermit {
						send(getUpdates(manga))
					}
				}
			}
		}.onEach { result ->
			result?.let { syncReadChapters(it) }
		}.filterNotNull()
			.mapNotNull { result -> notificationHelper.createNotification(result) }
			.toList()

		var notificationBuilder: Notification? = null
		// Nothing is posted without results or notification permission. The summary is built only
		// for two or more notifications. For example, entries with 3 and 2 new chapters give a
		// total of 5, which picks the plural title and sets the badge number, with one style line
		// per manga.
		if (notifications.isNotEmpty() && hasNotificationPermission(applicationContext, null)) {
			val context = applicationContext
			if (notifications.size > 1) {
				var total = 0
				notifications.forEach { total += it.newChapters }
				val builder = NotificationBuilder(context, "update_chapters")
				val title = context.resources.getQuantityString(R.plurals.new_chapters, total, total)
				builder.setContentTitle(title)
				builder.setContentText(notifications.joinToString { it.manga.name })
				builder.notification.icon = R.drawable.ic_notification

				val style = NotificationStyle(builder)
				notifications.forEach { update ->
					val mangaTitle = update.manga.name
					context.getString(R.string.new_chapters_pattern, mangaTitle, update.newChapters)?.let {
						style.lines.add(NotificationBuilder.limitLength(it))
					}
				}
				style.summaryText = NotificationBuilder.limitLength(title)
				builder.setStyle(style)
				builder.number = total
				builder.groupKey = "com.prinonor.NEW_CHAPTERS"
				builder.groupSummary = true
				val intent = Intent(applicationContext, MainActivity::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
				builder.contentIntent = createActivityPendingIntent(
					applicationContext,
					0,
					intent.putExtra("update_worker", true),
					PendingIntent.FLAG_UPDATE_CURRENT,
				)
				builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
				builder.category = Notification.CATEGORY_SOCIAL
				// default priority
				builder.priority = 0
				builder.silent = true
				notificationBuilder = builder.build()
			}

			// Each manga notification is posted under tag updater with its own id. The summary
			// goes under tag updating with id 0, so it does not replace any of them.
			notifications.forEach { info ->
				notificationManager.notify("updater", info.id, info.notification!!)
			}
			notificationBuilder?.let { n ->
				notificationManager.notify("updating", 0, n)
			}
		}
		return Result.success()
	}

	suspend fun getUpdates(favorite: FavoriteAndMangaInfo): MangaUpdates? {
		// Returns null when the favorite's manga row no longer exists, which drops it before
		// auto-download and notification.
		val manga = dbRepository.readMangaById(favorite.favoriteMangaEntity.mangaId) ?: return null
		return parserHelper.checkUpdate(manga, favorite.favoriteMangaEntity, favorite.mangaInfoEntity)
	}

	suspend fun syncReadChapters(update: MangaUpdates) {
		// Only Success results can trigger downloads, and only elements that are Chapter instances
		// are counted.
		val info = update as? MangaUpdates.Success ?: return
		val chapters = info.newChapters.filterIsInstance<Chapter>()
		// Nothing is downloaded unless the update is valid, has new chapters, auto-download is on
		// and the manga exists locally.
		if (!info.isValid || chapters.isEmpty()) {
			return
		}
		// Reads the auto-download flag through its property delegate. If it is off, nothing is
		// scheduled.
		if (!(settings.isAutoDownload.getValue(settings, UserSettings.PROPERTIES[6]) as Boolean)) return
		dbRepository.readMangaById(info.manga.mangaId) ?: return
		// Scheduling errors are printed and swallowed, because this runs inside the update flow's
		// onEach and a thrown exception would fail the whole run.
		try {
			val chapterIds = chapters
				.map { it.id }
				.toLongArray()
			val manga = info.manga
			val selection = DownloadTask(chapterIds, manga.mangaId)
			downloadScheduler.schedule(manga.toManga() to selection)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
