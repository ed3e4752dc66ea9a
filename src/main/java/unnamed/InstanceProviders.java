package unnamed;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkerParameters;

import com.prinonor.core.imageLoader.PagesCache;
import com.prinonor.core.worker.backup.BackupWorker;
import com.prinonor.core.worker.download.DownloadNotificationFactory;
import com.prinonor.core.worker.download.DownloadWorker;
import com.prinonor.core.worker.download.MangaLock;
import com.prinonor.core.worker.download.local.LocalMangaRepository;
import com.prinonor.core.worker.download.scheduler.DownloadScheduler;
import com.prinonor.core.worker.update.UpdateNotificationHelper;
import com.prinonor.core.worker.update.UpdateWorker;
import com.prinonor.data.db.repository.DatabaseRepository;
import com.prinonor.data.parser.helper.ParserHelper;

import okhttp3.OkHttpClient;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Definition functions of WorkSpecQueries' modules (cases 13 and 17), selected by {@link #kind}: each
 * builds its class from what the Koin scope holds, in the order of that class's constructor; a
 * worker takes its WorkerParameters from the definition's parameters (index 0), as Koin's worker
 * factory hands them over. The files give no constructor for SourceManager, CacheManager,
 * WorkCancelHandlerImpl, WorkCancellerImpl, FileCacheImpl, MediaCacheImpl, BookmarkRepositoryImpl,
 * ReaderRepositoryImpl, DownloadRepositoryImpl, HistoryRepositoryImpl or
 * UpdateChecker (an interface here): those kinds give null.
 */
public final class InstanceProviders implements ya3 {
    public final byte kind;

    public InstanceProviders(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder params = (ParametersHolder) second;
        switch (kind) {
            case 21:
                return new NotificationHelper(ModuleExtKt.androidContext(scope));
            // details: the download queue bound as WorkCanceller (WorkSpecQueries kind 17), which the details screen
            // queues chapters with: the manga repository and the process's WorkManager.
            case 14:
                return new DownloadWorkManager(ModuleExtKt.androidContext(scope), (MangaRepository) scope.get(tu6.a(MangaRepository.class), null, null),
                        androidx.work.impl.WorkManagerImpl.getInstance(ModuleExtKt.androidContext(scope)));
            case 24:
                return new DownloadWorker(ModuleExtKt.androidContext(scope), (WorkerParameters) params.elementAt(0, tu6.a(WorkerParameters.class)),
                        (OkHttpClient) scope.get(tu6.a(OkHttpClient.class), null, null),
                        (PagesCache) scope.get(tu6.a(PagesCache.class), null, null),
                        (MangaLock) scope.get(tu6.a(MangaLock.class), null, null),
                        (DatabaseRepository) scope.get(tu6.a(DatabaseRepository.class), null, null),
                        (DownloadNotificationFactory.Factory) scope.get(tu6.a(DownloadNotificationFactory.Factory.class), null, null),
                        (NotificationManagerCompat) scope.get(tu6.a(NotificationManagerCompat.class), null, null),
                        (ParserHelper) scope.get(tu6.a(ParserHelper.class), null, null),
                        (LocalMangaRepository) scope.get(tu6.a(LocalMangaRepository.class), null, null));
            case 25:
                return new UpdateWorker(ModuleExtKt.androidContext(scope), (WorkerParameters) params.elementAt(0, tu6.a(WorkerParameters.class)),
                        (UpdateNotificationHelper) scope.get(tu6.a(UpdateNotificationHelper.class), null, null),
                        (DatabaseRepository) scope.get(tu6.a(DatabaseRepository.class), null, null),
                        (ParserHelper) scope.get(tu6.a(ParserHelper.class), null, null),
                        (UserSettings) scope.get(tu6.a(UserSettings.class), null, null),
                        (NotificationManagerCompat) scope.get(tu6.a(NotificationManagerCompat.class), null, null),
                        (DownloadScheduler) scope.get(tu6.a(DownloadScheduler.class), null, null));
            case 26:
                return new BackupWorker(ModuleExtKt.androidContext(scope), (WorkerParameters) params.elementAt(0, tu6.a(WorkerParameters.class)),
                        (SyncRepository) scope.get(tu6.a(SyncRepository.class), null, null),
                        (NotificationHelper) scope.get(tu6.a(NotificationHelper.class), null, null),
                        (UserSettings) scope.get(tu6.a(UserSettings.class), null, null),
                        (AppProvider) scope.get(tu6.a(AppProvider.class), null, null));
            // rvm: the network state (WorkSpecQueries kind 17's NetworkMonitor single), which the reader's view model reads.
            case 22:
                return new NetworkMonitorImpl(ModuleExtKt.androidContext(scope));
            default:
                // Kinds 11 to 13, 15 to 20 and 23: the class (or, for UpdateChecker, its implementation) is not in
                // the files.
                return null;
        }
    }
}
