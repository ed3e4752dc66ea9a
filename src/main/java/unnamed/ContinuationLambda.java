/*
 * Packs one of thirty small callbacks into a single function object: the constructor stores two
 * captured values and a kind, and invoke casts them, together with the call argument p, to the
 * types that kind expects and runs the matching static helper. The callbacks cover Compose effects
 * and drawing, a small entry cache, a review launch, two sign-in launches, database writes and a
 * download-task query. Every helper returns a value, mostly Unit.INSTANCE, so all of them fit one
 * interface. Any throwable from a helper, checked ones included, leaves invoke unchanged through
 * rethrow.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

public final class ContinuationLambda implements ObjectFunction {

    /**
     * Values 0 to 28 each select their own helper; any other value runs invoke29.
     */
    public final byte kind;

    public final Object first;

    public final Object second;

    /**
     * first and second must be given in the order the chosen kind casts them, otherwise the first
     * invoke fails with a ClassCastException.
     */
    public ContinuationLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p) {
        try {
            byte kind = this.kind;
            Object a = this.first;
            Object b = this.second;

            switch (kind) {
                case 0:
                    return invoke0((Applier) a, (Registration) b);
                case 1:
                    return invoke1((CacheEntry[]) a, (ObjectPair) b);
                case 2:
                    return invoke2((CompletionTracker) a, (MutableStateValue) b);
                case 3:
                    return invoke3((Owner) a, (Flow) b, (Frame) p);
                case 4:
                    return invoke4((ScrollableNode) a, (ScrollDispatcher) b, (PointerDelta) p);
                case 5:
                    return invoke5((ContentSource) a, (ContentCallback) b);
                case 6:
                    return invoke6((Host) a, (PositionProvider) b);
                case 7:
                    return invoke7((LayoutNodeHolder) a, (Modifier) b, (Modifier) p);
                case 8:
                    return invoke8((ReviewLauncher) a, (ReviewOutcomeHandler) b, (ReviewRequest) p);
                case 9:
                    return invoke9((ItemsHolder) a, (ObjectFunction) b, (LazyListBuilder) p);
                case 10:
                    return invoke10((ConnectionState) a, (PendingRequest) b);
                case 11:
                    return invoke11((ListenerRegistry) a, (RegisteredListener) b);
                case 12:
                    return invoke12((ValueSnapshot) a, (ObjectFunction) b, (ValueSnapshot) p);
                case 13:
                    return invoke13((TaskScope) a, (EventSink) b, (EventItem) p);
                case 14:
                    return invoke14((Owner) a, (EnvironmentHandle) b, (Frame) p);
                case 15:
                    return invoke15((Path) a, (PathPaint) b, (DrawScope) p);
                case 16:
                    return invoke16((OutlineHolder) a, (PathPaint) b, (DrawScope) p);
                case 17:
                    return invoke17((TaskContainer) a, (Completion) b);
                case 18:
                    return invoke18((EffectSource) a, (MutableStateValue) b);
                case 19:
                    return invoke19((SuspendFunction2) a, (Supplier) b, (Integer) p);
                case 20:
                    return invoke20((ItemDao) a, (Item[]) b, (DbConnection) p);
                case 21:
                    return invoke21((ItemDao) a, (Item) b, (DbConnection) p);
                case 22:
                    return invoke22((HighlightState) a, (FillBrush) b, (DrawScope) p);
                case 23:
                    return invoke23((CancellationSignal) a, (BeginSignInController) b, (SignInResult) p);
                case 24:
                    return invoke24((CancellationSignal) a, (SignInIntentController) b, (PendingIntent) p);
                case 25:
                    return invoke25((RecordDao) a, (RecordEntry) b, (DbConnection) p);
                case 26:
                    return invoke26((SyncOwner) a, (Resource) b);
                case 27:
                    return invoke27((DownloadTaskDao) a, (DownloadTask[]) b, (DbConnection) p);
                case 28:
                    return invoke28((String) a, (DownloadTaskDao) b, (DbConnection) p);
                default:
                    return invoke29((FilterFunction) a, (FilterResult) b, (FilterInput) p);
            }
        } catch (Throwable thrown) {
            // rethrow throws the caught object itself, so callers see the original exception
            // rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    private static Unit invoke0(Applier applier, Registration registration) {
        applier.unregister(registration);
        return Unit.INSTANCE;
    }

    /**
     * The one-element array works as a claim slot: the entry is taken and the slot cleared, so a
     * later call finds null and does nothing. With a pair of cache and key, the entry loses its
     * host and tag and is stored under the key unless the cache is closed; a closed cache, a null
     * pair, a replaced different entry and each evicted entry all get ensureTracker.
     */
    private static Unit invoke1(CacheEntry[] holder, ObjectPair pair) {
        CacheEntry entry = holder[0];
        if (entry != null) {
            holder[0] = null;
            if (pair != null) {
                EntryCache cache = (EntryCache) pair.first;
                String key = (String) pair.second;
                LinkedHashMap entries = cache.entries;
                entry.host = null;
                entry.tag = null;
                if (cache.closed) {
                    entry.ensureTracker();
                } else {
                    CacheEntry previous = (CacheEntry) entries.put(key, entry);
                    // Putting the same entry back under its key is not a replacement, so it is not
                    // tracked.
                    if (previous != null && previous != entry) {
                        previous.ensureTracker();
                    }
                    // Keep at most four cached entries, evicting the oldest first
                    while (entries.size() > 4) {
                        Set keySet = entries.keySet();
                        // Each pass removes the first key of the key set; five entries after the
                        // put lead to one removal.
                        CacheEntry removed = (CacheEntry) entries.remove(ListUtils2.first((Iterable) keySet));
                        if (removed != null) {
                            removed.ensureTracker();
                        }
                    }
                }
            } else {
                entry.ensureTracker();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The Supplier is read from the state at call time, so the callback currently stored runs, and
     * only while the tracker is not complete.
     */
    private static Unit invoke2(CompletionTracker tracker, StateValue callback) {
        if (!tracker.isComplete()) {
            ((Supplier) callback.getValue()).invoke();
        }
        return Unit.INSTANCE;
    }

    private static Unit invoke3(Owner owner, Flow flow, Frame frame) {
        // dirty is true only while applyUpdate runs on the list built from the flow's snapshot.
        frame.dirty = true;
        Frame.applyUpdate(frame, owner, 0, Transition2.toList(flow.snapshot()));
        Unit unit = Unit.INSTANCE;
        frame.dirty = false;
        return unit;
    }

    private static Unit invoke4(ScrollableNode node, ScrollDispatcher dispatcher, PointerDelta delta) {
        // Scaling by -1 negates both axes of the packed delta when the node is reversed.
        long scaled = OffsetMath.scale(delta.packedValue, node.isReversed() ? -1.0F : 1.0F);
        // Take the float packed for the scroll axis: low bits for vertical, high bits otherwise
        float axisDelta = Float.intBitsToFloat((int) (node.orientation == Orientation.Vertical ? scaled & 0xffffffffL
                : scaled >> 32));
        ScrollDispatcher.dispatch(dispatcher, node.scrollLogic.adjustDelta(axisDelta));
        return Unit.INSTANCE;
    }

    /**
     * Wraps the callback in a CallbackAdapter of kind 1 and binds it to the source.
     */
    private static BoundContent invoke5(ContentSource source, ContentCallback callback) {
        return new BoundContent(source, new CallbackAdapter(callback, (byte) 1));
    }

    /**
     * The provider is set before refresh so the refresh uses it; a new DisposeCallbacks of kind 0
     * is returned.
     */
    private static DisposeCallbacks invoke6(Host host, PositionProvider provider) {
        host.setPositionProvider(provider);
        host.refresh();
        return new DisposeCallbacks((byte) 0);
    }

    /**
     * The incoming base modifier comes first in the chain and the captured modifier is appended
     * after it.
     */
    private static Unit invoke7(LayoutNodeHolder holder, Modifier modifier, Modifier base) {
        holder.setModifier(base.then(modifier));
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when no activity is available. With skipFlow the task is already completed with
     * null; otherwise PlayCoreDialogWrapperActivity is started with the confirmation intent, the
     * window's system UI visibility and a result receiver bound to the client's handler, and the
     * receiver's task is used. Success is forwarded on the main thread to the outcome handler, and
     * failure goes to a separate listener.
     */
    private static Unit invoke8(ReviewLauncher launcher, ReviewOutcomeHandler outcomeHandler, ReviewRequest request) {
        Unit unit = Unit.INSTANCE;
        Activity activity = launcher.activityHolder.getActivity();
        if (activity != null) {
            ReviewClient client = launcher.client;
            PendingTask task;
            if (((ReviewRequestData) request).skipFlow) {
                task = TaskUtils.forResult(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", ((ReviewRequestData) request).confirmationIntent);
                intent.putExtra("window_flags",
                        activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource source = new TaskSource();
                Handler handler = (Handler) client.handler;
                intent.putExtra("result_receiver", new ReviewResultReceiver(handler, source));
                activity.startActivity(intent);
                task = source.task;
            }
            CallbackLambda callback = new CallbackLambda(outcomeHandler, (byte) 15);
            ListenerLambda listener = new ListenerLambda(callback, (byte) 2);
            task.addSuccessListener(TaskExecutors.MAIN_THREAD, listener);
            task.addFailureListener(new FailureLambda((byte) 4));
        }
        return unit;
    }

    /**
     * Registers one lazy item per element of holder.items; keys and content types are computed by
     * index over the same list, so all three must stay in step with that list.
     */
    private static Unit invoke9(ItemsHolder holder, ObjectFunction itemContent, LazyListBuilder builder) {
        List items = holder.items;
        KeyLambda keyFactory = new KeyLambda((byte) 11);
        int size = items.size();
        IndexedKey key = new IndexedKey(keyFactory, items, (byte) 3);
        IndexedContentType contentType = new IndexedContentType(items, (byte) 3);
        ItemContentLambda content = new ItemContentLambda((byte) 0, itemContent, items);
        builder.items(size, key, contentType, new ComposableLambda(802480018, true, content));
        return Unit.INSTANCE;
    }

    /**
     * Cancels any running job and resumes a waiting continuation with Unit; both fields are then
     * cleared, so a repeated call finds null for both and does nothing more.
     */
    private static Unit invoke10(ConnectionState state, PendingRequest request) {
        Unit unit = Unit.INSTANCE;
        CancellableJob job = state.job;
        if (job != null) {
            job.cancel();
        }
        state.job = null;
        ResultContinuation continuation = request.continuation;
        if (continuation != null) {
            continuation.resume(unit);
        }
        request.continuation = null;
        return unit;
    }

    /**
     * Registers at once and returns an EffectDisposer of kind 0 holding the same registry and
     * listener.
     */
    private static EffectDisposer invoke11(ListenerRegistry registry, RegisteredListener listener) {
        registry.register(listener);
        return new EffectDisposer(registry, listener, (byte) 0);
    }

    /**
     * The callback fires only when the candidate differs from the current snapshot by
     * Checks.areEqual; equal values are dropped.
     */
    private static Unit invoke12(ValueSnapshot current, ObjectFunction callback, ValueSnapshot candidate) {
        if (!Checks.areEqual(current, candidate)) {
            callback.invoke(candidate);
        }
        return Unit.INSTANCE;
    }

    private static Unit invoke13(TaskScope scope, EventSink sink, EventItem item) {
        // Starts SuspendBlock kind 9 with the item and sink in the given scope.
        CoroutineHelpers.launch(scope, null, null, new SuspendBlock(item, sink, null, (byte) 9), 3);
        return Unit.INSTANCE;
    }

    private static Unit invoke14(Owner owner, EnvironmentHandle handle, Frame frame) {
        Frame.applyDelta(frame, owner, 0, 0, handle.contexts, 4);
        return Unit.INSTANCE;
    }

    private static Unit invoke15(Path path, PathPaint paint, DrawScope scope) {
        scope.prepare();
        Render.drawPath(scope, path, paint, 0.0F, null, 60);
        return Unit.INSTANCE;
    }

    /**
     * Same drawing as kind 15, but the path is read from the holder when drawing runs.
     */
    private static Unit invoke16(OutlineHolder holder, PathPaint paint, DrawScope scope) {
        scope.prepare();
        Render.drawPath(scope, holder.path, paint, 0.0F, null, 60);
        return Unit.INSTANCE;
    }

    private static Unit invoke17(TaskContainer container, Completion completion) {
        ((ResumeTarget) container.target).complete(completion);
        return Unit.INSTANCE;
    }

    private static EffectDisposer invoke18(EffectSource source, MutableStateValue state) {
        return new EffectDisposer(source, state, (byte) 1);
    }

    /**
     * Only a positive count does work: action gets the count and the count minus one, then onStep
     * runs, so 3 passes 3 and 2; zero or less does nothing.
     */
    private static Unit invoke19(SuspendFunction2 action, Supplier onStep, Integer remaining) {
        int count = remaining;
        if (count > 0) {
            action.invoke(remaining, count - 1);
            onStep.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * The write kinds 20, 21, 25 and 27 each hand the connection and the captured entity or array
     * to the matching adapter of their DAO.
     */
    private static Unit invoke20(ItemDao dao, Item[] items, DbConnection connection) {
        dao.entityArrayAdapter.writeEntities(connection, items);
        return Unit.INSTANCE;
    }

    private static Unit invoke21(ItemDao dao, Item item, DbConnection connection) {
        dao.entityAdapter.writeEntity(connection, item);
        return Unit.INSTANCE;
    }

    /**
     * prepare always runs, but the rectangle is filled only while the pressed or focused state is
     * true.
     */
    private static Unit invoke22(HighlightState state, FillBrush brush, DrawScope scope) {
        scope.prepare();
        if ((Boolean) state.pressedState.getValue() || (Boolean) state.focusedState.getValue()) {
            Render.drawRect(scope, brush, 0L, 0L, 0.0F, null, 0, 126);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unless the signal is already cancelled, starts HiddenActivity tagged BEGIN_SIGN_IN with the
     * result's pending intent. If the start throws and the signal is still not cancelled,
     * ControllerRunnable kind 18 is posted to the controller's executor.
     */
    private static Unit invoke23(CancellationSignal signal, BeginSignInController controller, SignInResult result) {
        Context context = controller.context;
        Unit unit = Unit.INSTANCE;
        if (!CancellationReviewer.isCancelled(signal)) {
            Intent intent = new Intent(context, HiddenActivity.class);
            HiddenIntents.prepare(controller.resultReceiver, intent, "BEGIN_SIGN_IN");
            intent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.pendingIntent);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                if (!CancellationReviewer.isCancelled(signal)) {
                    controller.getExecutor().execute(new ControllerRunnable(controller, (byte) 18));
                }
            }
        }
        return unit;
    }

    /**
     * Same flow as invoke23, with the SIGN_IN_INTENT tag, the given pending intent and
     * ControllerRunnable kind 19.
     */
    private static Unit invoke24(CancellationSignal signal, SignInIntentController controller, PendingIntent pendingIntent) {
        Context context = controller.context;
        Unit unit = Unit.INSTANCE;
        if (!CancellationReviewer.isCancelled(signal)) {
            Intent intent = new Intent(context, HiddenActivity.class);
            HiddenIntents.prepare(controller.resultReceiver, intent, "SIGN_IN_INTENT");
            intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                if (!CancellationReviewer.isCancelled(signal)) {
                    controller.getExecutor().execute(new ControllerRunnable(controller, (byte) 19));
                }
            }
        }
        return unit;
    }

    private static Unit invoke25(RecordDao dao, RecordEntry record, DbConnection connection) {
        dao.recordAdapter.writeRecord(connection, record);
        return Unit.INSTANCE;
    }

    /**
     * handleFailure runs while the owner's monitor is held, so it cannot interleave with other
     * code synchronized on the same owner.
     */
    private static Unit invoke26(SyncOwner owner, Resource resource) {
        synchronized (owner) {
            resource.handleFailure();
        }
        return Unit.INSTANCE;
    }

    private static Unit invoke27(DownloadTaskDao dao, DownloadTask[] tasks, DbConnection connection) {
        dao.taskAdapter.writeTasks(connection, tasks);
        return Unit.INSTANCE;
    }

    /**
     * Looks up one download task by task_id and returns null when no row matches; only the first
     * row is read. Columns are found by name, so a missing column throws, and the chapters_ids
     * text is turned into a long array by Converters.parseIdList.
     */
    private static DownloadTask invoke28(String taskId, DownloadTaskDao dao, DbConnection connection) throws Exception {
        DownloadTask task = null;
        Statement statement = connection.prepare("SELECT * FROM download_tasks WHERE task_id = ?");
        try {
            statement.bindText(1, taskId);
            int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
            int mangaIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "manga_id");
            int taskIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "task_id");
            int chapterIdsIndex = StatementUtils.getColumnIndexOrThrow(statement, "chapters_ids");
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                long mangaId = statement.getLong(mangaIdIndex);
                String storedTaskId = statement.getText(taskIdIndex);
                String chapterIds = statement.getText(chapterIdsIndex);
                Converters converters = dao.converters;
                long[] chapterIdArray = Converters.parseIdList(chapterIds);
                task = new DownloadTask(id, mangaId, storedTaskId, chapterIdArray);
            }
        } finally {
            // Closing in finally releases the statement even when binding or reading throws.
            statement.close();
        }
        return task;
    }

    /**
     * Returns the captured result when the filter accepts the input, else null.
     */
    private static Object invoke29(FilterFunction filter, FilterResult result, FilterInput input) {
        return ((Boolean) filter.invoke(input)).booleanValue() ? result : null;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
