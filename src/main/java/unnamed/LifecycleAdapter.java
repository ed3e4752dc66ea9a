/*
 * A lifecycle listener whose behavior is chosen by a type byte. Type 0 forwards each event to the
 * matching method of a callbacks object, then to an optional next listener. Type 1 waits for
 * ON_START, then detaches and resumes a continuation. Type 2 sets a controller active on start,
 * inactive on stop, and releases it on destroy. Any other type runs handlers looked up by event
 * from cached class info. target and next are untyped and cast according to type, so a mismatched
 * pair throws ClassCastException on the first event.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapter implements ResponseListener {

    /**
     * Only 0, 1 and 2 have their own branches. The generic constructor accepts any byte, and every
     * other value takes the handler-map branch.
     */
    public final byte type;

    public final Object target;

    public final Object next;

    public LifecycleAdapter(Object target, Object next, byte type) {
        this.type = type;
        this.target = target;
        this.next = next;
    }

    /**
     * The type is fixed at 2. next is the lifecycle this adapter removes itself from on
     * ON_DESTROY.
     */
    public LifecycleAdapter(LifecycleController target, ControllerOwner owner, ObservableLifecycle next) {
        this.type = 2;
        this.target = target;
        this.next = next;
    }

    /**
     * The cached info for the target's runtime class is used when present. Otherwise the registry
     * builds it.
     */
    public LifecycleAdapter(AnnotatedObserver target) {
        this.type = 3;
        this.target = target;
        CallbackInfoCache registry = CallbackInfoCache.instance;
        Class targetClass = target.getClass();
        CallbackInfo info = (CallbackInfo)registry.infoByClass.get(targetClass);
        this.next = info == null ? registry.createInfo(targetClass, null) : info;
    }

    @Override
    public final void onResponse(LifecycleSource source, LifecycleEvent event) {
        byte type = this.type;
        Object target = this.target;
        Object next = this.next;
        switch (type) {
            case 0: {
                LifecycleCallbacks observer = (LifecycleCallbacks)target;
                switch (event) {
                    case ON_CREATE:
                        observer.onCreate(source);
                        break;
                    case ON_START:
                        observer.onStart(source);
                        break;
                    case ON_RESUME:
                        observer.onResume(source);
                        break;
                    case ON_PAUSE:
                        observer.onPause(source);
                        break;
                    case ON_STOP:
                        observer.onStop(source);
                        break;
                    case ON_DESTROY:
                        observer.onDestroy(source);
                        break;
                    case ON_ANY:
                        // ON_ANY is rejected as an argument failure, and the next listener is not
                        // reached.
                        ValidationHelper.failArgumentWithMessage("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Errors.noWhenBranchMatched();
                        return;
                }
                // next may be null, in which case the chain ends at the callbacks object.
                ResponseListener nextListener = (ResponseListener)next;
                if (nextListener != null) {
                    nextListener.onResponse(source, event);
                }
                return;
            }
            case 1: {
                if (event == LifecycleEvent.ON_START) {
                    ObservableLifecycle lifecycle = (ObservableLifecycle)target;
                    // The adapter unregisters before resuming, so it stops receiving events before
                    // the continuation continues. Events other than ON_START are ignored.
                    lifecycle.removeObserver(this);
                    SafeContinuation continuation = (SafeContinuation)next;
                    continuation.resume();
                }
                return;
            }
            case 2: {
                LifecycleController controller = (LifecycleController)target;
                switch (event) {
                    case ON_START:
                        controller.setActive(true);
                        break;
                    case ON_STOP:
                        controller.setActive(false);
                        break;
                    case ON_DESTROY:
                        // The controller is released before the adapter unregisters from next.
                        // Events other than start, stop and destroy are ignored.
                        controller.release();
                        ObservableLifecycle lifecycle = (ObservableLifecycle)next;
                        lifecycle.removeObserver(this);
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                CallbackInfo info = (CallbackInfo)next;
                AnnotatedObserver receiver = (AnnotatedObserver)target;
                HashMap handlers = info.handlersByEvent;
                // The handlers for this exact event run first, then those registered for ON_ANY,
                // both receiving the actual event. An event with no handlers passes a null list.
                CallbackInfo.invokeHandlers((List)handlers.get(event), source, event, receiver);
                CallbackInfo.invokeHandlers((List)handlers.get(LifecycleEvent.ON_ANY), source, event, receiver);
            }
        }
    }

}
