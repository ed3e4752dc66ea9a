/*
 * Forwards the transition's current state to a dispatch function on every lifecycle callback. On
 * stop, resume and idle it then runs a matching action, always after the handler has seen the
 * state. Event start and change only forward the state.
 */
package unnamed;

public final class StateHandler extends BaseTransition {
    public final DispatchFunction handler;
    public Action idleAction;
    public Action pauseAction;
    public Action stopAction;
    public Action resumeAction;

    public StateHandler(TransitionHost owner, DispatchFunction handler) {
        super(owner, false);
        this.handler = handler;

        // Each action starts as a TaggedAction with its own tag, 18 to 21. These fields are public
        // and mutable, so another action can be assigned to any of them after construction.
        this.idleAction = new TaggedAction((byte) 18);
        this.pauseAction = new TaggedAction((byte) 19);
        this.stopAction = new TaggedAction((byte) 20);
        this.resumeAction = new TaggedAction((byte) 21);
    }

    @Override
    public final void onStopped() {
        this.handler.invoke(super.state);
        this.stopAction.invoke();
    }

    @Override
    public final void onResumed() {
        this.handler.invoke(super.state);
        this.resumeAction.invoke();
    }

    @Override
    public final void onEventStarted(TransitionEvent transition) {
        this.handler.invoke(super.state);
    }

    @Override
    public final void onEventChanged(TransitionEvent transition) {
        this.handler.invoke(super.state);
    }

    @Override
    public final void onIdle() {
        this.handler.invoke(super.state);
        this.idleAction.invoke();
    }
}
