/*
 * Runs at most one of two actions and always returns Unit. When suppress is false it calls action
 * with input.value, or, if action is null, sets callback to 0 and then runs fallback; when
 * suppress is true nothing runs.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalInvoker implements ia3 {
    public final boolean suppress;
    public final ka3 action;
    public final ChapterRef input;
    public final ia3 fallback;
    public final Controller2 callback;

    public ConditionalInvoker(boolean suppress, ka3 action, ChapterRef input, ia3 fallback, Controller2 callback) {
        this.suppress = suppress;
        this.action = action;
        this.input = input;
        this.fallback = fallback;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        if (!this.suppress) {
            ka3 action = this.action;
            if (action != null) {
                action.invoke(this.input.value);
            } else {
                ia3 fallback = this.fallback;
                // Reached only when action is null. callback must be a Zoomable on this path, or
                // the cast on the next line throws ClassCastException and fallback never runs.
                if (fallback != null) {
                    ((Zoomable) this.callback).setValue(0);
                    fallback.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
