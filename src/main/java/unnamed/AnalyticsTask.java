/*
 * Runs one of five analytics service queries, chosen by the eventType byte, and directs the answer
 * into the shared params object. The constructors only store the code, params and owner, and
 * always pass true to the base class. When a() runs, it reads the service from owner.f, passes it
 * to m27.E, and then calls the getter that matches eventType with params as the argument. b()
 * calls w(null) on params, and it does the same for every code.
 */
package unnamed;

import java.util.Objects;

public final class AnalyticsTask extends mza {
    public final byte eventType;

    public final gta params;

    public final h0b owner;
    /**
     * flag is never read, and unlike the three-argument constructor this one does not null-check
     * owner after it has been stored.
     */
    public AnalyticsTask(h0b owner, gta params, byte eventType, boolean flag) {
        super(owner, true);

        this.eventType = eventType;
        this.params = params;
        this.owner = owner;
    }

    public AnalyticsTask(h0b owner, gta params, byte eventType) {
        super(owner, true);
        this.eventType = eventType;
        // All three branches do the same work, so a null owner throws NullPointerException
        // whatever the code.
        switch (eventType) {
            case 1: {
                this.params = params;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            }
            case 2: {
                this.params = params;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            }
            default: {
                this.params = params;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            }
        }
    }

    @Override
    public final void a() {

            // Codes 0 to 3 pick the app id, the cached instance id, a generated event id and the
            // screen name. Any other code, negatives included, falls through to the screen class
            // query.
            switch (eventType) {
                case 0: {
                    uta service = owner.f;
                    m27.E(service);
                    service.getGmpAppId(params);
                    break;
                }
                case 1: {
                    uta service = owner.f;
                    m27.E(service);
                    service.getCachedAppInstanceId(params);
                    break;
                }
                case 2: {
                    uta service = owner.f;
                    m27.E(service);
                    service.generateEventId(params);
                    break;
                }
                case 3: {
                    uta service = owner.f;
                    m27.E(service);
                    service.getCurrentScreenName(params);
                    break;
                }
                default: {
                    uta service = owner.f;
                    m27.E(service);
                    service.getCurrentScreenClass(params);
                    break;
                }
            }

    }

    @Override
    public final void b() {
        // The switch has no effect on the outcome, because every code makes the identical w(null)
        // call.
        byte eventType = this.eventType;
        gta params = this.params;
        switch (eventType) {
            case 0: {
                params.w(null);
                break;
            }
            case 1: {
                params.w(null);
                break;
            }
            case 2: {
                params.w(null);
                break;
            }
            case 3: {
                params.w(null);
                break;
            }
            default: {
                params.w(null);
            }
        }

    }
}
