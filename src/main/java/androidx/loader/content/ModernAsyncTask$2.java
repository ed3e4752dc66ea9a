/*
 * Runs one of many small jobs as a java.util.concurrent.Callable, chosen by the integer classId
 * given at construction. call() routes on that id. Id 0 runs an AsyncTaskLoader load. Ids 1 to 3
 * build measurement consent or app-instance results, and 4 to 6 drive Crashlytics report handling.
 * The remaining ids run Room reads, upserts, inserts and a delete, grouped by return type into
 * call_2, call_3, queryMangaInfo and insertMangaPreference. owner holds the object whose fields
 * supply the database, adapters or services, and mParams holds the one argument (entity, query,
 * string, flag or settings), so each id needs both to have the types its branch casts to.
 */
package androidx.loader.content;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Binder;
import android.os.Bundle;

import androidx.core.view.ViewKt;
import androidx.emoji2.text.MetadataRepo;
import androidx.fragment.app.FragmentStore;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewpager2.widget.FakeDrag;
import androidx.work.impl.constraints.trackers.Trackers;

import coil.RealImageLoader$Companion;
import coil.request.RequestService;
import coil.util._Bitmaps;

import com.android.billingclient.api.zzcd;
import com.bumptech.glide.load.engine.Jobs;
import com.google.android.gms.internal.measurement.zznp;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzgp;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzih;
import com.google.android.gms.measurement.internal.zzih$zza;
import com.google.android.gms.measurement.internal.zzmp;
import com.google.android.gms.measurement.internal.zzmz;
import com.google.android.gms.measurement.internal.zzne;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController$$ExternalSyntheticLambda0;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.crashlytics.internal.settings.SettingsController;
import com.prinonor.data.db.entity.currentSource.CurrentSourceEntity;
import com.prinonor.data.db.entity.downloadQueue.DownloadQueueEntity;
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity;
import com.prinonor.data.db.entity.manga.MangaEntity;
import com.prinonor.data.db.entity.manga.dao.MangaDao_Impl;
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity;
import com.prinonor.data.db.entity.mangaInfo.model.Author;
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity;
import com.prinonor.data.db.entity.notifyUpdate.NotifyUpdateEntity;
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity;
import com.prinonor.data.db.entity.report.ReportEntity;
import com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity;

import io.grpc.InternalConfigSelector$Result;
import io.grpc.okhttp.OkHttpFrameLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.TuplesKt;
import kotlin.Unit;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.FileMetadata;

import org.koin.core.Koin;

/**
 * Each instance is built for one id and does that job when call() is invoked; a wrong owner or
 * mParams type for the id only fails with a ClassCastException at call time.
 */
public final class ModernAsyncTask$2 implements Callable {
   /**
    * Fixed selector read by call(), call_2, call_3, call_4 and finalize; any id with no explicit
    * case in call() falls through to call_3's default (TinderRecentEntity upsert).
    */
   public final int classId;
   /**
    * Receiver for the chosen job, cast inside each branch to the type that branch needs (a
    * DAO-like holder, a loader task, a measurement service or a Crashlytics object).
    */
   public final Object owner;
   /**
    * Argument of the job, such as an entity to write, a RoomSQLiteQuery to run, a key string, a
    * Boolean or a SettingsController; left null by the loader constructor.
    */
   public Object mParams;

   /**
    * General constructor: i picks the branch, and params must match what that branch casts mParams
    * to.
    */
   public ModernAsyncTask$2(final int i, Object owner, Object params) {
      this.classId = i;
      this.owner = owner;
      this.mParams = params;
   }

   /**
    * Loader constructor fixes the id at 0, so call() runs the background load of task; mParams
    * stays null because that branch never reads it.
    */
   public ModernAsyncTask$2(AsyncTaskLoader$LoadTask task) {
      this.classId = 0;
      this.owner = task;
   }

   /**
    * Runs a list query for id 10 (search history) or for any other id routed here, which in call()
    * is only 19 (reports), and maps every cursor row to one entity.
    */
   public final ArrayList call_2() {
      int i = this.classId;
      Object target = this.owner;
      switch (i) {
         case 10: {
            // Reads through the RoomDatabase held by the owner; the false argument is passed
            // straight to ViewKt.query.
            Cursor c = ViewKt.query((RoomDatabase)((FakeDrag)target).mViewPager, (RoomSQLiteQuery)this.mParams, false);
            ArrayList list;
            try {
               // Column positions are resolved once before the loop, so a missing column throws
               // before any row is read.
               int columnIndexOrThrow = _Bitmaps.getColumnIndexOrThrow(c, "id");
               int columnIndexOrThrow2 = _Bitmaps.getColumnIndexOrThrow(c, "history");
               // Capacity is pre-sized to the row count; a query with no rows returns an empty
               // list, never null.
               list = new ArrayList(c.getCount());

               while (c.moveToNext()) {
                  long id = c.getLong(columnIndexOrThrow);
                  String history;
                  // The isNull check keeps a NULL history as a null field instead of reading it as
                  // a string.
                  if (c.isNull(columnIndexOrThrow2)) {
                     history = null;
                  } else {
                     history = c.getString(columnIndexOrThrow2);
                  }

                  // One HistorySearchEntity is added per row, in cursor order.
                  list.add(new HistorySearchEntity(id, history));
               }
            } finally {
               // Only the cursor is closed here; this branch's query is released in finalize.
               c.close();
            }

            return list;
         }
         default: {
            // Report branch: same pattern as above but on the database held in the owner's status
            // field.
            Cursor c = ViewKt.query((RoomDatabase)((InternalConfigSelector$Result)target).status, (RoomSQLiteQuery)this.mParams, false);
            ArrayList list;
            try {
               int columnIndexOrThrow = _Bitmaps.getColumnIndexOrThrow(c, "id");
               int columnIndexOrThrow2 = _Bitmaps.getColumnIndexOrThrow(c, "url");
               int columnIndexOrThrow3 = _Bitmaps.getColumnIndexOrThrow(c, "name");
               // Example: three report rows give a list of exactly three ReportEntity objects.
               list = new ArrayList(c.getCount());

               while (c.moveToNext()) {
                  long id = c.getLong(columnIndexOrThrow);
                  String url;
                  if (c.isNull(columnIndexOrThrow2)) {
                     url = null;
                  } else {
                     url = c.getString(columnIndexOrThrow2);
                  }

                  String name;
                  if (c.isNull(columnIndexOrThrow3)) {
                     name = null;
                  } else {
                     name = c.getString(columnIndexOrThrow3);
                  }

                  // ReportEntity takes url first and id second, unlike the column order, so keep
                  // this argument order if the constructor changes.
                  list.add(new ReportEntity(url, id, name));
               }
            } finally {
               // Both cursor and query are freed even when a row read throws, so this query object
               // is not reused after the call.
               c.close();
               ((RoomSQLiteQuery)this.mParams).release();
            }

            return list;
         }
      }
   }

   /**
    * Runs a single write job inside its own Room transaction and returns Unit.INSTANCE for every
    * id, so callers see only success or a thrown exception.
    */
   public final Unit call_3() {
      Unit block$iv = Unit.INSTANCE;
      int i = this.classId;
      Object target = this.owner;
      switch (i) {
         // Each write branch has the same shape. setTransactionSuccessful runs only if the write
         // returned normally, and endTransaction in the finally then commits, or rolls
         // back when the write threw.
         case 7:
            RequestService requestService = (RequestService)target;
            ((RoomDatabase)requestService.imageLoader).beginTransaction();

            try {
               ((OkHttpFrameLogger)requestService.systemCallbacks).upsert((CurrentSourceEntity)this.mParams);
               ((RoomDatabase)requestService.imageLoader).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)requestService.imageLoader).endTransaction();
            }
            break;
         case 8:
            MetadataRepo metadataRepo = (MetadataRepo)target;
            ((RoomDatabase)metadataRepo.mMetadataList).beginTransaction();

            try {
               ((EntityInsertionAdapter)metadataRepo.mEmojiCharArray).insert((DownloadQueueEntity)this.mParams);
               ((RoomDatabase)metadataRepo.mMetadataList).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)metadataRepo.mMetadataList).endTransaction();
            }
            break;
         case 9:
            FakeDrag fakeDrag = (FakeDrag)target;
            ((RoomDatabase)fakeDrag.mViewPager).beginTransaction();

            try {
               ((EntityInsertionAdapter)fakeDrag.mScrollEventAdapter).insert((HistorySearchEntity)this.mParams);
               ((RoomDatabase)fakeDrag.mViewPager).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)fakeDrag.mViewPager).endTransaction();
            }
            break;
         case 11:
            // Batch upsert of MangaEntity values, with all rows in one transaction.
            MangaDao_Impl mangaDao = (MangaDao_Impl)target;
            RoomDatabase mangaDb = mangaDao.__db;
            mangaDb.beginTransaction();

            try {
               OkHttpFrameLogger upsertionAdapter = mangaDao.__upsertionAdapterOfMangaEntity;
               MangaEntity[] entities = (MangaEntity[])this.mParams;
               // A null array throws here, before any row is touched.
               TuplesKt.checkNotNullParameter(entities, "entities");

               // Each entity is tried as an insert first; if the failure is a uniqueness conflict,
               // the same entity is updated through the second adapter instead.
               for (MangaEntity entity : entities) {
                  try {
                     ((EntityInsertionAdapter)upsertionAdapter.logger).insert(entity);
                  } catch (SQLiteConstraintException e) {
                     // Only unique-constraint failures fall back to an update.
                     OkHttpFrameLogger.checkUniquenessException(e);
                     ((EntityInsertionAdapter)upsertionAdapter.level).handle(entity);
                  }
               }

               // Reached only if every entity was inserted or updated; any other exception skips
               // this, so endTransaction rolls back the whole batch, including rows already
               // written.
               mangaDao.__db.setTransactionSuccessful();
            } finally {
               mangaDb.endTransaction();
            }
            break;
         case 12:
            FragmentStore fragmentStore = (FragmentStore)target;
            ((RoomDatabase)fragmentStore.mAdded).beginTransaction();

            try {
               ((OkHttpFrameLogger)fragmentStore.mSavedState).upsert((MangaInfoEntity)this.mParams);
               ((RoomDatabase)fragmentStore.mAdded).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)fragmentStore.mAdded).endTransaction();
            }
            break;
         case 15:
            Koin koin = (Koin)target;
            ((RoomDatabase)koin.scopeRegistry).beginTransaction();

            try {
               ((OkHttpFrameLogger)koin.logger).upsert((NotifyUpdateEntity)this.mParams);
               ((RoomDatabase)koin.scopeRegistry).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)koin.scopeRegistry).endTransaction();
            }
            break;
         case 16:
            Trackers trackers = (Trackers)target;
            ((RoomDatabase)trackers.batteryChargingTracker).beginTransaction();

            try {
               ((OkHttpFrameLogger)trackers.storageNotLowTracker).upsert((RecentMangaEntity)this.mParams);
               ((RoomDatabase)trackers.batteryChargingTracker).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)trackers.batteryChargingTracker).endTransaction();
            }
            break;
         case 17:
            InternalConfigSelector$Result reportDao = (InternalConfigSelector$Result)target;
            ((RoomDatabase)reportDao.status).beginTransaction();

            try {
               ((EntityInsertionAdapter)reportDao.config).insert((ReportEntity)this.mParams);
               ((RoomDatabase)reportDao.status).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)reportDao.status).endTransaction();
            }
            break;
         case 18:
            // Delete by key: a shared prepared statement is bound with the string and run inside a
            // transaction.
            InternalConfigSelector$Result deleteDao = (InternalConfigSelector$Result)target;
            // The statement is acquired before the transaction and given back in the outer
            // finally, so it is released even when the delete or commit throws.
            SupportSQLiteStatement acquire = ((SharedSQLiteStatement)deleteDao.interceptor).acquire();
            String param = (String)this.mParams;
            // A null key binds SQL NULL at position 1 rather than the string "null".
            if (param == null) {
               acquire.bindNull(1);
            } else {
               acquire.bindString(1, param);
            }

            try {
               ((RoomDatabase)deleteDao.status).beginTransaction();

               try {
                  // executeUpdateDelete's count of affected rows is discarded; the caller only
                  // gets Unit.
                  acquire.executeUpdateDelete();
                  ((RoomDatabase)deleteDao.status).setTransactionSuccessful();
               } finally {
                  ((RoomDatabase)deleteDao.status).endTransaction();
               }
            } finally {
               ((SharedSQLiteStatement)deleteDao.interceptor).release(acquire);
            }
            break;
         default:
            // Default write: upsert of a TinderRecentEntity, using the logger field as the
            // database and the level field as the upsert adapter.
            OkHttpFrameLogger tinderDao = (OkHttpFrameLogger)target;
            ((RoomDatabase)tinderDao.logger).beginTransaction();

            try {
               ((OkHttpFrameLogger)tinderDao.level).upsert((TinderRecentEntity)this.mParams);
               ((RoomDatabase)tinderDao.logger).setTransactionSuccessful();
            } finally {
               ((RoomDatabase)tinderDao.logger).endTransaction();
            }
      }

      // Same Unit instance for every branch.
      return block$iv;
   }

   /**
    * Crashlytics jobs: id 4 handles cached reports according to the Boolean in mParams, and any
    * other id routed here (6 in call()) delegates to CrashlyticsCore with the SettingsController
    * in mParams.
    */
   public final Task call_4() {
      int i = this.classId;
      Object target = this.owner;
      if (i != 4) {
         // Task returned by the core helper is passed through unchanged.
         return CrashlyticsCore._access$000((CrashlyticsCore)target, (SettingsController)this.mParams);
      } else {
         // The Boolean picks between deleting cached reports (false) and sending them (true); a
         // null mParams throws on unboxing.
         boolean send = (Boolean)this.mParams;
         Logger logger = Logger.DEFAULT_LOGGER;
         OkHttpFrameLogger controllerHolder = (OkHttpFrameLogger)target;
         Task task;
         // Delete path: removes marker files, then every file in three report directories, then
         // marks unsent reports as handled.
         if (!send) {
            logger.v("Deleting cached crash reports...");
            CrashlyticsController controller = (CrashlyticsController)controllerHolder.level;
            CrashlyticsController$$ExternalSyntheticLambda0 filter = CrashlyticsController.APP_EXCEPTION_MARKER_FILTER;
            // Only files accepted by APP_EXCEPTION_MARKER_FILTER are listed for deletion.
            List<File> markers = (List<File>)Request.safeArrayToList(((File)controller.fileStore.method).listFiles(filter));

            // Each delete result is ignored, so a file that cannot be deleted does not stop the
            // loop.
            for (File file : markers) {
               file.delete();
            }

            // The three report directories are reached through fields of the persistence object's
            // fileStore.
            Request fileStore = ((CrashlyticsReportPersistence)controller.reportingCoordinator.method).fileStore;
            CrashlyticsReportPersistence.deleteFiles(Request.safeArrayToList(((File)fileStore.body).listFiles()));
            CrashlyticsReportPersistence.deleteFiles(Request.safeArrayToList(((File)fileStore.tags).listFiles()));
            CrashlyticsReportPersistence.deleteFiles(Request.safeArrayToList(((File)fileStore.lazyCacheControl).listFiles()));
            // trySetResult does not throw if the source was already completed, so repeated calls
            // are tolerated.
            controller.unsentReportsHandled.trySetResult(null);
            // Delete path finishes synchronously and returns an already-completed task.
            task = Tasks.forResult(null);
         } else {
            // Send path: grants data collection, then chains the actual send onto the task held by
            // the holder.
            logger.d("Sending cached crash reports...", (Throwable)null);
            boolean dataCollectionToken = (Boolean)this.mParams;
            CrashlyticsController controller = (CrashlyticsController)controllerHolder.level;
            FileMetadata dataCollectionArbiter = controller.dataCollectionArbiter;
            // The token must be true, otherwise an IllegalStateException is thrown before anything
            // is granted.
            if (!dataCollectionToken) {
               throw new IllegalStateException("An invalid data collection token was used.");
            }

            ((TaskCompletionSource)dataCollectionArbiter.extras).trySetResult(null);
            // Background worker executor is used both to run the success continuation and inside
            // the Jobs callback.
            Executor mAdded = (Executor)controller.backgroundWorker.mAdded;
            // The continuation only runs if the held task succeeds; Jobs id 13 receives this
            // callable and the executor.
            task = ((Task)controllerHolder.logger).onSuccessTask(mAdded, new Jobs(this, mAdded, 13));
         }

         // Either a completed task (delete) or the chained continuation (send).
         return task;
      }
   }

   /**
    * Releases resources when the object is garbage-collected.
    */
   @Override
   public final void finalize() throws Throwable {
      // Only id 10 has cleanup here; every other id falls back to the default finalize.
      switch (this.classId) {
         // For id 10 the RoomSQLiteQuery is released here, since call_2 closes only the cursor on
         // that path.
         case 10:
            ((RoomSQLiteQuery)this.mParams).release();
            return;
         default:
            super.finalize();
      }
   }

   /**
    * Routes classId to its job; ids returning Unit, a list, a Task or a row id all surface as
    * Object.
    */
   @Override
   public final Object call() {
      return switch (this.classId) {
         // Background loader load; it returns null and reports its outcome through postResult.
         case 0 -> {
            AsyncTaskLoader$LoadTask task = (AsyncTaskLoader$LoadTask)this.owner;
            // Marks that the task body has started, before any user code runs.
            task.mTaskInvoked.set(true);
            Object result = null;

            // Exactly one postResult happens per call: with the loaded result on success, or with
            // null on failure.
            try {
               // Run the load at background thread priority.
               android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
               // The loader's own onLoadInBackground does the work; its result may be null.
               result = task.this$0.onLoadInBackground();
               // Flushes pending Binder commands from this thread after the load completes.
               Binder.flushPendingCommands();
            } catch (Throwable e) {
               // On any throwable, the task is marked cancelled and null is posted, then the
               // original throwable is rethrown from the nested try.
               try {
                  task.mCancelled.set(true);
                  throw e;
               } finally {
                  // Runs even though the throwable is being rethrown, so waiters are still
                  // notified.
                  task.postResult(null);
               }
            }

            // Reached only when the load returned normally.
            task.postResult(result);
            yield null;
         }
         // Consent state for one app, wrapped in zzam.
         case 1 -> this.getConsentBundle((zzhj)this.owner, (zzo)this.mParams);
         // Lookup of one value by the string key in mParams through the service's zzao store.
         case 2 -> {
            zzhj service = (zzhj)this.owner;
            // zzr is called on the service's zza before the store is read, as in the consent and
            // bundle branches.
            service.zza.zzr();
            zzao database = service.zza.zzd_2;
            // zzmp.zza is applied to the store before use, the same step done for zzgp, zzmz and
            // zzao elsewhere in this class.
            zzmp.zza(database);
            yield database.zzi((String)this.mParams);
         }
         // App instance id, or null when analytics storage is not allowed.
         case 3 -> this.getAppInstanceId((zzmp)this.owner, (zzo)this.mParams);
         // Id 4 goes to the cached-report branch of call_4.
         case 4 -> this.call_4();
         case 5 -> {
            // Runs the CrashlyticsController helper with the string in mParams and FALSE, and
            // always yields null.
            CrashlyticsController._access$600((CrashlyticsController)this.owner, (String)this.mParams, Boolean.FALSE);
            yield null;
         }
         // Id 6 takes call_4's non-4 branch, delegating to CrashlyticsCore.
         case 6 -> this.call_4();
         case 7 -> this.call_3();
         case 8 -> this.call_3();
         case 9 -> this.call_3();
         // History list read; its query is released later by finalize.
         case 10 -> this.call_2();
         case 11 -> this.call_3();
         case 12 -> this.call_3();
         // Single-row manga info read; passes this so the helper can read mParams.
         case 13 -> this.queryMangaInfo((FragmentStore)this.owner, this);
         // Manga preference upsert, returning the inserted row id or -1.
         case 14 -> this.insertMangaPreference((Jobs)this.owner, this);
         case 15 -> this.call_3();
         case 16 -> this.call_3();
         case 17 -> this.call_3();
         case 18 -> this.call_3();
         // Report list read; its query is released inside call_2.
         case 19 -> this.call_2();
         // Ids 20 and above, and negatives, reach the TinderRecentEntity upsert.
         default -> this.call_3();
      };
   }

   /**
    * Builds a consent Bundle for the app id in app.zza; the Bundle stays null, wrapped in zzam,
    * unless the zznp.zza() gate passes and zzgp has data for that app.
    */
   private Object getConsentBundle(final zzhj service, final zzo app) {
      service.zza.zzr();
      String appId = app.zza;
      zzmp scion = service.zza;
      scion.zzl().zzt();
      scion.zzs();
      Bundle bundle = null;
      // When the gate is false the result is zzam wrapping a null Bundle, not an empty one.
      if (zznp.zza()) {
         zzgp storage = scion.zzb_2;
         zzmp.zza(storage);
         // An app with no stored entry also yields a null Bundle.
         if (storage.zzb(appId) != null) {
            bundle = new Bundle();
            zzih consent = scion.zzb(appId);
            Bundle consentBundle = new Bundle();

            // Each consent entry with a non-null Boolean becomes a string "granted" or "denied"
            // under the key's zze name; null entries are left out.
            for (Object item : ((Map)consent.zzb).entrySet()) {
               Map.Entry entry = (Map.Entry)item;
               Boolean value = (Boolean)entry.getValue();
               if (value != null) {
                  consentBundle.putString(((zzih$zza)entry.getKey()).zze, value ? "granted" : "denied");
               }
            }

            // Copied into the result first, so same-named keys from the second bundle below
            // replace these values.
            bundle.putAll(consentBundle);
            // Second consent view, built from the app's stored state, the first consent object and
            // a zzcd.
            zzay dmaConsent = scion.zza(appId, scion.zzd(appId), consent, new zzcd(27));
            Bundle b = new Bundle();

            for (Object item : ((Map)dmaConsent.zzf).entrySet()) {
               Map.Entry entry = (Map.Entry)item;
               Boolean value = (Boolean)entry.getValue();
               if (value != null) {
                  b.putString(((zzih$zza)entry.getKey()).zze, value ? "granted" : "denied");
               }
            }

            // The region flag is stored as the text "true" or "false" only when it is known.
            Boolean dmaRegion = dmaConsent.zzd;
            if (dmaRegion != null) {
               b.putString("is_dma_region", dmaRegion.toString());
            }

            // Display string is added only when present.
            String cpsDisplay = dmaConsent.zze;
            if (cpsDisplay != null) {
               b.putString("cps_display_str", cpsDisplay);
            }

            // Merged after the first bundle, so its keys win on collision.
            bundle.putAll(b);
            // Ad personalization starts as denied and is switched to granted only by the checks
            // below.
            String adPersonalization = "denied";
            zzmz zzh = scion.zzh;
            zzmp.zza(zzh);
            // When zzh.zzc(appId) is true the value stays denied without reading the store.
            if (!zzh.zzc(appId)) {
               zzao database = scion.zzd_2;
               zzmp.zza(database);
               // Looks up the stored "_npa" entry for the app.
               zzne npa = database.zze(appId, "_npa");
               if (npa != null) {
                  // An entry whose zze equals 1L keeps denied; any other value grants. Example:
                  // zze of 0L gives "granted", 1L gives "denied".
                  if (!npa.zze.equals(Long.valueOf(1L))) {
                     adPersonalization = "granted";
                  }
               } else if (storage.zzb(appId, zzih$zza.AD_PERSONALIZATION)) {
                  // With no "_npa" entry, the stored AD_PERSONALIZATION setting decides.
                  adPersonalization = "granted";
               }
            }

            // Always set whenever the bundle itself is built.
            bundle.putString("ad_personalization", adPersonalization);
         }
      }

      // The Bundle, null or filled, is wrapped in zzam for the caller.
      return new zzam(bundle);
   }

   /**
    * Returns the app instance id only when analytics storage is allowed by both the stored consent
    * and the consent parsed from app.zzt with 100.
    */
   private Object getAppInstanceId(final zzmp scion, final zzo app) {
      String appId = app.zza;
      // A null app id throws here, before any consent lookup.
      RequestBody.checkNotNull(appId);
      zzih consent = scion.zzb(appId);
      zzih$zza analyticsStorage = zzih$zza.ANALYTICS_STORAGE;
      Object appInstanceId = null;
      // Both checks must pass; failing either one logs and returns null instead of throwing.
      if (consent.zza(analyticsStorage) && zzih.zza(100, app.zzt).zza(analyticsStorage)) {
         appInstanceId = scion.zza(app).zzy();
      } else {
         // The message goes through the zzl channel of scion.zzj().
         scion.zzj().zzl.zza("Analytics storage consent denied. Returning null app instance id");
      }

      // Null on the denied path, otherwise the value from zzy().
      return appInstanceId;
   }

   /**
    * Reads at most one MangaInfoEntity using the RoomSQLiteQuery carried in task.mParams.
    */
   private Object queryMangaInfo(final FragmentStore fragmentStore, ModernAsyncTask$2 task) {
      RoomSQLiteQuery query = (RoomSQLiteQuery)task.mParams;
      // Query runs on the database held in fragmentStore.mAdded.
      Cursor cursor = ViewKt.query((RoomDatabase)fragmentStore.mAdded, query, false);
      MangaInfoEntity entity = null;

      try {
         int columnIndexOrThrow = _Bitmaps.getColumnIndexOrThrow(cursor, "id");
         int columnIndexOrThrow2 = _Bitmaps.getColumnIndexOrThrow(cursor, "manga_id");
         int columnIndexOrThrow3 = _Bitmaps.getColumnIndexOrThrow(cursor, "description");
         int columnIndexOrThrow4 = _Bitmaps.getColumnIndexOrThrow(cursor, "author");
         int columnIndexOrThrow5 = _Bitmaps.getColumnIndexOrThrow(cursor, "status");
         int columnIndexOrThrow6 = _Bitmaps.getColumnIndexOrThrow(cursor, "genres");
         int columnIndexOrThrow7 = _Bitmaps.getColumnIndexOrThrow(cursor, "chapters");
         int columnIndexOrThrow8 = _Bitmaps.getColumnIndexOrThrow(cursor, "full_name");
         // Only the first row is mapped; an empty result returns null and any extra rows are
         // ignored.
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(columnIndexOrThrow);
            long mangaId = cursor.getLong(columnIndexOrThrow2);
            String description;
            if (cursor.isNull(columnIndexOrThrow3)) {
               description = null;
            } else {
               description = cursor.getString(columnIndexOrThrow3);
            }

            String authorValue;
            if (cursor.isNull(columnIndexOrThrow4)) {
               authorValue = null;
            } else {
               authorValue = cursor.getString(columnIndexOrThrow4);
            }

            // The author column text, or null, is turned into an Author by the shared converter.
            Author author = RealImageLoader$Companion.toAuthor(authorValue);
            String status;
            if (cursor.isNull(columnIndexOrThrow5)) {
               status = null;
            } else {
               status = cursor.getString(columnIndexOrThrow5);
            }

            String genresValue;
            if (cursor.isNull(columnIndexOrThrow6)) {
               genresValue = null;
            } else {
               genresValue = cursor.getString(columnIndexOrThrow6);
            }

            // Genres and chapters are stored as text and rebuilt into lists by converters, with
            // null text passed through to them.
            List genres = RealImageLoader$Companion.toList(genresValue);
            String chaptersValue;
            if (cursor.isNull(columnIndexOrThrow7)) {
               chaptersValue = null;
            } else {
               chaptersValue = cursor.getString(columnIndexOrThrow7);
            }

            // Chapter list converter, same pattern as genres.
            List chapters = RealImageLoader$Companion.toChapterList(chaptersValue);
            String fullName;
            if (cursor.isNull(columnIndexOrThrow8)) {
               fullName = null;
            } else {
               fullName = cursor.getString(columnIndexOrThrow8);
            }

            // Constructor argument order matches the column order read above.
            entity = new MangaInfoEntity(id, mangaId, description, author, status, genres, chapters, fullName);
         }
      } finally {
         // Cursor and query are freed even if a column read or converter throws.
         cursor.close();
         query.release();
      }

      return entity;
   }

   /**
    * Upserts one MangaPreferenceEntity inside a transaction and returns a Long: the new row id
    * after an insert, or -1 after a uniqueness-driven update.
    */
   private Object insertMangaPreference(final Jobs jobs, final ModernAsyncTask$2 task) {
      ((RoomDatabase)jobs.jobs).beginTransaction();

      Long rowId;
      try {
         // Holder of two adapters: the insertion adapter in logger and the update adapter in
         // level.
         OkHttpFrameLogger upsertionAdapter = (OkHttpFrameLogger)jobs.onlyCacheJobs;
         MangaPreferenceEntity entity = (MangaPreferenceEntity)task.mParams;

         long insertedId;
         try {
            EntityInsertionAdapter insertionAdapter = (EntityInsertionAdapter)upsertionAdapter.logger;
            // The statement is acquired, bound and executed by hand so that executeInsert's row id
            // can be returned.
            SupportSQLiteStatement statement = insertionAdapter.acquire();

            try {
               insertionAdapter.bind(statement, entity);
               // executeInsert returns the new row id, which becomes the result when no conflict
               // occurs.
               insertedId = statement.executeInsert();
            } finally {
               insertionAdapter.release(statement);
            }
         } catch (SQLiteConstraintException e) {
            // Only unique-constraint failures fall back to an update.
            OkHttpFrameLogger.checkUniquenessException(e);
            ((EntityInsertionAdapter)upsertionAdapter.level).handle(entity);
            // -1 tells the caller the row already existed and was updated, not inserted.
            insertedId = -1L;
         }

         // Boxed here; the value is returned only if the commit below is reached.
         rowId = insertedId;
         ((RoomDatabase)jobs.jobs).setTransactionSuccessful();
      } finally {
         ((RoomDatabase)jobs.jobs).endTransaction();
      }

      // Non-null on normal return; any failure other than a uniqueness conflict propagates after
      // rollback.
      return rowId;
   }
}
