/*
 * A route state that is already connected: it reports ready and returns its route, while retry,
 * cancel and both plan requests throw IllegalStateException.
 */
package unnamed;

public final class ConnectedRetryState implements RouteState {
    public final Route route;

    public ConnectedRetryState(Route route) {
        // Rejects a null route up front with a NullPointerException, so route() never returns
        // null.
        route.getClass();
        this.route = route;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final RouteState retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final Route route() {
        return this.route;
    }

    @Override
    public final ConnectionPlan connectedPlan() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final ConnectionPlan connectedPlan2() {
        throw new IllegalStateException("already connected");
    }
}
