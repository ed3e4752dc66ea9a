/*
 * Bundles many small one-argument jobs into one function object: each instance holds a byte id
 * fixed at construction, and invoke casts its argument to the type that id expects and runs the
 * matching branch. Ids 0 to 12 read values from animation, page and manga objects, unbox numbers,
 * or cut an embedded brace-delimited object out of serialized HTML. Ids 13 and 17 fill Koin
 * modules, and case 17 creates more instances of this class (ids 14 to 16 and 18 to 22) to pass as
 * options for its definitions. Ids 23 to 28 and every other id run WorkManager table statements on
 * a SQLiteConnection, mapping rows to WorkSpec objects where they return rows. The only state is
 * the final id, so one instance can serve any number of calls.
 */
package unnamed;

import com.prinonor.core.worker.backup.BackupWorker;
import com.prinonor.core.worker.download.DownloadWorker;
import com.prinonor.core.worker.update.UpdateWorker;

// wsq: WorkManager's DAO lines run on androidx.sqlite's connection/statement and WorkManager's own model
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jsoup.nodes.Node;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.core.registry.ScopeRegistry;

public final class WorkSpecQueries implements ObjectFunction {
    /**
     * Selects the branch taken by invoke and never changes after construction. Ids 0 to 28 have
     * their own cases; any other byte value, such as 29 or a negative one, falls to the default
     * branch and runs the unfinished-work query, so a wrong id fails only when the cast of the
     * argument does not match.
     */
    public final byte $id;

    public WorkSpecQueries(byte id) {
        this.$id = id;
    }

    /**
     * The marker argument is ignored; instances made this way always get id 1, the HTML extraction
     * branch.
     */
    public WorkSpecQueries(DefaultConstructorMarker marker) {
        this.$id = 1;
    }

    /**
     * Runs the query for rows with state 0 whose schedule_requested_at is not -1, and turns each
     * row into a WorkSpec. Case 28 is the only caller. Returns a new list in row order, empty when
     * no row matches; the statement is closed whether mapping succeeds or throws.
     */
    private Object getScheduledWorkSpecs(Object obj) {
        SQLiteConnection db = (SQLiteConnection) obj;
        // Case 27 takes the opposite split on schedule_requested_at, rows where it equals -1.
        SQLiteStatement prepare = db.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
        try {
            // Each column index is looked up once by name before the loop and reused for every
            // row, so the mapping does not depend on the column order that SELECT * returns.
            int idColumn = StatementColumns.indexOf(prepare, "id");
            int stateColumn = StatementColumns.indexOf(prepare, "state");
            int workerClassNameColumn = StatementColumns.indexOf(prepare, "worker_class_name");
            int inputMergerClassNameColumn = StatementColumns.indexOf(prepare, "input_merger_class_name");
            int inputColumn = StatementColumns.indexOf(prepare, "input");
            int outputColumn = StatementColumns.indexOf(prepare, "output");
            int initialDelayColumn = StatementColumns.indexOf(prepare, "initial_delay");
            int intervalDurationColumn = StatementColumns.indexOf(prepare, "interval_duration");
            int flexDurationColumn = StatementColumns.indexOf(prepare, "flex_duration");
            int runAttemptCountColumn = StatementColumns.indexOf(prepare, "run_attempt_count");
            int backoffPolicyColumn = StatementColumns.indexOf(prepare, "backoff_policy");
            int backoffDelayDurationColumn = StatementColumns.indexOf(prepare, "backoff_delay_duration");
            int lastEnqueueTimeColumn = StatementColumns.indexOf(prepare, "last_enqueue_time");
            int minimumRetentionDurationColumn = StatementColumns.indexOf(prepare, "minimum_retention_duration");
            int scheduleRequestedAtColumn = StatementColumns.indexOf(prepare, "schedule_requested_at");
            int runInForegroundColumn = StatementColumns.indexOf(prepare, "run_in_foreground");
            int outOfQuotaPolicyColumn = StatementColumns.indexOf(prepare, "out_of_quota_policy");
            int periodCountColumn = StatementColumns.indexOf(prepare, "period_count");
            int generationColumn = StatementColumns.indexOf(prepare, "generation");
            int nextScheduleTimeOverrideColumn = StatementColumns.indexOf(prepare, "next_schedule_time_override");
            int nextScheduleTimeOverrideGenerationColumn = StatementColumns.indexOf(prepare, "next_schedule_time_override_generation");
            int stopReasonColumn = StatementColumns.indexOf(prepare, "stop_reason");
            int traceTagColumn = StatementColumns.indexOf(prepare, "trace_tag");
            int requiredNetworkTypeColumn = StatementColumns.indexOf(prepare, "required_network_type");
            int requiredNetworkRequestColumn = StatementColumns.indexOf(prepare, "required_network_request");
            int requiresChargingColumn = StatementColumns.indexOf(prepare, "requires_charging");
            int requiresDeviceIdleColumn = StatementColumns.indexOf(prepare, "requires_device_idle");
            int requiresBatteryNotLowColumn = StatementColumns.indexOf(prepare, "requires_battery_not_low");
            int requiresStorageNotLowColumn = StatementColumns.indexOf(prepare, "requires_storage_not_low");
            int triggerContentUpdateDelayColumn = StatementColumns.indexOf(prepare, "trigger_content_update_delay");
            int triggerMaxContentDelayColumn = StatementColumns.indexOf(prepare, "trigger_max_content_delay");
            int contentUriTriggersColumn = StatementColumns.indexOf(prepare, "content_uri_triggers");
            ArrayList arrayList = new ArrayList();
            // Each step moves to the next row and returns false after the last one, which ends the
            // loop; no rows at all gives an empty list.
            while (prepare.step()) {
                String id = prepare.getText(idColumn);
                // State and the other integer fields are stored as 64-bit values and cast to int,
                // which keeps only the low 32 bits of any value beyond the int range.
                WorkInfo.State state = WorkColumnConverters.toState((int) prepare.getLong(stateColumn));
                String workerClassName = prepare.getText(workerClassNameColumn);
                String inputMergerClassName = prepare.getText(inputMergerClassNameColumn);
                // The input blob, like the output blob below, is turned into a value by
                // SerialUtils.fromByteArray inside the constructor call.
                byte[] blob = prepare.getBlob(inputColumn);
                Data byKey = Data.EMPTY;
                // Flag columns count as true for any nonzero value. trace_tag is the only column
                // checked for SQL NULL, and a NULL there gives null rather than an empty string. The
                // served WorkManager (2.10.3) has no backoff_on_system_interruptions column or field,
                // so it is neither read nor passed. The argument order must match the WorkSpec and
                // Constraints constructors exactly, because many neighbouring parameters share a
                // type and a swap would still compile.
                arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, SerialUtils.fromByteArray(blob), SerialUtils.fromByteArray(prepare.getBlob(outputColumn)), prepare.getLong(initialDelayColumn), prepare.getLong(intervalDurationColumn), prepare.getLong(flexDurationColumn), new Constraints(WorkColumnConverters.toRequestData(prepare.getBlob(requiredNetworkRequestColumn)), WorkColumnConverters.toNetworkType((int) prepare.getLong(requiredNetworkTypeColumn)), ((int) prepare.getLong(requiresChargingColumn)) != 0, ((int) prepare.getLong(requiresDeviceIdleColumn)) != 0, ((int) prepare.getLong(requiresBatteryNotLowColumn)) != 0, ((int) prepare.getLong(requiresStorageNotLowColumn)) != 0, prepare.getLong(triggerContentUpdateDelayColumn), prepare.getLong(triggerMaxContentDelayColumn), WorkColumnConverters.toContentUriTriggers(prepare.getBlob(contentUriTriggersColumn))), (int) prepare.getLong(runAttemptCountColumn), WorkColumnConverters.toBackoffPolicy((int) prepare.getLong(backoffPolicyColumn)), prepare.getLong(backoffDelayDurationColumn), prepare.getLong(lastEnqueueTimeColumn), prepare.getLong(minimumRetentionDurationColumn), prepare.getLong(scheduleRequestedAtColumn), ((int) prepare.getLong(runInForegroundColumn)) != 0, WorkColumnConverters.toOutOfQuotaPolicy((int) prepare.getLong(outOfQuotaPolicyColumn)), (int) prepare.getLong(periodCountColumn), (int) prepare.getLong(generationColumn), prepare.getLong(nextScheduleTimeOverrideColumn), (int) prepare.getLong(nextScheduleTimeOverrideGenerationColumn), (int) prepare.getLong(stopReasonColumn), prepare.isNull(traceTagColumn) ? null : prepare.getText(traceTagColumn)));
            }
            // Returning inside the try still runs the finally block, so the statement is closed
            // before the list reaches the caller.
            return arrayList;
        } finally {
            prepare.close();
        }
    }

    /**
     * Casts the argument to the type the current id expects, so passing the wrong type throws
     * ClassCastException rather than returning a default. Branches with nothing to return give
     * UnitValue.INSTANCE; the others return a field, a list, a count, a flag or null as noted on
     * each case.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // Returns the value field of the AnimationValue unchanged.
                return ((AnimationValue) obj).value;
            case 1: {
                Node node = (Node) obj;
                // The serializer writes the node's markup into the borrowed builder during
                // traverse, and release then returns the built text that the scan below reads.
                StringBuilder builder = StringBuilders.borrow();
                new MarkupSerializer(builder, (byte) 16).traverse(node);
                String html = StringBuilders.release(builder);
                // Cuts out the brace-balanced object that follows "manga:", skipping over quoted strings
                int depth = 0;
                // A negative result means the marker was not found, and the branch then returns
                // null.
                int start = TextSearch.indexOf(html, "manga:{", 0, false, 6);
                if (start >= 0) {
                    int index;
                    // With start at the m of "manga:{", start + 6 lands on the opening brace, so
                    // the first character scanned raises depth to 1 and the copied text begins
                    // with that brace.
                    int objectStart = index = start + 6;
                    outer:
                    while (index < html.length()) {
                        char ch = html.charAt(index);
                        // Inside a string, braces are skipped without touching depth, so a value
                        // such as "a}b" cannot close the object early.
                        if (ch == '"') {
                            quoted:
                            while (true) {
                                index++;
                                while (index < html.length()) {
                                    // A backslash skips itself and the next character, so an
                                    // escaped quote does not end the string. The bounds check
                                    // leaves a backslash at the very end of the text to be treated
                                    // as an ordinary character.
                                    if (html.charAt(index) == '\\' && index + 1 < html.length()) {
                                        index += 2;
                                        continue;
                                    }
                                    if (html.charAt(index) == '"') {
                                        // Leaves index on the closing quote; the increment at the
                                        // end of the outer loop then steps past it.
                                        break quoted;
                                    }
                                    // Goes back to the increment at the top of the quoted loop,
                                    // which moves one character forward and tests again.
                                    continue quoted;
                                }
                                // Reached only when the text ends inside a string; the outer
                                // condition then fails and null is returned.
                                continue outer;
                            }
                        } else if (ch != '{') {
                            // Depth falls on every closing brace, but only the one that brings it
                            // back to zero matches the opening brace at objectStart.
                            if (ch == '}' && --depth == 0) {
                                index++;
                                // The result includes both outer braces. For html x
                                // manga:{"a":"}"} y the scan skips the quoted colon key and the
                                // quoted brace and returns {"a":"}"}.
                                return html.substring(objectStart, index);
                            }
                        } else {
                            depth++;
                        }
                        index++;
                    }
                }
                // Reached when the marker is absent or the braces never balance before the text
                // ends.
                return null;
            }
            case 2:
                ((Long) obj).longValue();
                return UnitValue.INSTANCE;
            case 3:
                ((Float) obj).floatValue();
                return UnitValue.INSTANCE;
            case 4: {
                // Returns the same Long that was passed in, after the unboxing check for null.
                Long l = (Long) obj;
                l.longValue();
                return l;
            }
            case 5:
                // Conversion is handed entirely to PageItemConverters.convert, whose result is
                // returned as is.
                return PageItemConverters.convert((PageImageItem) obj);
            case 6:
                // The int result is boxed to an Integer: 1 for any item that is not a PageImage, 0
                // for a PageImage.
                return !(((PageImageItem) obj) instanceof PageImage) ? 1 : 0;
            case 7:
                // Cases 7 to 11 each return one field of a MangaEntry, so one instance per field
                // is needed when several fields are read.
                return ((MangaEntry) obj).title;
            case 8:
                return ((MangaEntry) obj).url;
            case 9:
                return ((MangaEntry) obj).author;
            case 10:
                return ((MangaEntry) obj).id;
            case 11:
                return ((MangaEntry) obj).genre;
            case 12: {
                // The cast checks that the argument is a RawValue; the same object is then
                // returned.
                RawValue value = (RawValue) obj;
                return value;
            }
            case 13: {
                Module module = (Module) obj;
                Module[] included = {WorkerModules.workerModule};
                // Including workerModule means loading this module also brings in that module's
                // definitions.
                module.includes(included);
                // Each definition pairs a class reference with a provider instance whose byte id
                // selects how the object is built.
                InstanceProviders sourceProvider = new InstanceProviders((byte) 11);
                // All definitions here are placed in the root scope and carry no qualifier, so
                // each class can be resolved by its type alone.
                Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind singleton = Kind.Singleton;
                // The last argument is an empty list of secondary types, so SourceManager is
                // reachable only under its own class until an option adds more.
                SingleInstanceFactory sourceInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(SourceManager.class), null, sourceProvider, singleton, CollectionsKt.emptyList()), module);
                // A null option applies no extra binding; only definitions with a WorkSpecQueries
                // option gain an interface type.
                DefinitionOptions.apply(new KoinDefinition(module, sourceInstance), null);
                InstanceProviders cacheProvider = new InstanceProviders((byte) 12);
                SingleInstanceFactory cacheInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(CacheManager.class), null, cacheProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, cacheInstance), null);
                return UnitValue.INSTANCE;
            }
            // Cases 14, 15, 16 and 18 to 22 run as options for a definition built in case 17. Each
            // one binds that definition's spec a second time under an interface type, added to the
            // spec's secondary types, so the Impl instance can also be resolved through the interface.
            case 14: {
                BeanDefinition factory = (BeanDefinition) obj;
                Definitions.registerSpec(ReaderRepository.class, factory.getSecondaryTypes(), factory);
                return UnitValue.INSTANCE;
            }
            case 15: {
                BeanDefinition factory = (BeanDefinition) obj;
                Definitions.registerSpec(DownloadRepository.class, factory.getSecondaryTypes(), factory);
                return UnitValue.INSTANCE;
            }
            case 16: {
                BeanDefinition factory = (BeanDefinition) obj;
                Definitions.registerSpec(HistoryRepository.class, factory.getSecondaryTypes(), factory);
                return UnitValue.INSTANCE;
            }
            case 17: {
                Module module = (Module) obj;
                // WorkManagerProvider is indexed directly with module.indexPrimaryType instead of
                // going through Definitions.registerSingle, and no KoinDefinition or option is
                // applied to it.
                SingletonProviders workManagerProvider = new SingletonProviders((byte) 6);
                Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind singleton = Kind.Singleton;
                BeanDefinition workManagerSpec = new BeanDefinition(root, ClassRefs.of(WorkManagerProvider.class), null, workManagerProvider, singleton, CollectionsKt.emptyList());
                module.indexPrimaryType(new SingleInstanceFactory(workManagerSpec));
                InstanceProviders notificationProvider = new InstanceProviders((byte) 21);
                SingleInstanceFactory notificationInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(NotificationHelper.class), null, notificationProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, notificationInstance), null);
                SingletonProviders downloadTaskProvider = new SingletonProviders((byte) 7);
                // This local named factory holds Kind.Factory; the BeanDefinition variables called
                // factory in cases 14 to 22 are separate locals in other branches.
                Kind factory = Kind.Factory;
                // Registered with the factory kind, so Koin builds a new DownloadTaskFactory on
                // each request instead of sharing one instance.
                BeanDefinition downloadTaskSpec = new BeanDefinition(root, ClassRefs.of(DownloadTaskFactory.class), null, downloadTaskProvider, factory, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(downloadTaskSpec));
                // Option ids are paired with implementations as follows: 18 with
                // WorkCancelHandlerImpl, 19 with DownloadWorkManager, 20 with FileCacheImpl, 21
                // with MediaCacheImpl, 22 with BookmarkRepositoryImpl, 14 with
                // ReaderRepositoryImpl, 15 with DownloadRepositoryImpl and 16 with
                // HistoryRepositoryImpl. The ids do not follow the order of registration, so a new
                // definition must be paired with the case that names its interface.
                WorkSpecQueries cancelHandlerOptions = new WorkSpecQueries((byte) 18);
                InstanceProviders cancelHandlerProvider = new InstanceProviders((byte) 13);
                SingleInstanceFactory cancelHandlerInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(WorkCancelHandlerImpl.class), null, cancelHandlerProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, cancelHandlerInstance), cancelHandlerOptions);
                // The single bound as WorkCanceller is DownloadWorkManager, its one implementation in the files.
                WorkSpecQueries cancellerOptions = new WorkSpecQueries((byte) 19);
                InstanceProviders cancellerProvider = new InstanceProviders((byte) 14);
                SingleInstanceFactory cancellerInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(DownloadWorkManager.class), null, cancellerProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, cancellerInstance), cancellerOptions);
                InstanceProviders networkMonitorProvider = new InstanceProviders((byte) 22);
                SingleInstanceFactory networkMonitorInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(NetworkMonitor.class), null, networkMonitorProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, networkMonitorInstance), null);
                WorkSpecQueries fileCacheOptions = new WorkSpecQueries((byte) 20);
                InstanceProviders fileCacheProvider = new InstanceProviders((byte) 15);
                SingleInstanceFactory fileCacheInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(FileCacheImpl.class), null, fileCacheProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, fileCacheInstance), fileCacheOptions);
                WorkSpecQueries mediaCacheOptions = new WorkSpecQueries((byte) 21);
                InstanceProviders mediaCacheProvider = new InstanceProviders((byte) 16);
                SingleInstanceFactory mediaCacheInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(MediaCacheImpl.class), null, mediaCacheProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, mediaCacheInstance), mediaCacheOptions);
                // The three worker definitions follow one pattern: factory kind, a TypeQualifier
                // of the worker's own class, a binding as ListenableWorker, then a null option.
                InstanceProviders downloadWorkerProvider = new InstanceProviders((byte) 24);
                // Because all three workers are bound to the same ListenableWorker type, the
                // class-based qualifier is what tells their factories apart.
                TypeQualifier downloadWorkerQualifier = new TypeQualifier(ClassRefs.of(DownloadWorker.class));
                FactoryInstanceFactory downloadWorkerInstance = Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(DownloadWorker.class), downloadWorkerQualifier, downloadWorkerProvider, factory, CollectionsKt.emptyList()), module);
                KoinDefinition downloadWorkerBinding = new KoinDefinition(module, downloadWorkerInstance);
                // The ListenableWorker binding is added before DefinitionOptions.apply, as in the
                // other two worker definitions.
                WorkerBindings.bindAs(downloadWorkerBinding, ClassRefs.of(ListenableWorker.class));
                DefinitionOptions.apply(downloadWorkerBinding, null);
                WorkSpecQueries bookmarkOptions = new WorkSpecQueries((byte) 22);
                InstanceProviders bookmarkProvider = new InstanceProviders((byte) 17);
                SingleInstanceFactory bookmarkInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(BookmarkRepositoryImpl.class), null, bookmarkProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, bookmarkInstance), bookmarkOptions);
                InstanceProviders updateCheckerProvider = new InstanceProviders((byte) 23);
                SingleInstanceFactory updateCheckerInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(UpdateChecker.class), null, updateCheckerProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, updateCheckerInstance), null);
                // Id 14 registers ReaderRepository as the extra type for ReaderRepositoryImpl.
                WorkSpecQueries readerOptions = new WorkSpecQueries((byte) 14);
                InstanceProviders readerProvider = new InstanceProviders((byte) 18);
                SingleInstanceFactory readerInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(ReaderRepositoryImpl.class), null, readerProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, readerInstance), readerOptions);
                InstanceProviders updateWorkerProvider = new InstanceProviders((byte) 25);
                TypeQualifier updateWorkerQualifier = new TypeQualifier(ClassRefs.of(UpdateWorker.class));
                FactoryInstanceFactory updateWorkerInstance = Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(UpdateWorker.class), updateWorkerQualifier, updateWorkerProvider, factory, CollectionsKt.emptyList()), module);
                KoinDefinition updateWorkerBinding = new KoinDefinition(module, updateWorkerInstance);
                WorkerBindings.bindAs(updateWorkerBinding, ClassRefs.of(ListenableWorker.class));
                DefinitionOptions.apply(updateWorkerBinding, null);
                WorkSpecQueries downloadRepositoryOptions = new WorkSpecQueries((byte) 15);
                InstanceProviders downloadRepositoryProvider = new InstanceProviders((byte) 19);
                SingleInstanceFactory downloadRepositoryInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(DownloadRepositoryImpl.class), null, downloadRepositoryProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, downloadRepositoryInstance), downloadRepositoryOptions);
                WorkSpecQueries historyOptions = new WorkSpecQueries((byte) 16);
                InstanceProviders historyProvider = new InstanceProviders((byte) 20);
                SingleInstanceFactory historyInstance = Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(HistoryRepositoryImpl.class), null, historyProvider, singleton, CollectionsKt.emptyList()), module);
                DefinitionOptions.apply(new KoinDefinition(module, historyInstance), historyOptions);
                InstanceProviders backupWorkerProvider = new InstanceProviders((byte) 26);
                TypeQualifier backupWorkerQualifier = new TypeQualifier(ClassRefs.of(BackupWorker.class));
                FactoryInstanceFactory backupWorkerInstance = Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(BackupWorker.class), backupWorkerQualifier, backupWorkerProvider, factory, CollectionsKt.emptyList()), module);
                KoinDefinition backupWorkerBinding = new KoinDefinition(module, backupWorkerInstance);
                WorkerBindings.bindAs(backupWorkerBinding, ClassRefs.of(ListenableWorker.class));
                DefinitionOptions.apply(backupWorkerBinding, null);
                // All registration happens as side effects on the module passed in; the return
                // value carries nothing.
                return UnitValue.INSTANCE;
            }
            case 18: {
                BeanDefinition factory = (BeanDefinition) obj;
                Definitions.registerSpec(WorkCancelHandler.class, factory.getSecondaryTypes(), factory);
                return UnitValue.INSTANCE;
            }
            case 19: {
                BeanDefinition factory = (BeanDefinition) obj;
                Definitions.registerSpec(WorkCanceller.class, factory.getSecondaryTypes(), factory);
                return UnitValue.INSTANCE;
            }
            case 20: {
                BeanDefinition factory = (BeanDefinition) obj;
                Definitions.registerSpec(FileCache.class, factory.getSecondaryTypes(), factory);
                return UnitValue.INSTANCE;
            }
            case 21: {
                BeanDefinition factory = (BeanDefinition) obj;
                Definitions.registerSpec(MediaCache.class, factory.getSecondaryTypes(), factory);
                return UnitValue.INSTANCE;
            }
            case 22: {
                BeanDefinition factory = (BeanDefinition) obj;
                Definitions.registerSpec(BookmarkRepository.class, factory.getSecondaryTypes(), factory);
                return UnitValue.INSTANCE;
            }
            case 23: {
                SQLiteConnection db = (SQLiteConnection) obj;
                // Deletes every row of WorkProgress; a single step runs the statement, and its
                // return value is not needed for a DELETE.
                SQLiteStatement prepare = db.prepare("DELETE FROM WorkProgress");
                try {
                    prepare.step();
                } finally {
                    prepare.close();
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                SQLiteConnection db = (SQLiteConnection) obj;
                // Uses the same row mapping as getScheduledWorkSpecs and case 27; a change to the
                // WorkSpec or Constraints constructor must be made in all three copies.
                SQLiteStatement prepare = db.prepare("SELECT * FROM workspec WHERE state=1");
                try {
                    int idColumn = StatementColumns.indexOf(prepare, "id");
                    int stateColumn = StatementColumns.indexOf(prepare, "state");
                    int workerClassNameColumn = StatementColumns.indexOf(prepare, "worker_class_name");
                    int inputMergerClassNameColumn = StatementColumns.indexOf(prepare, "input_merger_class_name");
                    int inputColumn = StatementColumns.indexOf(prepare, "input");
                    int outputColumn = StatementColumns.indexOf(prepare, "output");
                    int initialDelayColumn = StatementColumns.indexOf(prepare, "initial_delay");
                    int intervalDurationColumn = StatementColumns.indexOf(prepare, "interval_duration");
                    int flexDurationColumn = StatementColumns.indexOf(prepare, "flex_duration");
                    int runAttemptCountColumn = StatementColumns.indexOf(prepare, "run_attempt_count");
                    int backoffPolicyColumn = StatementColumns.indexOf(prepare, "backoff_policy");
                    int backoffDelayDurationColumn = StatementColumns.indexOf(prepare, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = StatementColumns.indexOf(prepare, "last_enqueue_time");
                    int minimumRetentionDurationColumn = StatementColumns.indexOf(prepare, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = StatementColumns.indexOf(prepare, "schedule_requested_at");
                    int runInForegroundColumn = StatementColumns.indexOf(prepare, "run_in_foreground");
                    int outOfQuotaPolicyColumn = StatementColumns.indexOf(prepare, "out_of_quota_policy");
                    int periodCountColumn = StatementColumns.indexOf(prepare, "period_count");
                    int generationColumn = StatementColumns.indexOf(prepare, "generation");
                    int nextScheduleTimeOverrideColumn = StatementColumns.indexOf(prepare, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = StatementColumns.indexOf(prepare, "next_schedule_time_override_generation");
                    int stopReasonColumn = StatementColumns.indexOf(prepare, "stop_reason");
                    int traceTagColumn = StatementColumns.indexOf(prepare, "trace_tag");
                    int requiredNetworkTypeColumn = StatementColumns.indexOf(prepare, "required_network_type");
                    int requiredNetworkRequestColumn = StatementColumns.indexOf(prepare, "required_network_request");
                    int requiresChargingColumn = StatementColumns.indexOf(prepare, "requires_charging");
                    int requiresDeviceIdleColumn = StatementColumns.indexOf(prepare, "requires_device_idle");
                    int requiresBatteryNotLowColumn = StatementColumns.indexOf(prepare, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = StatementColumns.indexOf(prepare, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = StatementColumns.indexOf(prepare, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = StatementColumns.indexOf(prepare, "trigger_max_content_delay");
                    int contentUriTriggersColumn = StatementColumns.indexOf(prepare, "content_uri_triggers");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        String id = prepare.getText(idColumn);
                        WorkInfo.State state = WorkColumnConverters.toState((int) prepare.getLong(stateColumn));
                        String workerClassName = prepare.getText(workerClassNameColumn);
                        String inputMergerClassName = prepare.getText(inputMergerClassNameColumn);
                        byte[] blob = prepare.getBlob(inputColumn);
                        Data byKey = Data.EMPTY;
                        arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, SerialUtils.fromByteArray(blob), SerialUtils.fromByteArray(prepare.getBlob(outputColumn)), prepare.getLong(initialDelayColumn), prepare.getLong(intervalDurationColumn), prepare.getLong(flexDurationColumn), new Constraints(WorkColumnConverters.toRequestData(prepare.getBlob(requiredNetworkRequestColumn)), WorkColumnConverters.toNetworkType((int) prepare.getLong(requiredNetworkTypeColumn)), ((int) prepare.getLong(requiresChargingColumn)) != 0, ((int) prepare.getLong(requiresDeviceIdleColumn)) != 0, ((int) prepare.getLong(requiresBatteryNotLowColumn)) != 0, ((int) prepare.getLong(requiresStorageNotLowColumn)) != 0, prepare.getLong(triggerContentUpdateDelayColumn), prepare.getLong(triggerMaxContentDelayColumn), WorkColumnConverters.toContentUriTriggers(prepare.getBlob(contentUriTriggersColumn))), (int) prepare.getLong(runAttemptCountColumn), WorkColumnConverters.toBackoffPolicy((int) prepare.getLong(backoffPolicyColumn)), prepare.getLong(backoffDelayDurationColumn), prepare.getLong(lastEnqueueTimeColumn), prepare.getLong(minimumRetentionDurationColumn), prepare.getLong(scheduleRequestedAtColumn), ((int) prepare.getLong(runInForegroundColumn)) != 0, WorkColumnConverters.toOutOfQuotaPolicy((int) prepare.getLong(outOfQuotaPolicyColumn)), (int) prepare.getLong(periodCountColumn), (int) prepare.getLong(generationColumn), prepare.getLong(nextScheduleTimeOverrideColumn), (int) prepare.getLong(nextScheduleTimeOverrideGenerationColumn), (int) prepare.getLong(stopReasonColumn), prepare.isNull(traceTagColumn) ? null : prepare.getText(traceTagColumn)));
                    }
                    // The list is returned only after every row has been mapped; the finally block
                    // then closes the statement.
                    return arrayList;
                } finally {
                    prepare.close();
                }
            }
            case 25: {
                SQLiteConnection db = (SQLiteConnection) obj;
                // LENGTH of a NULL column is NULL, so rows whose content_uri_triggers is NULL are
                // left out along with empty blobs.
                SQLiteStatement prepare = db.prepare("Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
                try {
                    if (prepare.step()) {
                        // COUNT(*) gives a single row, and its first column holds the count, cast
                        // to int.
                        return Integer.valueOf((int) prepare.getLong(0));
                    }
                    // Returns 0 boxed to an Integer if no row comes back, which a COUNT query does
                    // not produce under normal execution.
                    return 0;
                } finally {
                    prepare.close();
                }
            }
            case 26: {
                SQLiteConnection db = (SQLiteConnection) obj;
                // The subquery limits results to work ids that carry the tag bound below, and the
                // outer filter drops rows in the state codes 2, 3 and 5.
                SQLiteStatement prepare = db.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                try {
                    // SQLite parameters are numbered from 1, so index 1 binds the only
                    // placeholder.
                    prepare.bindText(1, "download");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        // Column 0 is the only selected column, id; the list is empty when no
                        // tagged rows match.
                        arrayList.add(prepare.getText(0));
                    }
                    return arrayList;
                } finally {
                    prepare.close();
                }
            }
            case 27: {
                SQLiteConnection db = (SQLiteConnection) obj;
                // Rows come oldest first by last_enqueue_time, and each must have state 0,
                // schedule_requested_at equal to -1 and a non-empty content_uri_triggers blob.
                SQLiteStatement prepare = db.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time");
                try {
                    int idColumn = StatementColumns.indexOf(prepare, "id");
                    int stateColumn = StatementColumns.indexOf(prepare, "state");
                    int workerClassNameColumn = StatementColumns.indexOf(prepare, "worker_class_name");
                    int inputMergerClassNameColumn = StatementColumns.indexOf(prepare, "input_merger_class_name");
                    int inputColumn = StatementColumns.indexOf(prepare, "input");
                    int outputColumn = StatementColumns.indexOf(prepare, "output");
                    int initialDelayColumn = StatementColumns.indexOf(prepare, "initial_delay");
                    int intervalDurationColumn = StatementColumns.indexOf(prepare, "interval_duration");
                    int flexDurationColumn = StatementColumns.indexOf(prepare, "flex_duration");
                    int runAttemptCountColumn = StatementColumns.indexOf(prepare, "run_attempt_count");
                    int backoffPolicyColumn = StatementColumns.indexOf(prepare, "backoff_policy");
                    int backoffDelayDurationColumn = StatementColumns.indexOf(prepare, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = StatementColumns.indexOf(prepare, "last_enqueue_time");
                    int minimumRetentionDurationColumn = StatementColumns.indexOf(prepare, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = StatementColumns.indexOf(prepare, "schedule_requested_at");
                    int runInForegroundColumn = StatementColumns.indexOf(prepare, "run_in_foreground");
                    int outOfQuotaPolicyColumn = StatementColumns.indexOf(prepare, "out_of_quota_policy");
                    int periodCountColumn = StatementColumns.indexOf(prepare, "period_count");
                    int generationColumn = StatementColumns.indexOf(prepare, "generation");
                    int nextScheduleTimeOverrideColumn = StatementColumns.indexOf(prepare, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = StatementColumns.indexOf(prepare, "next_schedule_time_override_generation");
                    int stopReasonColumn = StatementColumns.indexOf(prepare, "stop_reason");
                    int traceTagColumn = StatementColumns.indexOf(prepare, "trace_tag");
                    int requiredNetworkTypeColumn = StatementColumns.indexOf(prepare, "required_network_type");
                    int requiredNetworkRequestColumn = StatementColumns.indexOf(prepare, "required_network_request");
                    int requiresChargingColumn = StatementColumns.indexOf(prepare, "requires_charging");
                    int requiresDeviceIdleColumn = StatementColumns.indexOf(prepare, "requires_device_idle");
                    int requiresBatteryNotLowColumn = StatementColumns.indexOf(prepare, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = StatementColumns.indexOf(prepare, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = StatementColumns.indexOf(prepare, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = StatementColumns.indexOf(prepare, "trigger_max_content_delay");
                    int contentUriTriggersColumn = StatementColumns.indexOf(prepare, "content_uri_triggers");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        String id = prepare.getText(idColumn);
                        WorkInfo.State state = WorkColumnConverters.toState((int) prepare.getLong(stateColumn));
                        String workerClassName = prepare.getText(workerClassNameColumn);
                        String inputMergerClassName = prepare.getText(inputMergerClassNameColumn);
                        byte[] blob = prepare.getBlob(inputColumn);
                        Data byKey = Data.EMPTY;
                        arrayList.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, SerialUtils.fromByteArray(blob), SerialUtils.fromByteArray(prepare.getBlob(outputColumn)), prepare.getLong(initialDelayColumn), prepare.getLong(intervalDurationColumn), prepare.getLong(flexDurationColumn), new Constraints(WorkColumnConverters.toRequestData(prepare.getBlob(requiredNetworkRequestColumn)), WorkColumnConverters.toNetworkType((int) prepare.getLong(requiredNetworkTypeColumn)), ((int) prepare.getLong(requiresChargingColumn)) != 0, ((int) prepare.getLong(requiresDeviceIdleColumn)) != 0, ((int) prepare.getLong(requiresBatteryNotLowColumn)) != 0, ((int) prepare.getLong(requiresStorageNotLowColumn)) != 0, prepare.getLong(triggerContentUpdateDelayColumn), prepare.getLong(triggerMaxContentDelayColumn), WorkColumnConverters.toContentUriTriggers(prepare.getBlob(contentUriTriggersColumn))), (int) prepare.getLong(runAttemptCountColumn), WorkColumnConverters.toBackoffPolicy((int) prepare.getLong(backoffPolicyColumn)), prepare.getLong(backoffDelayDurationColumn), prepare.getLong(lastEnqueueTimeColumn), prepare.getLong(minimumRetentionDurationColumn), prepare.getLong(scheduleRequestedAtColumn), ((int) prepare.getLong(runInForegroundColumn)) != 0, WorkColumnConverters.toOutOfQuotaPolicy((int) prepare.getLong(outOfQuotaPolicyColumn)), (int) prepare.getLong(periodCountColumn), (int) prepare.getLong(generationColumn), prepare.getLong(nextScheduleTimeOverrideColumn), (int) prepare.getLong(nextScheduleTimeOverrideGenerationColumn), (int) prepare.getLong(stopReasonColumn), prepare.isNull(traceTagColumn) ? null : prepare.getText(traceTagColumn)));
                    }
                    return arrayList;
                } finally {
                    prepare.close();
                }
            }
            case 28:
                // Only id 28 uses the private query method; its mapping is the third copy of the
                // one in cases 24 and 27.
                return getScheduledWorkSpecs(obj);
            // Catches every id outside 0 to 28 and expects a SQLiteConnection argument.
            default: {
                SQLiteConnection db = (SQLiteConnection) obj;
                // COUNT(*) > 0 yields 0 or 1 on a single row, so LIMIT 1 does not change the
                // result.
                SQLiteStatement prepare = db.prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1");
                try {
                    // If step returns false, the && short-circuits and the result is false without
                    // reading a column; otherwise any nonzero value gives true.
                    return Boolean.valueOf(prepare.step() && ((int) prepare.getLong(0)) != 0);
                } finally {
                    prepare.close();
                }
            }
        }
    }
}
