/*
 * Forwards each payload to one of two static yads.rn0 methods, chosen by the variant byte fixed at
 * construction, passing along the context, target and execution context captured with it. The
 * payload is cast to yads.ef first, so a payload of any other type fails with a ClassCastException
 * before any call.
 */
package unnamed;

public final class DispatchingConsumer implements yads.ob3 {
    public final byte variant;
    public final yads.cf context;
    public final yads.hc2 target;
    public final yads.en0 executionContext;

    public DispatchingConsumer(final yads.cf context, final yads.hc2 target, final yads.en0 executionContext, final byte variant) {
        this.variant = variant;
        this.context = context;
        this.target = target;
        this.executionContext = executionContext;
    }

    @Override
    public final void invoke(final Object payload) {
        // Only variant 0 selects rn0.a; every other value, not just 1, falls through to rn0.b.
        switch (variant) {
            case 0: {
                yads.en0 executionContext = this.executionContext;
                yads.ef event = (yads.ef) payload;
                yads.rn0.a(context, target, executionContext, event);
                return;
            }
            default: {
                yads.en0 executionContext = this.executionContext;
                yads.ef event = (yads.ef) payload;
                yads.rn0.b(context, target, executionContext, event);
                return;
            }
        }
    }
}
