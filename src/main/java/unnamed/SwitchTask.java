/*
 * Runs one of many small, unrelated actions chosen by the kind byte, each casting payload to the
 * type that case needs. Most cases perform a side effect and return s19.a. Others build and return
 * an object such as a database helper, a memory cache, an input connection or a renamed file. Each
 * kind must be paired with a payload of the matching type, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.work.WorkerParameters;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;

public final class SwitchTask implements Invocable {
    public final byte kind;
    public final Object payload;

    public SwitchTask(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((RefreshTarget) this.payload).refresh();
                return s19.a;
            case 1:
                OpenHelperConfig config = (OpenHelperConfig) this.payload;
                Context context = config.context;
                String str = config.name;
                SQLiteOpenHelper sqLiteOpenHelper;
                // The no-backup directory is used only when a name is given and
                // useNoBackupDirectory is set; otherwise the name is passed as is, null included.
                if (str == null || !config.useNoBackupDirectory) {
                    String str2 = config.name;
                    SwitchAction action = new SwitchAction((byte) 15);
                    RefHolder callback = config.callback;
                    sqLiteOpenHelper = new DatabaseOpenHelper(context, str2, action, callback, config.allowDataLossOnRecovery);
                } else {
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    sqLiteOpenHelper = new DatabaseOpenHelper(context, new File(Objects.requireNonNull(noBackupFilesDir), str).getAbsolutePath(), new SwitchAction((byte) 15), config.callback, config.allowDataLossOnRecovery);
                }
                // Applied after either branch so both helpers get the write-ahead logging setting.
                sqLiteOpenHelper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return sqLiteOpenHelper;
            case 2:
                MultiplexedConnection connection = (MultiplexedConnection) this.payload;
                try {
                    // Tells the compiler that the write below may raise an IOException.
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.frameWriter.writePing(2, 0, false);
                } catch (IOException e) {
                    StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
                    connection.fail(errorCode, errorCode, e);
                }
                return s19.a;
            case 3:
                Context context2 = (Context) (((LoaderBuilder) this.payload).appContext);
                // Share of memory for the cache: 0.2 normally, 0.15 on low-RAM devices; if the
                // lookup throws, 0.2 is kept.
                double d = 0.2d;
                try {
                    Object systemService = context2.getSystemService(ActivityManager.class);
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        d = 0.15d;
                    }
                } catch (Exception unused) {
                }
                // Range guard for the share; both values set above lie in [0.0, 1.0], so it always
                // passes here.
                if (!(0.0d <= d && d <= 1.0d)) {
                    ValidationHelper.invalidArgument("percent must be in the range [0.0, 1.0].");
                    return null;
                }
                RefHolder refHolder = new RefHolder();
                // Memory class in MB, 256 if the lookup throws; when bit 1048576 of the
                // application flags is set, the large memory class is used.
                int i = 256;
                try {
                    Object systemService2 = context2.getSystemService(ActivityManager.class);
                    ActivityManager activityManager = (ActivityManager) systemService2;
                    i = 0 != (context2.getApplicationInfo().flags & 1048576) ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                } catch (Exception unused2) {
                }
                // Size in bytes is MB × 1048576 × share, truncated, e.g. 256 × 1048576 × 0.2 gives
                // 53687091; both cache levels share refHolder.
                return new TwoLevelMemoryCache(new StrongEntryCache((long) (((long) i) * 1048576 * d), refHolder), refHolder);
            case 4:
                return VelocityCalculator.create(((zk1) this.payload).f());
            case 5:
                // Kinds 5 and 6 both fetch the input method service from the host view's context
                // and differ only in payload type.
                Object systemService3 = ((View) ((MultiPurposeHolder) this.payload).first).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService3;
            case 6:
                Object systemService4 = ((View) ((ConnectivityMonitor) this.payload).hostView).getContext().getSystemService("input_method");
                return (InputMethodManager) systemService4;
            case 7:
                SqlDatabase sqlDatabase = ((StepRunner) this.payload).database;
                // True when the database is closed or already inside a transaction.
                return Boolean.valueOf(!sqlDatabase.isOpen() || sqlDatabase.inTransaction());
            case 8:
                return ((ReflectedMember) this.payload).callable.findJavaDeclaration();
            case 9:
                return EditorHelper.wrap((WorkerParameters) this.payload);
            case 10:
                nn3 client = (nn3) ((BranchedThunk) this.payload).invoke();
                return new ClientHandle(client);
            case 11:
                NodeState nodeState = ((ComposeInit) this.payload).nodeState;
                // Marks the primary state invalidated and, when present, the secondary state
                // dirty.
                nodeState.primary.invalidated = true;
                SecondaryState secondaryState = nodeState.secondary;
                if (secondaryState != null) {
                    secondaryState.dirty = true;
                }
                return s19.a;
            case 12:
                ToggleState toggleState = (ToggleState) this.payload;
                // Stops the task only when not suppressed; a null task is skipped.
                if (!((Boolean) toggleState.suppressed.getValue())) {
                    TaskHandle taskHandle = toggleState.task;
                    if (taskHandle != null) {
                        taskHandle.stop();
                    }
                }
                return s19.a;
            case 13:
                JobRef jobRef = ((JobOwner) this.payload).job;
                if (jobRef != null) {
                    JobUtils.cancel(jobRef);
                }
                return s19.a;
            case 14:
                return new BaseInputConnection(((InputHost) this.payload).view, false);
            case 15:
                ValuesStore valuesStore = (ValuesStore) ((StoreInstaller) this.payload).entry.store;
                // Disposed stores are skipped; a store already entered reports an illegal state
                // before start is reached.
                if (!valuesStore.disposed) {
                    boolean alreadyEntered = valuesStore.entered;
                    if (alreadyEntered) {
                        StateErrors.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    valuesStore.start();
                    // Set after start so a second install into a composition is detected.
                    valuesStore.entered = true;
                }
                return s19.a;
            case 16:
                ZipArchive archive = (ZipArchive) this.payload;
                File file = archive.outputFile;
                Throwable failure = null;
                try {
                    // Any throwable is caught so the archive is closed on both paths before the
                    // outcome is decided.
                    archive.useStream(new SwitchConsumer((byte) 6));
                } catch (Throwable th) {
                    failure = th;
                }
                archive.close();
                if (failure == null) {
                    String absolutePath = file.getAbsolutePath();
                    // On success the ".tmp" suffix is dropped, e.g. "out.zip.tmp" becomes
                    // "out.zip", and the renamed file is returned.
                    File file2 = new File(StringUtilsKt.withoutSuffix(absolutePath, ".tmp"));
                    file.renameTo(file2);
                    return file2;
                }
                // On failure the partial file is deleted and the caught throwable is rethrown as
                // it is.
                file.delete();
                throw sneakyThrow(failure);
            case 17:
                return EditorHelper.wrap(((SingleValueHolder) this.payload).value);
            case 18:
                ((CallbackOwner) this.payload).callback.invoke();
                return s19.a;
            case 19:
                InvalidationTracker tracker = (InvalidationTracker) this.payload;
                // Cleared before the lists are drained, so a change recorded during this pass sees
                // the flag unset.
                tracker.scheduled = false;
                HashSet set = new HashSet<>();
                EventList pendingNodes = tracker.pendingNodes;
                if (pendingNodes != null) {
                    Object[] nodeItems = pendingNodes.items;
                    int nodeCount = pendingNodes.size;
                    // Pairs each pending node with the info at the same index and processes only
                    // attached entries; both lists are cleared afterwards.
                    for (int i2 = 0; i2 < nodeCount; i2++) {
                        ComposeInit node = (ComposeInit) nodeItems[i2];
                        EventList nodeInfoList = tracker.pendingNodeInfo;
                        if (nodeInfoList == null) {
                            nodeInfoList = new EventList();
                            tracker.pendingNodeInfo = nodeInfoList;
                        }
                        NodeInfo nodeInfo = (NodeInfo) nodeInfoList.get(i2);
                        TrackedEntry trackedEntry = (TrackedEntry) node.holder.entry;
                        if (trackedEntry.attached) {
                            InvalidationTracker.process(trackedEntry, nodeInfo);
                        }
                    }
                    pendingNodes.clear();
                    EventList eventList = tracker.pendingNodeInfo;
                    if (eventList != null) {
                        eventList.clear();
                    }
                }
                EventList pendingEntries = tracker.pendingEntries;
                if (pendingEntries != null) {
                    Object[] entryItems = pendingEntries.items;
                    int entryCount = pendingEntries.size;
                    // Same pass for the pending entries and their parallel info list.
                    for (int i4 = 0; i4 < entryCount; i4++) {
                        TrackedEntry trackedEntry2 = (TrackedNode) entryItems[i4];
                        EventList entryInfoList = tracker.pendingEntryInfo;
                        if (entryInfoList == null) {
                            entryInfoList = new EventList();
                            tracker.pendingEntryInfo = entryInfoList;
                        }
                        NodeInfo entryInfo = (NodeInfo) entryInfoList.get(i4);
                        if (trackedEntry2.attached) {
                            InvalidationTracker.process(trackedEntry2, entryInfo);
                        }
                    }
                    pendingEntries.clear();
                    EventList eventList2 = tracker.pendingEntryInfo;
                    if (eventList2 != null) {
                        eventList2.clear();
                    }
                }
                for (TrackedNode trackedNode : (HashSet<TrackedNode>) set) {
                    trackedNode.refresh();
                }
                return s19.a;
            case 20:
                ((FileObserverHandle) this.payload).release();
                return s19.a;
            case 21:
                return ((CachedValue) this.payload).value;
            case 22:
                return ((ItemProvider) this.payload).items();
            case 23:
                return (ResolvedValue) ((LazyOwner) this.payload).module.lazyValue.getValue();
            case 24:
                return xm0.p((ProviderConfigs) this.payload);
            case 25:
                return (ResolvedService) ((ScopeOwner) ((DefinitionContext) this.payload).scopeRef).scope.resolve(TypeRefs.classOf(ResolvedService.class), null, null);
            case 26:
                // Error text that ends with the input still left to parse.
                return "Unexpected end of input: yet to parse ".concat(((InputReader) this.payload).remaining());
            case 27:
                return ((StreamedBody) ((ContentSource) this.payload)).openSource();
            case 28:
                SwipeConfig swipeConfig = (SwipeConfig) this.payload;
                return new SwipeHandler(swipeConfig);
            default:
                // Any kind outside 0 to 28 lands here.
                return EditorHelper.wrap(((ValueCarrier) this.payload).value);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time, and the throwable, checked or not,
        // leaves without a throws clause.
        throw (T) thrown;
    }
}
