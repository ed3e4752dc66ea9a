/*
 * Base for transitions over a ViewGroup: subclasses supply start, animator-creation and end hooks,
 * and isActive is a mutable flag.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class SceneTransition {
    public boolean isActive;

    public abstract void startTransition(ViewGroup startingRoot);

    public abstract void createAnimator(ua0 animator, ViewGroup startingRoot);

    public abstract void endTransition(ViewGroup endingRoot);
}
