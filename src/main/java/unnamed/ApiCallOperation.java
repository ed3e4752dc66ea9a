/*
 * Wraps one remote API call whose result is delivered through a ResultSource. The ApiMethodSpec
 * supplies the required features, the auto-resolve flag and the method key. execute hands the
 * connected client and the source to the spec's inner RemoteCall, and each caught failure ends in
 * the source: a RemoteException becomes a status exception through onFailure, and a
 * RuntimeException is set directly. track records the source in the tracker's pending map and
 * attaches a TaskCleanup to the source's task so it runs when that task completes.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ApiCallOperation extends ApiTaskBase {

    public final ApiMethodSpec method;
    public final EmptyMarker notifier;
    public final ResultSource taskSource;

    public ApiCallOperation(int type, ApiMethodSpec method, ResultSource taskSource, EmptyMarker notifier) {
        super(type);
        this.taskSource = taskSource;
        this.method = method;
        this.notifier = notifier;

        // Type 2 cannot be combined with a spec that auto-resolves missing features, so
        // construction fails for that pairing.
        if (type == 2 && method.autoResolveMissingFeatures) { // BEST_EFFORT
            ValidationHelper.fail("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final void onFailure(Status status) {
        // getClass() here only makes a null notifier throw NullPointerException before the status
        // is converted.
        notifier.getClass();
        StatusFailure statusException = CollectionUtils.toException(status);
        taskSource.setException(statusException);
    }

    @Override
    public final void onException(RuntimeException ex) {
        taskSource.setException(ex);
    }

    @Override
    public final void track(PendingCallTracker tracker, boolean z) {
        Boolean flag = z;
        Map pending = tracker.pendingTasks;
        ResultSource source = taskSource;

        // The flag z is stored as the map value for this source, and TaskCleanup, built from the
        // same tracker and source, runs when the source's task completes.
        pending.put(source, flag);
        TaskCleanup cleanup = new TaskCleanup(tracker, source);
        source.task.addCompletionListener(cleanup);
    }

    @Override
    public final void execute(ConnectedApi api) {
        ResultSource source = taskSource;
        try {
            ApiClient client = api.client;
            ((RemoteCall) ((ApiMethodSpec) method.delegate).delegate).accept(client, source);
        } catch (DeadObjectException e) {
            // A dead binder is rethrown unchanged, so the caller sees the DeadObjectException
            // instead of a failed task. This catch must come before the RemoteException catch
            // because DeadObjectException is a subclass of it.
            throw sneakyThrow(e);
        } catch (RemoteException e) {
            onFailure(RemoteFailures.toStatus(e));
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ConnectedApi api) {
        return method.features;
    }

    @Override
    public final boolean shouldAutoResolve(ConnectedApi api) {
        return method.autoResolveMissingFeatures;
    }

    @Override
    public final int getMethodKey(ConnectedApi api) {
        return method.methodKey;
    }

    // rethrows a checked exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
