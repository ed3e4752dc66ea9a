/*
 * Channel that routes each new call through the config selector held in an atomic state. While
 * that state is still the manager's initial value, calls are queued as pending calls on the
 * manager's serializing executor. The first updateState that moves the state off the initial value
 * refreshes each pending call in the manager's collection. Once a selector is present,
 * selectTransport either hands the call to a config-selecting call, or attaches per-method
 * settings from a default table, before opening the stream on the fallback channel.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingChannel extends ChannelBase {
    public final String authority;
    public final FallbackChannel fallbackTransportInfo;
    public final ChannelManager manager;
    /**
     * Holds the current ConfigSelector, or ChannelManager.INITIAL_STATE until the first update; a
     * null selector is also handled.
     */
    public final AtomicReference state;

    public DelegatingChannel(ChannelManager manager, String authority) {
        this.manager = manager;
        this.state = new AtomicReference(ChannelManager.INITIAL_STATE);
        this.fallbackTransportInfo = new FallbackChannel(this);
        Validation.checkNotNull(authority, "authority");
        this.authority = authority;
    }

    @Override
    public final String getAuthority() {
        return this.authority;
    }

    public final OutgoingCall selectTransport(CallMethod method, CallSettings settings) {
        ConfigSelector configSelector = (ConfigSelector) this.state.get();
        FallbackChannel fallback = this.fallbackTransportInfo;
        // A null selector skips configuration entirely, and the stream opens on the fallback
        // channel with the caller's settings.
        if (configSelector == null) {
            return fallback.newStream(method, settings);
        }
        // Any selector other than the default kind chooses its config per call, through a
        // ConfigSelectingCall that runs on the manager's executor.
        if (!(configSelector instanceof DefaultConfigSelector)) {
            return new ConfigSelectingCall(configSelector, fallback, this.manager.executorService, method, settings);
        }
        DefaultConfigSelector defaultSelector = (DefaultConfigSelector) configSelector;
        MethodConfigTable table = defaultSelector.config;
        // Lookup order is method name, then path, then the table's default. For example, a name
        // miss followed by a path hit uses the path entry.
        MethodSettings methodSettings = (MethodSettings) table.byName.get((String) method.methodName);
        if (methodSettings == null) {
            String path = (String) method.path;
            methodSettings = (MethodSettings) table.byPath.get(path);
        }
        if (methodSettings == null) {
            methodSettings = table.defaultConfig;
        }
        // When all three lookups come up empty, the caller's settings pass through unchanged.
        if (methodSettings != null) {
            settings = settings.withCallOption(MethodSettings.CONFIG_KEY, methodSettings);
        }
        return fallback.newStream(method, settings);
    }

    /**
     * The new selector is stored before any refresh. Only the first move out of the initial state
     * refreshes pending calls; later updates just replace the selector.
     */
    public final void updateState(ConfigSelector configSelector) {
        ConfigSelector configSelector2 = (ConfigSelector) this.state.get();
        this.state.set(configSelector);
        if (configSelector2 == ChannelManager.INITIAL_STATE) {
            Collection collection = this.manager.subchannels;
            if (collection != null) {
                for (PendingCall pendingCall : (Collection<PendingCall>) collection) {
                    pendingCall.refreshState();
                }
            }
        }
    }

    @Override
    public final OutgoingCall newStream(CallMethod method, CallSettings settings) {
        ChannelManager channelManager = this.manager;
        // Fast path: once anything other than the initial state is installed, calls skip queuing.
        if (this.state.get() != ChannelManager.INITIAL_STATE) {
            return selectTransport(method, settings);
        }
        // A manager task is submitted, then the state is read again, because it may have changed
        // between the two reads.
        channelManager.serializingExecutor.execute(new ChannelTask(this, (byte) 2));
        if (this.state.get() != ChannelManager.INITIAL_STATE) {
            return selectTransport(method, settings);
        }
        // After the manager is shut down, nothing is queued and a stub call is returned instead.
        if (channelManager.shutdown.get()) {
            return new StubCall((byte) 2);
        }
        // The pending call captures the current call context. It is handed to the executor and
        // returned to the caller without waiting.
        PendingCall pendingCall = new PendingCall(this, CallContext.current(), method, settings);
        channelManager.serializingExecutor.execute(new TaskLambda((byte) 25, this, pendingCall, false));
        return pendingCall;
    }
}
