package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Routes invoke to one of several behaviors chosen by kind, and the receiver's expected type
 * depends on that kind. Every branch returns Unit.INSTANCE.
 */
public final class DispatchFunction2 extends FunctionBase implements SuspendFunction2 {
    public final byte kind;

    public DispatchFunction2(int arity, Object receiver, Class owner, String name,
                             String descriptor, int flags, byte kind) {
        super(arity, receiver, owner, name, descriptor, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object args1, Object args2) {
        Object result = Unit.INSTANCE;
        // Kinds 0 to 6 have their own branches. Any other value falls into the default
        // connectivity branch, so a wrong kind fails only at the receiver cast.
        switch (this.kind) {
            case 0:
                List properties = (List) args1;
                Continuation2 continuation = (Continuation2) args2;
                ((ListSink) this.receiver).accept(properties);
                return result;

            case 1:
                Selection selection = (Selection) args1;
                Continuation2 selectionContinuation = (Continuation2) args2;
                StateOwner stateOwner = (StateOwner) this.receiver;
                MutableStateFlow stateMutableStateFlow = stateOwner.state;
                Object value;
                ConnectionState connectionState;
                if (selection == null) {
                    // When the selection is cleared, the running job is disposed and forgotten
                    // before the state changes, so a later selection launches a fresh one.
                    Handle job = stateOwner.job;
                    if (job != null) job.dispose(null);
                    stateOwner.job = null;
                    // Each try re-reads the current state and builds the copy from it.
                    // compareAndSet succeeds only if no other writer changed the value in between,
                    // so concurrent updates are not lost.
                    do {
                        value = stateMutableStateFlow.getValue();
                        connectionState = (ConnectionState) value;
                    } while (!stateMutableStateFlow.compareAndSet(value, ConnectionState.copy(connectionState, false, true, false, null, null, 49)));
                } else {
                    do {
                        value = stateMutableStateFlow.getValue();
                        connectionState = (ConnectionState) value;
                    } while (!stateMutableStateFlow.compareAndSet(value, ConnectionState.copy(connectionState, true, false, false, null, null, 61)));
                    // The job is launched only when none is held, so repeated non-null selections
                    // do not start duplicate observers.
                    if (stateOwner.job == null) {
                        stateOwner.job = AsyncLauncher.launch(Resources2.viewModelScope(stateOwner), null, null, new ObserveJob(stateOwner, null, (byte) 0), 3);
                    }
                }
                return result;

            case 2:
                Composer composer = (Composer) args1;
                int id = ((Number) args2).intValue();
                ((Emitter) this.receiver).emit(id, composer);
                return result;

            case 3:
                String key = (String) args1;
                CacheValue value2 = (CacheValue) args2;
                Cache cache = (CacheHolder) this.receiver;
                cache.getClass();
                Objects.requireNonNull(key);
                Objects.requireNonNull(value2);
                cache.ensureOpen();
                ((CacheStore) cache.store).entries().put(key, value2);
                return result;

            case 4:
                long timestamp = ((TimeValue) args1).value;
                Continuation2 syncContinuation = (Continuation2) args2;
                Session session = (Session) this.receiver;
                // Cases 4 and 5 differ only in the byte passed to TimeSyncBlock. Both return as
                // soon as the block is launched, without waiting for it to finish.
                AsyncLauncher.launch(session.scope.context(), null, null, new TimeSyncBlock(session, timestamp, null, (byte) 2), 3);
                return result;

            case 5:
                long expiry = ((TimeValue) args1).value;
                Continuation2 cleanupContinuation = (Continuation2) args2;
                Session session2 = (Session) this.receiver;
                AsyncLauncher.launch(session2.scope.context(), null, null, new TimeSyncBlock(session2, expiry, null, (byte) 3), 3);
                return result;

            case 6:
                String settingsKey = (String) args1;
                CacheValue settingsValue = (CacheValue) args2;
                Cache holder = (SettingsHolder) this.receiver;
                holder.getClass();
                Objects.requireNonNull(settingsKey);
                Objects.requireNonNull(settingsValue);
                holder.ensureOpen();
                ((SettingsStore) holder.store).entries().put(settingsKey, settingsValue);
                return result;

            default:
                boolean connectivity = (Boolean) args1;
                Continuation2 connectivityContinuation = (Continuation2) args2;
                SubscriptionViewModel viewModel = (SubscriptionViewModel) this.receiver;
                MutableStateFlow connectivityStateFlow = viewModel.state;
                // When connectivity is true, the state is updated with a compare-and-set retry
                // loop and billing work is launched. When it is false, planIndex is emptied and
                // the state is replaced wholesale.
                if (connectivity) {
                    Object dataValue;
                    SubscriptionState dataState;
                    do {
                        dataValue = connectivityStateFlow.getValue();
                        dataState = (SubscriptionState) dataValue;
                    } while (!connectivityStateFlow.compareAndSet(dataValue, SubscriptionState.copy(dataState, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, false, null, 4194302)));
                    AsyncLauncher.launch(Resources2.viewModelScope(viewModel), null, null, new BillingCoroutine((byte) 2, null, viewModel, false), 3);
                } else {
                    viewModel.planIndex.clear();
                    SubscriptionState connectivityState = new SubscriptionState(false, null, 4194301);
                    connectivityStateFlow.getClass();
                    connectivityStateFlow.set(null, connectivityState);
                }
                return result;
        }
    }
}
