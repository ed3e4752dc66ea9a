package unnamed.dispatch;

import androidx.compose.runtime.MutableState;
import unnamed.Rect;

/**
 * ActionDispatcher kind 2's receiver: the anchor it sets once from the measured layout, and the bounds it
 * centres on. The file names it AnchorTransform, which in unnamed/ is the anchor value itself (offset, scale:
 * the kind's AnchorPoint), hence this package. Nothing in the files constructs kind 2; only these members.
 */
public final class AnchorTransform {
    public final MutableState anchor;
    public Rect bounds;

    public AnchorTransform(MutableState anchor) {
        this.anchor = anchor;
    }
}
