/*
 * Zero-argument callback that removes the dim behind the dialog window when the anchor view's
 * parent provides one. Mode 0 only sets the dim amount to zero, while any other mode also clears
 * the window animations first. Both paths return s19.a.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import androidx.compose.ui.window.DialogWindowProvider;
import kotlin.Unit;

public final class DialogDimController implements ia3 {
    public final byte mode;
    public final View anchorView;

    public DialogDimController(View view, byte b) {
        this.mode = b;
        this.anchorView = view;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = s19.a;
        DialogWindowProvider owner = null;
        View anchorView = this.anchorView;
        switch (mode) {
            case 0: {
                ViewParent parent = anchorView.getParent();
                // Does nothing when the parent is not a DialogWindowProvider or it has no window yet.
                if (parent instanceof DialogWindowProvider) {
                    owner = (DialogWindowProvider) parent;
                }
                if (owner != null) {
                    Window window = owner.getWindow();
                    if (window != null) {
                        // A zero dim amount leaves the content behind the dialog undimmed.
                        window.setDimAmount(0.0F);
                    }
                }
                return unit;
            }
            default: {
                ViewParent parent = anchorView.getParent();
                if (parent instanceof DialogWindowProvider) {
                    owner = (DialogWindowProvider) parent;
                }
                if (owner != null) {
                    Window window = owner.getWindow();
                    if (window != null) {
                        // A resource id of 0 selects no window animation style, so the dialog
                        // appears and disappears without animation.
                        window.setWindowAnimations(0);
                        window.setDimAmount(0.0F);
                    }
                }
                return unit;
            }
        }
    }
}
