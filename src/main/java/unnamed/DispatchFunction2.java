/*
 * A two-argument function that picks its behaviour from the kind byte fixed at construction. Kinds
 * 0 to 6 and any value outside 8 to 10 act on the receiver held by FunctionBase: forwarding a
 * list, updating a state flow while starting or cancelling a job, emitting through a composer,
 * writing a cache or settings entry, or launching a time-sync task. Kinds 8 to 10 ignore the
 * receiver and replay a composable call with the arguments captured by their constructors. Each
 * branch returns a constant once its work or launch call is done.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import java.util.List;
import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
// s8h: kind 3's holder (unnamed.CacheHolder is the first commit's transition maps)
import unnamed.dispatch2.CacheHolder;

public final class DispatchFunction2 extends FunctionBase implements SuspendFunction2, ya3 {
    /**
     * Selects the branch in invoke; the constructor that takes a kind leaves first to fourth,
     * modifier, changed and flags unset.
     */
    public final byte kind;
    /**
     * first to fourth, modifier, changed and flags hold captured arguments for kinds 8 to 10 only;
     * what each slot holds depends on the kind, as each constructor shows.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Modifier modifier;
    public int changed;
    /**
     * Narrowed to a byte in the composable constructors, so only the low eight bits of the int
     * passed in survive.
     */
    public byte flags;

    /**
     * Builds an instance for kinds other than 8 to 10; the receiver passed here is what those
     * branches cast and act on.
     */
    public DispatchFunction2(int arity, Object receiver, Class owner, String name,
                             String descriptor, int flags, byte kind) {
        super(arity, receiver, owner, name, descriptor, flags);
        this.kind = kind;
    }

    // The three composable constructors below replay one of three calls with the arguments
    // captured here; each fixes kind (8, 9 or 10) to match the argument types it stores.
    public DispatchFunction2(Modifier modifier, ok7 first, eu0 second, fu0 third, Function2 fourth, int changed, int flags) {
        super(2, null, null, null, null, 0);
        this.kind = 8;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.flags = (byte) flags;
    }

    public DispatchFunction2(StringResource first, ia3 second, Modifier modifier, StringResource third, DrawableResource fourth, int changed, int flags) {
        super(2, null, null, null, null, 0);
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.flags = (byte) flags;
    }

    public DispatchFunction2(la1 first, StringResource second, hf8 third, Modifier modifier, StringResource fourth, int changed, int flags) {
        super(2, null, null, null, null, 0);
        this.kind = 9;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.fourth = fourth;
        this.changed = changed;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object args1, Object args2) {
        Object result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                List properties = (List) args1;
                Continuation continuation = (Continuation) args2;
                ((ListSink) this.receiver).accept(properties);
                return result;

            case 1:
                Selection selection = (Selection) args1;
                Continuation selectionContinuation = (Continuation) args2;
                StateOwner stateOwner = (StateOwner) this.receiver;
                MutableStateFlow stateMutableStateFlow = stateOwner.state;
                Object value;
                ObserveState connectionState;
                // A null selection stops observing: the running job, if any, is cancelled and
                // cleared before the state is updated.
                if (selection == null) {
                    Job job = stateOwner.job;
                    if (job != null) job.cancel(null);
                    stateOwner.job = null;
                    // compareAndSet loop: the copy is rebuilt from the latest value and retried
                    // until no other writer changed the flow between the read and the write, so
                    // concurrent updates are not lost.
                    do {
                        value = stateMutableStateFlow.getValue();
                        connectionState = (ObserveState) value;
                    } while (!stateMutableStateFlow.compareAndSet(value, ObserveState.copy(connectionState, false, true, false, null, null, 49)));
                } else {
                    do {
                        value = stateMutableStateFlow.getValue();
                        connectionState = (ObserveState) value;
                    } while (!stateMutableStateFlow.compareAndSet(value, ObserveState.copy(connectionState, true, false, false, null, null, 61)));
                    // A non-null selection starts the observer only once; while a job is stored,
                    // later selections just update the state.
                    if (stateOwner.job == null) {
                        stateOwner.job = AsyncLauncher.launch(Resources2.viewModelScope(stateOwner), null, null, new ObserveJob(stateOwner, null, (byte) 0), 3);
                    }
                }
                return result;

            case 2:
                Composer composer = (Composer) args1;
                // The second argument must be a Number; its int value is passed to emit ahead of
                // the composer.
                int id = ((Number) args2).intValue();
                ((Emitter) this.receiver).emit(id, composer);
                return result;

            case 3:
                String key = (String) args1;
                CacheValue value2 = (CacheValue) args2;
                Cache cache = (CacheHolder) this.receiver;
                // Kinds 3 and 6 share one shape: a null key or value throws NullPointerException,
                // ensureOpen runs before the write, and the pair is then put into the store's
                // entries.
                cache.getClass();
                Objects.requireNonNull(key);
                Objects.requireNonNull(value2);
                cache.ensureOpen();
                ((CacheStore) cache.store).entries().put(key, value2);
                return result;

            case 4:
                // The time value is unboxed and passed to a TimeSyncBlock launched in the
                // session's scope; kind 4 builds it with variant 2 and kind 5 with variant 3, and
                // the branch returns after the launch call.
                long timestamp = ((TimeValue) args1).value;
                Continuation syncContinuation = (Continuation) args2;
                Session session = (Session) this.receiver;
                AsyncLauncher.launch(session.scope.context(), null, null, new TimeSyncBlock(session, timestamp, null, (byte) 2), 3);
                return result;

            case 5:
                long expiry = ((TimeValue) args1).value;
                Continuation cleanupContinuation = (Continuation) args2;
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

            // Kinds 8 to 10 are the composable calls: the second argument must be a non-null
            // Integer whose value is never used; the cast and getClass() only make a wrong or null
            // argument throw here. The lowest bit of changed is set before it goes through m27.e0.
            case 8: {
                Composer composer8 = (Composer) args1;
                ((Integer) args2).getClass();
                int updatedChanged = m27.e0(this.changed | 1);
                // Argument order differs per kind and follows each constructor: here the modifier
                // comes first, in kind 9 fourth and in kind 10 third.
                hzb.c(this.modifier, (ok7) this.first, (eu0) this.second, (fu0) this.third, (Function2) this.fourth, composer8, updatedChanged, this.flags);
                return s19.a;
            }

            case 9: {
                Composer composer9 = (Composer) args1;
                ((Integer) args2).getClass();
                int updatedChanged = m27.e0(this.changed | 1);
                vx6.b((la1) this.first, (StringResource) this.second, (hf8) this.third, this.modifier, (StringResource) this.fourth, composer9, updatedChanged, this.flags);
                return s19.a;
            }

            case 10: {
                Composer composer10 = (Composer) args1;
                ((Integer) args2).getClass();
                int updatedChanged = m27.e0(this.changed | 1);
                m27.q((StringResource) this.first, (ia3) this.second, this.modifier, (StringResource) this.third, (DrawableResource) this.fourth, composer10, updatedChanged, this.flags);
                return s19.a;
            }

            default:
                // Any other kind, including 7, treats the first argument as a connectivity flag;
                // unboxing a null Boolean throws NullPointerException.
                boolean connectivity = (Boolean) args1;
                Continuation connectivityContinuation = (Continuation) args2;
                SubscriptionViewModel viewModel = (SubscriptionViewModel) this.receiver;
                MutableStateFlow connectivityStateFlow = viewModel.state;
                // When connected, the current screen state is copied with the same compareAndSet
                // retry loop and then a refresh task is launched in the view model scope.
                if (connectivity) {
                    Object dataValue;
                    PlanScreenState dataState;
                    do {
                        dataValue = connectivityStateFlow.getValue();
                        dataState = (PlanScreenState) dataValue;
                    } while (!connectivityStateFlow.compareAndSet(dataValue, PlanScreenState.copy(dataState, false, false, null, false, null, false, null, false, false, null, null, null, null, false, null, null, false, null, false, false, null, 4194302)));
                    AsyncLauncher.launch(Resources2.viewModelScope(viewModel), null, null, new RefreshTask((byte) 2, null, viewModel, false), 3);
                } else {
                    // When disconnected, the plan index is emptied and the state is replaced
                    // outright with a fresh PlanScreenState rather than copied from the old one.
                    viewModel.planIndex.clear();
                    PlanScreenState connectivityState = new PlanScreenState(false, null, 4194301);
                    connectivityStateFlow.getClass();
                    connectivityStateFlow.setValue(connectivityState);
                }
                return result;
        }
    }
}
