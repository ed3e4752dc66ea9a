/*
 * Touch listener holding a view assigned after construction, a delegate, a pending flag and
 * callbacks built with this host.
 */
package unnamed;

public final class TouchEventHost implements TouchListener {
    public final TouchCallbacks stateHolder = new TouchCallbacks(this);
    public TouchView view;
    public lk delegate = null;
    public boolean pending = false;

    /**
     * Never returns null: an unset view is reported as uninitialized for onTouchEvent.
     */
    public final ka3 requireView() {
        TouchView touchView = this.view;
        if (touchView != null) {
            return touchView;
        }
        ObjectsUtil.throwUninitialized("onTouchEvent");
        throw null;
    }
}
