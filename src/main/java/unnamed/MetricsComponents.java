/*
 * Holder that receives a settings source, clock, tracer and transport once. It also keeps a
 * WeakHashMap cache whose entries can vanish once their keys are no longer strongly reachable, and
 * the logger is shared statically.
 */
package unnamed;

import java.util.WeakHashMap;

public final class MetricsComponents {
    public static final yi LOGGER = yi.d();
    public final db8 settingsSource;
    public final ox8 clock;
    public final WeakHashMap weakCache = new WeakHashMap<>();
    public final hv tracer;
    public final s93 transport;

    public MetricsComponents(db8 settingsSource, ox8 clock, hv tracer, s93 transport) {
        this.settingsSource = settingsSource;
        this.clock = clock;
        this.tracer = tracer;
        this.transport = transport;
    }
}
