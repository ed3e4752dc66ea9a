/*
 * Each branch casts target and argument to the types its opcode expects, so the pair given to the
 * constructor must match the opcode or run throws ClassCastException. Many branches are one-line
 * handoffs to a listener or helper. The longer ones update a document sync engine when the
 * signed-in user changes, apply view reference changes to a local store, and decide whether
 * network streams restart. Others run an upload whose Exceptions are swallowed before a latch is
 * released, and run tasks whose permit or tracker is released in finally blocks.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.SparseArray;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.appmetrica.analytics.impl.Ag;
import io.appmetrica.analytics.impl.M9;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.impl.Pa;
import io.appmetrica.analytics.impl.Ub;
import io.appmetrica.analytics.impl.Y;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import kotlin.Unit;

/**
 * Runnable whose body is chosen by {@code opcode}, acting on a target and an argument.
 */
public final class OpcodeRunnable implements Runnable {
    public final byte opcode;
    public final Object target;
    public final Object argument;

    public OpcodeRunnable(Object target, Object argument, byte opcode) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        if (opcode == (byte) 0) {
            ActivityTracker target = (ActivityTracker) this.target;
            ScheduledAction argument = (ScheduledAction) this.argument;
            // The timestamp is recorded before the action runs, so it marks the start of the run
            // and is set even if the action throws.
            target.lastRunTime = new Date().getTime();
            argument.run();
        } else if (opcode == (byte) 1) {
            FirestoreClientCore target = (FirestoreClientCore) this.target;
            UserIdentity argument = (UserIdentity) this.argument;
            boolean initialized = (SyncCoordinator) target.syncEngine != null;
            ModifierFactory.hardAssert(initialized, "SyncEngine not yet initialized");
            ComposeSupport.logMessage(1, "FirestoreClient", "Credential changed. Current user: %s", argument.uid);
            SyncCoordinator syncEngine = (SyncCoordinator) target.syncEngine;
            // The user comparison is taken before currentUser is overwritten. Only a real user
            // change triggers the cleanup below, while the stream restart at the end runs for any
            // credential event as long as the network is enabled.
            boolean sameUser = ((UserIdentity) syncEngine.currentUser).equals(argument);
            syncEngine.currentUser = argument;
            if (!sameUser) {
                HashMap pendingCallbacks = (HashMap) syncEngine.pendingWritesCallbacks;
                Iterator iterator = pendingCallbacks.entrySet().iterator();
                while (iterator.hasNext()) {
                    // Every pending waitForPendingWrites task is failed with CANCELLED before the
                    // map is cleared, so no caller keeps waiting on the previous user's writes.
                    for (TaskSource callback : (List<TaskSource>) ((Map.Entry) iterator.next()).getValue()) {
                        callback.setException(new StoreException("'waitForPendingWrites' task is cancelled due to User change.",
                                StoreErrorCode.CANCELLED));
                    }
                }
                pendingCallbacks.clear();
                DocumentLocalStore localStore = (DocumentLocalStore) syncEngine.localStore;
                PersistenceLayer persistence = (PersistenceLayer) localStore.persistence;
                // Batches are read before initializeUserComponents re-initialises the store for
                // the new user and read again afterwards, so the keys collected below cover both
                // users' pending mutations.
                List oldBatches = ((MutationStore) localStore.mutationStore).getAllBatches();
                localStore.initializeUserComponents(argument);
                persistence.runTask(new LocalStoreTask(localStore, (byte) 1), "Start IndexManager");
                persistence.runTask(new LocalStoreTask(localStore, (byte) 0), "Start MutationQueue");
                List newBatches = ((MutationStore) localStore.mutationStore).getAllBatches();
                SortedKeySet changedKeys = DocKey.EMPTY_KEYS;
                for (List batches : Arrays.asList(new List[]{oldBatches, newBatches})) {
                    for (Object batch : batches) {
                        for (DocumentMutation mutation : (List<DocumentMutation>) ((MutationGroup) batch).mutations) {
                            // The set is carried forward through insert's return value, so the
                            // reassignment on each key is required.
                            changedKeys = changedKeys.insert(mutation.key);
                        }
                    }
                }
                // Snapshots are re-emitted only for documents touched by either user's batches.
                syncEngine.emitSnapshots(((Deferred) localStore.localDocuments).getDocuments(changedKeys), null);
            }
            RemoteStoreCore remoteStore = (RemoteStoreCore) syncEngine.remoteStore;
            if (remoteStore.networkEnabled) {
                ComposeSupport.logMessage(1, "RemoteStore", "Restarting streams for new credential.");
                remoteStore.restartNetwork();
            }
        } else if (opcode == (byte) 2) {
            ((EventSink) target).deliver((SinkEvent) argument);
        } else if (opcode == (byte) 3) {
            JobService service = (JobInfoSchedulerService) target;
            JobParameters params = (JobParameters) argument;
            int serviceFlag = JobInfoSchedulerService.c;
            boolean isJobRescheduled = false;
            // Passing false tells the job scheduler not to reschedule this job.
            service.jobFinished(params, isJobRescheduled);
        } else if (opcode == (byte) 4) {
            DocumentLocalStore target = (DocumentLocalStore) this.target;
            StreamToken argument = (StreamToken) this.argument;
            MutationStore mutationStore = (MutationStore) target.mutationStore;
            // the token must not be null
            argument.getClass();
            // writeMetadata must follow the assignment so that the stored metadata includes the
            // new token.
            mutationStore.lastStreamToken = argument;
            mutationStore.writeMetadata();
        } else if (opcode == (byte) 5) {
            DocumentLocalStore target = (DocumentLocalStore) this.target;
            ArrayList argument = (ArrayList) this.argument;
            SparseArray snapshots = (SparseArray) target.targetsById;
            LocalReferenceSet counter = (LocalReferenceSet) target.localViewReferences;
            int size = argument.size();
            int index = 0;
            // For each view change, added documents gain a (document, target) reference in both
            // indexes. Removed documents are first reported to the reference delegate and only
            // then dropped from both indexes.
            while (index < size) {
                Object item = argument.get(index);
                index++;
                ViewChanges proxyResolver = (ViewChanges) item;
                int targetId = proxyResolver.targetId;
                SortedKeySet added = proxyResolver.added;
                Iterator iterator1 = added.iterator();
                while (true) {
                    SortedKeySetIterator keys = (SortedKeySetIterator) iterator1;
                    if (!((Iterator) keys.inner).hasNext()) break;
                    DocKey doc = (DocKey) keys.next();
                    DocReference key = new DocReference(doc, targetId);
                    // byKey and byTarget are updated together for every insert and remove here, so
                    // they hold the same references.
                    counter.byKey = ((SortedKeySet) counter.byKey).insert(key);
                    counter.byTarget = ((SortedKeySet) counter.byTarget).insert(key);
                }

                SortedKeySet removed = proxyResolver.removed;
                Iterator iterator3 = removed.iterator();
                while (true) {
                    SortedKeySetIterator keys = (SortedKeySetIterator) iterator3;
                    if (!((Iterator) keys.inner).hasNext()) break;
                    DocKey doc = (DocKey) keys.next();
                    ((PersistenceLayer) target.persistence).getReferenceDelegate().removeReference(doc);
                }

                Iterator iterator5 = removed.iterator();
                while (true) {
                    SortedKeySetIterator keys = (SortedKeySetIterator) iterator5;
                    if (!((Iterator) keys.inner).hasNext()) break;
                    DocKey doc = (DocKey) keys.next();
                    DocReference key = new DocReference(doc, targetId);
                    counter.byKey = ((SortedKeySet) counter.byKey).remove(key);
                    counter.byTarget = ((SortedKeySet) counter.byTarget).remove(key);
                }

                // Only changes not served from cache advance the target: its limbo-free snapshot
                // version is set to its current snapshot version. The updated data reaches the
                // target store only when shouldPersist accepts the change, and a targetId with no
                // entry fails the assertion.
                if (!proxyResolver.fromCache) {
                    TargetInfo oldTargetData = (TargetInfo) snapshots.get(targetId);
                    ModifierFactory.hardAssert(oldTargetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                    VersionStamp globalSnapshot = oldTargetData.snapshotVersion;
                    TargetInfo newTargetData = new TargetInfo(oldTargetData.target, oldTargetData.targetId, oldTargetData.sequenceNumber,
                            oldTargetData.purpose, globalSnapshot, globalSnapshot, oldTargetData.resumeToken, oldTargetData.expectedCount);
                    snapshots.put(targetId, newTargetData);
                    if (DocumentLocalStore.shouldPersist(oldTargetData, newTargetData, null)) {
                        ((TargetStore) target.targetStore).updateTarget(newTargetData);
                    }
                }
            }
        } else if (opcode == (byte) 6) {
            M9.a((io.appmetrica.analytics.impl.sg) target, (Ag) argument);
        } else if (opcode == (byte) 7) {
            M9.a((M9) target, (io.appmetrica.analytics.impl.sg) argument);
        } else if (opcode == (byte) 8) {
            O0.a((O0) target, (PluginErrorDetails) argument);
        } else if (opcode == (byte) 9) {
            ((ResultChannel) target).complete((ChannelKey) argument, Unit.INSTANCE);
        } else if (opcode == (byte) 10) {
            Pa.a((io.appmetrica.analytics.impl.sg) target, (Pa) argument);
        } else if (opcode == (byte) 11) {
            WorkProcessor target = (WorkProcessor) this.target;
            WorkId argument = (WorkId) this.argument;
            ArrayList crashReporters;
            // Listeners are copied under the lock and called after it is released. Callbacks
            // therefore run without holding the lock, and changes to the listener list during them
            // do not disturb the loop.
            synchronized (target.lock) {
                crashReporters = new ArrayList<>(target.outerListeners);
            }
            int size = crashReporters.size();
            int index = 0;
            while (index < size) {
                Object callFunction = crashReporters.get(index);
                index++;
                ((WorkExecutionListener) callFunction).onExecuted(argument, false);
            }
        } else if (opcode == (byte) 12) {
            RemoteStoreCore target = (RemoteStoreCore) this.target;
            NetworkStatus argument = (NetworkStatus) this.argument;
            OnlineStateTracker streamState = target.onlineStateTracker;
            // Streams restart only while the network is enabled and the reported status does not
            // already match the tracker. REACHABLE with state code 2, or UNREACHABLE with state
            // code 3, is left alone; any other combination restarts.
            if ((!argument.equals(NetworkStatus.REACHABLE) || !StateCodes.equalsCode(streamState.state, 2))
                    && (!argument.equals(NetworkStatus.UNREACHABLE) || !StateCodes.equalsCode(streamState.state, 3))
                    && target.networkEnabled) {
                ComposeSupport.logMessage(1, "RemoteStore", "Restarting streams for network reachability change.");
                target.restartNetwork();
            }
        } else if (opcode == (byte) 13) {
            UploadTrigger target = (UploadTrigger) this.target;
            CountDownLatch latch = (CountDownLatch) this.argument;
            try {
                ContextHolder backendResponse = target.contextHolder;
                TransportPriority priority = TransportPriority.HIGHEST;
                TransportContextSpec builder = ((TransportContextSpec) backendResponse.context).withPriority(priority);
                // The context is re-targeted to HIGHEST priority before uploading. Any Exception
                // from the upload is swallowed so that the countDown after it still runs and the
                // waiting thread is released.
                RuntimeLocator.getInstance().uploader.upload(builder, 1);
            } catch (Exception exception) {
                // upload failures are ignored
            }
            latch.countDown();
        } else if (opcode == (byte) 14) {
            ((FontCallbackHolder) target).onTypefaceLoaded((Typeface) argument);
        } else if (opcode == (byte) 15) {
            ((ResultCallback) target).onResult((LoadResult) argument);
        } else if (opcode == (byte) 16) {
            ComposeHelpers.revealSplash((VelocityTracker) target, (MainActivitySupplier) argument);
        } else if (opcode == (byte) 17) {
            VelocityTracker target = (VelocityTracker) this.target;
            SplashListener argument = (SplashListener) this.argument;
            ((ViewController) target.controller).getView().bringToFront();
            argument.onShown(target);
        } else if (opcode == (byte) 18) {
            SerialRunner target = (SerialRunner) this.target;
            try {
                ((Runnable) argument).run();
            } finally {
                ((Semaphore) target.semaphore).release();
            }
        } else if (opcode == (byte) 19) {
            Deferred target = (Deferred) this.target;
            ViewCommand argument = (ViewCommand) this.argument;
            ((ViewController) target.viewController).dispatch(argument, 3);
        } else if (opcode == (byte) 20) {
            Runnable target = (Runnable) this.target;
            TaskTracker argument = (TaskTracker) this.argument;
            try {
                target.run();
            } finally {
                // finish runs whether the wrapped runnable completes or throws.
                argument.finish();
            }
        } else if (opcode == (byte) 21) {
            PairHandler target = (PairHandler) this.target;
            ValuePair argument = (ValuePair) this.argument;
            target.handle(argument.first, argument.second);
        } else if (opcode == (byte) 22) {
            Ub.a((Ub) target, (Y) argument);
        } else if (opcode == (byte) 23) {
            KeyedListTask target = (KeyedListTask) this.target;
            List argument = (List) this.argument;
            ((ListStore) target.store).putList((String) target.key, argument);
        } else if (opcode == (byte) 24) {
            LifecycleBinding target = (LifecycleBinding) this.target;
            ObservableLifecycle argument = (ObservableLifecycle) this.argument;
            // A binding disposed before this branch runs stays detached; this branch never
            // registers it as an observer after disposal.
            if (!target.disposed) {
                target.lifecycle = argument;
                argument.addObserver(target);
            }
        } else if (opcode == (byte) 25) {
            ((yads.LoadCallback) target).onMessage((String) argument);
        } else if (opcode == (byte) 26) {
            ((yads.LoadCallback) target).onSuccess((yads.LoadResponse) argument);
        } else if (opcode == (byte) 27) {
            ((yads.LoadCallback) target).onFailure((Exception) argument);
        } else if (opcode == (byte) 28) {
            yads.CloseableHelper.onBitmap((yads.CloseableHelper) target, (Bitmap) argument);
        } else {
            // Opcode 29 and every other unmatched value, negatives included, are treated as an
            // activity event.
            yads.ActivityWatcher.handleActivity((yads.ActivityWatcher) target, (Activity) argument);
        }
    }
}
