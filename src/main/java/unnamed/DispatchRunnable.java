/*
 * Packs many small jobs into one Runnable: the kind byte fixed at construction selects a branch in
 * run(), and owner and payload carry that branch's inputs, cast to whatever types the branch
 * expects. The branches include a serial-executor worker that drains a queue one task at a time
 * and hedged retries of a call that reschedule each other through kinds 2 and 3. Others relay task
 * outcomes, handle connection and sign-in results, report billing failures, evaluate WebView
 * scripts and deliver request callbacks. payload is mutable because the kind-7 worker stores the
 * task it is running there, and toString reports it.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import internal.J.N;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import org.chromium.net.impl.CronetUrlRequestContext;

public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch in run() and the format of toString(). Each branch casts owner and
     * payload to its own types, so pairing a kind with the wrong objects fails with
     * ClassCastException when run.
     */
    public final byte kind;
    /**
     * Input for most branches. In kind 7 it instead holds the task currently being run from the
     * queue and is null between tasks.
     */
    public Object payload;
    public final Object owner;

    public DispatchRunnable(Object payload, Object owner, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Builds the kind-7 worker for a SerialExecutor. payload starts null and is filled with each
     * task while the queue drains.
     */
    public DispatchRunnable(SerialExecutor owner) {
        this.kind = 7;
        this.owner = owner;
    }

    /**
     * Same fields as the first constructor with kind moved to the front. Kinds 2 and 3 use this
     * form to create each other.
     */
    public DispatchRunnable(byte kind, Object owner, Object payload, boolean x) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Kind 19 refreshes a token for the app instance named by payload. The name goes through
     * Checks.checkNotEmpty at construction, before it is stored.
     */
    public DispatchRunnable(TokenRefresher owner, String payload) {
        this.kind = 19;
        this.owner = owner;
        Checks.checkNotEmpty(payload);
        this.payload = payload;
    }

    /**
     * Runs the owning SerialExecutor's queued tasks one at a time on the calling thread until the
     * queue is empty. The first pass claims the executor by setting workerState to 4 and counting
     * the run. Polling and the emptiness check happen under the queue lock, so switching back to
     * state 1 is atomic with finding the queue empty.
     */
    public final void drainQueue() {
        boolean executedCurrent = false;
        boolean wasInterrupted = false;
        try {
            while (true) {
                SerialExecutor executor = (SerialExecutor) owner;
                synchronized (executor.queue) {
                    // Only the first iteration claims the executor; later iterations just poll,
                    // because the claim is already held.
                    if (!executedCurrent) {
                        SerialExecutor exec = (SerialExecutor) owner;
                        // another worker is already draining the queue
                        if (exec.workerState == 4) {
                            break;
                        }
                        exec.workerRunCount++;
                        exec.workerState = 4;
                        executedCurrent = true;
                    }

                    Runnable task = (Runnable) ((SerialExecutor) owner).queue.poll();
                    // Stored in payload so that toString reports this task as running while it
                    // executes.
                    payload = task;
                    // Empty queue: the executor is marked idle (state 1) while the lock is still
                    // held, and the loop ends.
                    if (task == null) {
                        ((SerialExecutor) owner).workerState = 1;
                        break;
                    }
                }

                // the interrupt flag is cleared for each task and restored once the queue is left
                wasInterrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    // A task's RuntimeException is logged and the drain continues with the next
                    // task. An Error escapes to run(), which resets the state.
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) payload, e);
                } finally {
                    // Cleared after each task so that toString stops reporting it as running.
                    payload = null;
                }
            }
        } finally {
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Looks up the worker whose id is payload under the processor's lock. If that worker's spec
     * has constraints other than NONE, it registers the spec with the ConstrainedWorkTracker under
     * the tracker's own lock. The spec goes into trackedSpecs and the handle returned by
     * ConstraintListener.listen goes into trackingJobs, both under the same derived key. The two
     * locks are taken one after the other, never nested.
     */
    private void cacheSession() {
        WorkProcessor c = ((ConstrainedWorkTracker) owner).workManager.processor;
        String sessionId = (String) payload;
        WorkerEntry entry;

        final Object lock = c.lock;
        WorkSpecEntry spec = null;
        synchronized (lock) {
            entry = c.findWorker(sessionId);
            if (entry != null) {
                spec = entry.spec;
            }
        }

        // A missing worker, or a spec whose constraints equal NONE, leaves the tracker untouched.
        if (spec != null && !ComposeUtils.areEqual(WorkConstraints.NONE, spec.constraints)) {
            synchronized (((ConstrainedWorkTracker) owner).lock) {
                ((ConstrainedWorkTracker) owner).trackedSpecs.put(ProviderUtilsKt.toProviderInfo(spec), spec);
                ConstrainedWorkTracker sessions = ((ConstrainedWorkTracker) owner);
                CacheKey cacheKey = ConstraintListener.listen(sessions.constraintsTracker, spec, sessions.taskExecutor.dispatcher, sessions);
                ((ConstrainedWorkTracker) owner).trackingJobs.put(ProviderUtilsKt.toProviderInfo(spec), cacheKey);
            }
        }
    }

    /**
     * Parses the pending update bytes and, for each registered listener, checks each listed item
     * id against the adapter's concurrent map. The change notifier fires at most once per call,
     * even when several listeners see changes.
     */
    private void applyPendingChanges() {
        FetcherHolder holder = (FetcherHolder) payload;
        PendingUpdate pendingUpdate = (PendingUpdate) owner;
        ServerFetcher serverFetcher = (ServerFetcher) holder.fetcher;
        // With no fetcher attached there is nothing to update.
        if (serverFetcher == null) {
            return;
        }

        UpdateSource dataSource = (UpdateSource) serverFetcher.source;

        MessageList update;
        try {
            update = MessageList.parseFrom((byte[]) pendingUpdate.data, ProtoRegistry.EMPTY);
        } catch (ProtoParseException e) {
            return;
        }

        boolean notified = false;
        for (UpdateListener listener : (CopyOnWriteArrayList<UpdateListener>) dataSource.registry.listeners) {
            Collection<String> itemIds = update.getItems();
            listener.getClass();
            DelegatingAdapter adapter = TrackedItem.adapter;
            adapter.getClass();
            boolean updated = false;
            // A null or empty id list leaves updated false for this listener.
            if (itemIds != null && !itemIds.isEmpty()) {
                for (String id : itemIds) {
                    ItemEntry holderEntry = (ItemEntry) ((ConcurrentHashMap) adapter.target).get(id);
                    if (holderEntry != null) {
                        TrackedItem state = holderEntry.item;
                        boolean changed = false;
                        // Only an uninitialized item sets changed. For an initialized item, the
                        // pending holder may be cleared and counted, but changed stays false.
                        if (!state.initialized) {
                            changed = true;
                        } else {
                            Holder items = state.pending;
                            // The holder is tested once without the lock and again inside it. A
                            // holder that another thread cleared between the two tests is
                            // therefore neither cleared nor counted twice.
                            if (items != null && (items.done
                                    || ((StatusBox) items.status).code == 3
                                    || state.lifecycle.isFinished())) {
                                synchronized (state) {
                                    Holder current = state.pending;
                                    if (current != null && (current.done
                                            || ((StatusBox) current.status).code == 3
                                            || state.lifecycle.isFinished())) {
                                        // Clearing the holder and incrementing the stats counter
                                        // happen together under the item's lock, so each cleared
                                        // holder is counted once.
                                        state.pending = null;
                                        ((AtomicInteger) state.stats.counter).incrementAndGet();
                                    }
                                }
                            }
                        }
                        updated |= changed;
                    }
                }
            }
            // notified limits notifyChanged to a single call per update, however many listeners
            // report a change.
            if (updated && !notified) {
                dataSource.notifier.notifyChanged();
                notified = true;
            }
        }
    }

    /**
     * Runs the context initialization call under context.o inside a trace section, ending the
     * section on both success and failure. If endSection itself throws during a failure, that
     * error is attached as suppressed, so the original exception is the one thrown. When timing
     * data was supplied, it then records initMillis and may call the listener.
     */
    private void finishRequest() {
        CronetUrlRequestContext context = (CronetUrlRequestContext) owner;
        synchronized (context.o) {
            Tracing.beginSection("CronetUrlRequestContext#CronetUrlRequestContext initializing request context");
            try {
                N.M6Dz0nZ5(context.r, context);
            } catch (Throwable e) {
                try {
                    Trace.endSection();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
                throw e;
            }
            Trace.endSection();
        }

        InitTiming timing = (InitTiming) payload;
        if (timing != null) {
            StartupMetrics metrics = (StartupMetrics) timing.metrics;
            // The elapsed time is uptime now minus the start, cast to int. For example, a start of
            // 1000 and a current uptime of 1250 give 250.
            int elapsed = (int) (SystemClock.uptimeMillis() - timing.startMillis);
            synchronized (metrics) {
                metrics.initMillis = elapsed;
                StartupMetrics snapshot = (StartupMetrics) timing.metrics;
                // The listener is called only when both loadMillis and initMillis are
                // non-negative. The check runs under the metrics lock, so it sees the value just
                // written.
                if (snapshot.loadMillis >= 0 && snapshot.initMillis >= 0) {
                    ((MetricsListener) timing.listener).onMetricsReady((StartupMetrics) timing.metrics);
                }
            }
        }
    }

    /**
     * Evaluates the script in owner in the WebView held in payload. Support for evaluateJavascript
     * is probed once with an empty function and cached in Resources2.evaluateSupported under the
     * class lock. An IllegalStateException from the probe caches false.
     */
    private void runJavascript() {
        WebView webView = (ScriptWebView) payload;
        String javascript = (String) owner;
        boolean hasEvalJavaScript;
        synchronized (Resources2.class) {
            Boolean cached = Resources2.evaluateSupported;
            if (cached == null) {
                try {
                    webView.evaluateJavascript("(function(){})()", null);
                    cached = true;
                    Resources2.evaluateSupported = cached;
                } catch (IllegalStateException expected) {
                    cached = false;
                    Resources2.evaluateSupported = cached;
                }
            }
            hasEvalJavaScript = cached.booleanValue();
        }
        if (hasEvalJavaScript) {
            webView.evaluateJavascript(javascript, null);
        } else {
            // Fallback when evaluateJavascript is unavailable: the script becomes a javascript:
            // URL, so "f()" is loaded as "javascript:f()".
            webView.loadUrl("javascript:".concat(javascript));
        }
    }

    @Override
    public void run() {
        switch (kind) {
            // payload is a callback that receives owner as its argument.
            case 0:
                ((CallbackAdapter) payload).accept(owner);
                break;

            // Resumes the continuation in owner on the dispatcher given in payload.
            case 1: {
                SingleThreadDispatcher component = (SingleThreadDispatcher) payload;
                ((ResumableContinuation) owner).resumeOn(component);
                break;
            }

            // Runs on the call executor after kind 3 creates a hedge substream. owner is that
            // kind-3 runnable, whose owner is the RetriableCall and whose payload is this hedge's
            // FutureCanceller. payload is the new substream's WriterState. Under the call lock, a
            // canceller that is not cancelled lets the substream join the active hedges, and then
            // either the next hedge is scheduled or further hedging is frozen.
            case 2: {
                // Stays true only when the canceller for this hedge was cancelled before this ran.
                boolean hedgingCancelled = true;
                FutureCanceller transport = null;

                synchronized (((RetriableCall) ((DispatchRunnable) owner).owner).lock) {
                    if (!((FutureCanceller) ((DispatchRunnable) owner).payload).cancelled) {
                        RetriableCall call = (RetriableCall) ((DispatchRunnable) owner).owner;
                        call.state = call.state.addActiveHedge((WriterState) payload);

                        RetriableCall rpcEngine = (RetriableCall) ((DispatchRunnable) owner).owner;
                        boolean scheduleNext = false;
                        if (rpcEngine.hasPotentialHedging(rpcEngine.state)) {
                            Throttle threshold = ((RetriableCall) ((DispatchRunnable) owner).owner).throttle;
                            // without a throttle, or while it is above its threshold, another hedge is scheduled
                            scheduleNext = threshold == null || threshold.tokenCount.get() > threshold.minTokens;
                        }

                        if (scheduleNext) {
                            RetriableCall engine = (RetriableCall) ((DispatchRunnable) owner).owner;
                            // The canceller for the next hedge is published as scheduledHedging
                            // while the lock is held. Its timer future is attached only after the
                            // lock is released.
                            transport = new FutureCanceller(engine.lock);
                            engine.scheduledHedging = transport;
                        } else {
                            RetriableCall engine = (RetriableCall) ((DispatchRunnable) owner).owner;
                            CallState config = engine.state;
                            // The state is replaced rather than changed in place. The new
                            // CallState carries the same buffer, substreams, hedges, winner, flags
                            // and attempt count plus a true flag. This replacement happens only
                            // when hedgingFrozen is not already set, and scheduledHedging is
                            // cleared in either case.
                            if (!config.hedgingFrozen) {
                                ArrayList previous = config.buffer;
                                Collection transports = config.drainedSubstreams;
                                Collection backoff = config.activeHedges;
                                WriterState retryPolicy = config.winningSubstream;
                                boolean allRetriesExhausted = config.passThrough;
                                boolean hasPreviousAttempt = config.cancelled;
                                int hedgingFrozenCalls = config.hedgingAttemptCount;

                                config = new CallState(previous, transports, backoff, retryPolicy,
                                        allRetriesExhausted, hasPreviousAttempt,
                                        true, hedgingFrozenCalls);
                            }
                            engine.state = config;
                            ((RetriableCall) ((DispatchRunnable) owner).owner).scheduledHedging = null;
                        }
                        hedgingCancelled = false;
                    }
                }

                // A hedge cancelled in the meantime still gets a CounterPair listener bound to the
                // call and writer, and is then started and immediately cancelled with the
                // "Unneeded hedging" description.
                if (hedgingCancelled) {
                    WriterState winningWriter = (WriterState) payload;
                    CallStream firstWriter = winningWriter.stream;
                    RetriableCall firstCall = (RetriableCall) ((DispatchRunnable) owner).owner;
                    firstWriter.start(new CounterPair((byte) 19, firstCall, winningWriter, false));
                    ((WriterState) payload).stream.cancel(Event.CANCELLED.withDescription("Unneeded hedging"));
                } else {
                    // The next hedge's timer uses the hedging policy's delay in nanoseconds, and
                    // its future is given to the canceller so that the canceller can stop it.
                    if (transport != null) {
                        RetriableCall call = (RetriableCall) ((DispatchRunnable) owner).owner;
                        transport.setFuture(call.scheduler.schedule(
                                new DispatchRunnable((byte) 3, call, transport, false),
                                call.hedgingPolicy.delayNanos,
                                TimeUnit.NANOSECONDS));
                    }
                    RetriableCall rpcEngine = (RetriableCall) ((DispatchRunnable) owner).owner;
                    // Whenever the hedge was not cancelled, its substream is passed to the call's
                    // drain outside the lock.
                    rpcEngine.drain((WriterState) payload);
                }
                break;
            }

            // Timer callback for a hedge, with the RetriableCall as owner. It creates a substream
            // numbered by the current hedging attempt count. If one is created, it is handed to
            // kind 2 on the call executor with this runnable as owner, so kind 2 can reach the
            // canceller in payload.
            case 3: {
                RetriableCall engine = (RetriableCall) owner;
                CallState config = engine.state;
                WriterState winningWriter = engine.createSubstream(config.hedgingAttemptCount, false, true);
                // A null substream ends the hedge chain here: nothing is executed and no further
                // hedge is scheduled.
                if (winningWriter != null) {
                    RetriableCall rpcEngine = (RetriableCall) owner;
                    rpcEngine.callExecutor.execute(new DispatchRunnable((byte) 2, this, winningWriter, false));
                    break;
                }
                break;
            }

            case 4: {
                // owner is a CounterPair whose owner is the call. The headers in payload are
                // forwarded to the call's listener.
                RetriableCall engine = (RetriableCall) ((CounterPair) owner).owner;
                PingHandler handshake = engine.listener;
                Request pingReq = (Request) payload;
                handshake.onHeaders(pingReq);
                break;
            }

            case 5: {
                // Passes the writer in payload to the call's drain.
                RetriableCall engine = (RetriableCall) ((CounterPair) owner).owner;
                WriterState writer = (WriterState) payload;
                engine.drain(writer);
                break;
            }

            case 6: {
                // Forwards the message source in payload to the call's listener.
                RetriableCall engine = (RetriableCall) ((CounterPair) owner).owner;
                PingHandler handshake = engine.listener;
                MessageSource status = (MessageSource) payload;
                handshake.onMessages(status);
                break;
            }

            // Serial-executor worker. If an Error escapes a task, workerState is reset to 1 under
            // the queue lock before the Error is rethrown. Otherwise the state would stay at 4,
            // and later drains would return without running anything.
            case 7:
                try {
                    drainQueue();
                    break;
                } catch (Error e) {
                    SerialExecutor executor = (SerialExecutor) owner;
                    synchronized (executor.queue) {
                        executor.workerState = 1;
                    }
                    throw e;
                }

            // Runs owner and then tells the tracker in payload, under its lock, that the task
            // finished, even if the task throws.
            case 8:
                try {
                    ((Runnable) owner).run();
                    break;
                } finally {
                    TaskTracker timed = (TaskTracker) payload;
                    synchronized (timed.lock) {
                        timed.taskFinished();
                    }
                }

            // payload is the worker id string that cacheSession looks up.
            case 9:
                cacheSession();
                break;

            // Bridges the future in payload into the continuation in owner. A cancelled future
            // cancels the continuation. Otherwise a value resumes it normally, and an
            // ExecutionException resumes it with a Failure wrapping the cause.
            case 10: {
                ResumableContinuation continuation = (ResumableContinuation) owner;
                ListenableResult listenable = (ListenableResult) payload;
                if (!listenable.isCancelled()) {
                    boolean wasInterrupted = false;
                    Object response;
                    // waits without giving up on interrupts, restoring the flag afterwards
                    while (true) {
                        try {
                            response = listenable.get();
                            break;
                        } catch (InterruptedException e) {
                            // The interrupt is remembered and get() is retried, so an interrupt
                            // does not abandon the result.
                            wasInterrupted = true;
                        } catch (ExecutionException e) {
                            if (wasInterrupted) {
                                Thread.currentThread().interrupt();
                            }
                            Throwable cause = e.getCause();
                            // getClass() makes an ExecutionException with no cause throw
                            // NullPointerException instead of resuming with a null failure.
                            cause.getClass();
                            continuation.resumeWith(new Failure(cause));
                            return;
                        } catch (Throwable e) {
                            if (wasInterrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw e;
                        }
                    }
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }

                    continuation.resumeWith(response);
                    break;
                }
                continuation.cancel(null);
                break;
            }

            // Removes each UUID in payload from the store obtained from the WorkDatabase in owner,
            // using the UUID's string form as the key.
            case 11: {
                IdList uuids = (IdList) payload;
                IdListIterator it = new IdListIterator(uuids);
                while (it.hasNext()) {
                    UUID uuid = (UUID) it.next();
                    WorkDatabase workDb = (WorkDatabase) owner;
                    WorkStore store = workDb.x();
                    String uuidString = uuid.toString();
                    uuidString.getClass();
                    store.remove(uuidString);
                }
                break;
            }

            // Handles a connection result for handler.apiKey. Nothing happens if the manager no
            // longer holds a ConnectedApi for that key. Error code 0 marks the service as
            // requested; any other code is passed to onConnectionFailed.
            case 12: {
                ConnectResult result = (ConnectResult) payload;
                ConnectionHandler handler = (ConnectionHandler) owner;
                ApiManager manager = (ApiManager) handler.manager;
                ApiClient client = (ApiClient) handler.client;
                ConnectedApi connectedApi = (ConnectedApi) manager.clients.get((ApiKey) handler.apiKey);
                if (connectedApi != null) {
                    if (result.errorCode == 0) {
                        handler.serviceRequested = true;
                        // A client that does not need sign-in fetches the remote service at once
                        // with no accessor. One that does need sign-in uses the accessor and
                        // scopes that kind 14 stored, if they have arrived.
                        if (!client.requiresSignIn()) {
                            try {
                                Set emptySet;
                                if (client.requiresSignIn()) {
                                    emptySet = client.scopes;
                                } else {
                                    emptySet = Collections.emptySet();
                                }
                                ((BaseClient) client).getRemoteService(null, emptySet);
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                ((BaseClient) client).disconnect("Failed to get service from broker.");
                                connectedApi.onConnectionFailed(new ConnectResult(10, null, null), null);
                            }
                        } else if (handler.serviceRequested) {
                            AccountAccessor iAccountAccessor = (AccountAccessor) handler.accountAccessor;
                            if (iAccountAccessor != null) {
                                Set scopes = (Set) handler.requiredScopes;
                                ((BaseClient) client).getRemoteService(iAccountAccessor, scopes);
                            }
                        }
                    } else {
                        connectedApi.onConnectionFailed(result, null);
                    }
                }
                break;
            }

            case 13:
                applyPendingChanges();
                break;

            // Processes a sign-in response for the coordinator. A failed sign-in or a failed
            // account resolution goes to handler.handleFailure. Otherwise the accessor binder
            // becomes an AccountAccessor, which is stored with the coordinator's scopes, and the
            // remote service is fetched now if kind 12 already marked it as requested. The sign-in
            // client is disconnected on each of these paths.
            case 14: {
                SignInCoordinator coordinator = (SignInCoordinator) owner;
                SignInResponse response = (SignInResponse) payload;
                ConnectResult signInResult = response.result;
                if (signInResult.errorCode == 0) {
                    ResolveAccountResponse resolveResponse = response.resolveResponse;
                    Checks.checkNotNull(resolveResponse);
                    ConnectResult connectionResult2 = resolveResponse.result;
                    if (connectionResult2.errorCode == 0) {
                        ConnectionHandler handler = coordinator.handler;
                        IBinder iBinder = resolveResponse.accessorBinder;
                        AccountAccessor iAccountAccessor;
                        if (iBinder == null) {
                            iAccountAccessor = null;
                        } else {
                            // queryLocalInterface returns the local object when the binder lives
                            // in this process. Otherwise calls go through a RemoteAccountAccessor
                            // proxy wrapping the binder.
                            IInterface local = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (local instanceof AccountAccessor) {
                                iAccountAccessor = (AccountAccessor) local;
                            } else {
                                iAccountAccessor = new RemoteAccountAccessor(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 2);
                            }
                        }
                        Set set = coordinator.scopes;
                        handler.getClass();
                        // A missing accessor or a missing scope set is reported to the handler as
                        // error code 4.
                        if (iAccountAccessor != null && set != null) {
                            handler.accountAccessor = iAccountAccessor;
                            handler.requiredScopes = set;
                            if (handler.serviceRequested) {
                                ((BaseClient) (ApiClient) handler.client).getRemoteService(iAccountAccessor, set);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            handler.handleFailure(new ConnectResult(4, null, null));
                        }
                    } else {
                        String valueOf = String.valueOf(connectionResult2);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exception);
                        coordinator.handler.handleFailure(connectionResult2);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                } else {
                    coordinator.handler.handleFailure(signInResult);
                }
                coordinator.signInClient.disconnect();
                break;
            }

            case 15: {
                // Reports the shared failure result to the listener in owner with an empty
                // purchase list, after logging it on the connection in payload with codes 24 and
                // 9.
                BillingConnection activity = (BillingConnection) payload;
                PurchasesQueryListener listener = (PurchasesQueryListener) owner;
                BillingOutcome billingResult = BillingResults.FAILURE;
                activity.logFailure(24, 9, billingResult);
                ImmutableItemList purchaseList = ImmutableItemList.EMPTY;
                listener.onQueryPurchasesResponse(billingResult, purchaseList);
                break;
            }

            case 16: {
                ToastHost host = (ToastHost) payload;
                String str = (String) owner;
                // Duration 1 is Toast.LENGTH_LONG. The text in owner is shown in the host's
                // context.
                Toast.makeText((Context) host.context, str, 1).show();
                break;
            }

            case 17: {
                // Logs the failure result with codes 24 and 3 on the connection in payload, then
                // passes it to the listener in owner.
                BillingConnection activity = (BillingConnection) payload;
                BillingResultListener listener = (BillingResultListener) owner;
                BillingOutcome billingResult = BillingResults.FAILURE;
                activity.logFailure(24, 3, billingResult);
                listener.onResult(billingResult);
                break;
            }

            case 18: {
                // While ThreadChecks.shouldDefer is true, this same runnable is re-posted to the
                // scheduler's handler. Otherwise scheduledAt is cleared, and the delayed task runs
                // only if isPending returned true before the reset.
                ScheduledOwner scheduler = (ScheduledOwner) payload;
                scheduler.verifyState();
                if (ThreadChecks.shouldDefer()) {
                    scheduler.handler().post(this);
                } else {
                    DelayedTask delayedTask = (DelayedTask) owner;
                    boolean wasPending = delayedTask.isPending();
                    delayedTask.scheduledAt = 0L;
                    if (wasPending) {
                        delayedTask.execute();
                    }
                }
                break;
            }

            case 19: {
                // payload names the app instance. The refresh starts only when d() on the auth
                // instance is non-null, and the returned task gets a MultiRoleAdapter bound to
                // this runnable.
                String str = (String) payload;
                AppInstance app = AppInstance.getInstance(str);
                AuthComponent authComponent = (AuthComponent) app.get(AuthComponent.class);
                // getClass() makes a null component from app.get throw NullPointerException here.
                authComponent.getClass();
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(app);

                if (firebaseAuth.d() != null) {
                    String taskContext = "Token refreshing started";
                    Task tk = firebaseAuth.c(true);
                    TokenRefresher.logger.d(taskContext);
                    tk.c(new MultiRoleAdapter(this, (byte) 11));
                }
                break;
            }

            case 20: {
                // Timeout guard. If the future in payload is neither done nor cancelled by now, it
                // is cancelled with interruption and the fallback in owner runs. A finished future
                // leaves both untouched.
                Future<?> future = (Future<?>) payload;
                if (!future.isDone()) {
                    if (!future.isCancelled()) {
                        Runnable runnable = (Runnable) owner;
                        boolean mayInterruptIfRunning = true;
                        future.cancel(mayInterruptIfRunning);
                        BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
                        runnable.run();
                    }
                }
                break;
            }

            case 21: {
                // Subscribes the subscriber in owner with a ReferenceSetter writing into the
                // request's AtomicReference and a handler of kind 25.
                PendingRequest iVariant = (PendingRequest) payload;
                ResultSubscriber lambda = (ResultSubscriber) owner;
                final AtomicReference skuMap = iVariant.reference;
                ReferenceSetter variantTuple = new ReferenceSetter(skuMap);
                KindedHandler priceConverter = new KindedHandler((byte) 25);
                lambda.subscribe(variantTuple, priceConverter);
                break;
            }

            case 22: {
                BillingConnection activity = (BillingConnection) payload;
                // Gives the listener in owner the failure result and an empty product details
                // result, after logging codes 24 and 7 on the connection in payload.
                ProductDetailsQueryListener listener = (ProductDetailsQueryListener) owner;
                BillingOutcome billingResult = BillingResults.FAILURE;
                activity.logFailure(24, 7, billingResult);
                ImmutableItemList productDetailsList = ImmutableItemList.EMPTY;
                listener.onProductDetailsResponse(billingResult, new ProductDetailsResult(productDetailsList));
                break;
            }

            case 23:
                runJavascript();
                break;

            case 24: {
                // Continuation relay. A cancelled source task cancels the target; otherwise the
                // value returned by listener.then becomes the target's result.
                Task task = (Task) payload;
                boolean isCanceled = ((TaskImpl) task).canceled;
                if (isCanceled) {
                    TaskCallbackRelay relay = (TaskCallbackRelay) owner;
                    relay.target.setCanceled();
                    break;
                }

                Object result;
                try {
                    result = ((TaskCallbackRelay) owner).listener.then(task);
                } catch (TaskExecutionException runtimeExecutionException) {
                    // A TaskExecutionException whose cause is an Exception is unwrapped, so the
                    // target fails with the underlying error. Any other TaskExecutionException is
                    // set as it is.
                    if (runtimeExecutionException.getCause() instanceof Exception) {
                        Exception cause = (Exception) runtimeExecutionException.getCause();
                        TaskCallbackRelay relay = (TaskCallbackRelay) owner;
                        relay.target.setException(cause);
                        break;
                    }
                    TaskCallbackRelay relay = (TaskCallbackRelay) owner;
                    relay.target.setException(runtimeExecutionException);
                    break;
                } catch (Exception e) {
                    ((TaskCallbackRelay) owner).target.setException(e);
                    break;
                }
                ((TaskCallbackRelay) owner).target.setResult(result);
                break;
            }

            case 25: {
                finishRequest();
                break;
            }

            // Runs the callback in owner inside a trace section named after payload. The section
            // ends on both paths, and a failure in endSection is attached as suppressed.
            case 26: {
                String callbackName = (String) payload;
                Tracing.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + callbackName + " running callback");
                RequestTask callback = (RequestTask) owner;
                try {
                    callback.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                break;
            }

            case 27: {
                // Forwards the redirect URL of the request in payload to its callback relay,
                // wrapped in an ErrorFactory task labelled onRedirectReceived.
                FallbackUrlRequest request = (FallbackUrlRequest) payload;
                RedirectInfo callback = (RedirectInfo) owner;
                String newUrl = request.redirectUrl;
                WorkQuerySpec task = request.callbackRelay;
                task.execute(new ErrorFactory((byte) 13, task, callback, newUrl, false),
                        "onRedirectReceived");
                break;
            }

            case 28: {
                // Queues a read through the request's runTask, using a RequestTask bound to the
                // request and the read target in owner.
                FallbackUrlRequest request = (FallbackUrlRequest) payload;
                ReadTarget callback = (ReadTarget) owner;
                final RequestTask thisTask = new RequestTask(request, callback, (byte) 0);
                request.runTask(thisTask, "read");
                break;
            }

            default: {
                // Success delivery: the response info in owner goes to onSucceeded. An exception
                // from the callback is passed to reportError instead of propagating. Metrics
                // reporting is then queued and the engine's active request count decremented,
                // whether or not the callback threw.
                WorkQuerySpec task = (WorkQuerySpec) payload;
                CoreUtils responseInfo = (CoreUtils) owner;
                try {
                    CallbackHolder cbs = (CallbackHolder) task.callbackHolder;
                    cbs.callback.onSucceeded((FallbackUrlRequest) task.request, responseInfo);
                } catch (Exception e) {
                    FallbackUrlRequest.reportError((FallbackUrlRequest) task.request, "onSucceded", e);
                }
                ((FallbackUrlRequest) task.request).runTask(new MetricsReporter(task), "maybeReportMetrics");
                ((FallbackUrlRequest) task.request).engine.activeRequestCount.decrementAndGet();
                break;
            }
        }
    }

    /**
     * For kind 7, reports the running task if there is one, otherwise the executor's state name.
     * Codes 1 to 4 map to the four names, and any other code prints null. Other kinds use Object's
     * default string.
     */
    public String toString() {
        if (kind == 7) {
            Runnable currentlyRunning = (Runnable) payload;
            if (currentlyRunning != null) {
                return "SequentialExecutorWorker{running=" + currentlyRunning + "}";
            }

            SerialExecutor we = (SerialExecutor) owner;
            String state = "null";
            switch (we.workerState) {
                case 1: state = "IDLE"; break;
                case 2: state = "QUEUING"; break;
                case 3: state = "QUEUED"; break;
                case 4: state = "RUNNING"; break;
            }

            return "SequentialExecutorWorker{state=" + state + "}";
        }

        return super.toString();
    }
}
