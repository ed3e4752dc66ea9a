/*
 * Listener with two modes chosen by constructor. Kind 0 adds each started animator to the
 * transition's mCurrentAnimators and, on end, removes it from both runningAnimators and that list.
 * Kind 1, on end, calls e(1.0f) on state's a and then we9.f with the view; its start is the
 * adapter's no-op.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object state;
    public final Object owner;

    /**
     * owner and state swap roles between the constructors: here owner is the transition, in the
     * other it is the view.
     */
    public TransitionAnimatorListener(mw8 transition, dx runningAnimators) {
        this.kind = 0;
        this.owner = transition;
        this.state = runningAnimators;
    }

    public TransitionAnimatorListener(af9 state, View view) {
        this.kind = 1;
        this.state = state;
        this.owner = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((dx) this.state).remove(animator);
                ((mw8) this.owner).mCurrentAnimators.remove(animator);
                break;
            default:
                ((af9) this.state).a.e(1.0f);
                we9.f((af9) this.state, (View) this.owner);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((mw8) this.owner).mCurrentAnimators.add(animator);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
