/*
 * Wraps an icon, a string resource, a supplier and a flag into a two-argument callback. The
 * callback draws ChapterSheetStyles.IconLabel using the Composer it receives as its first
 * argument, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
// dsheet:
import androidx.compose.ui.graphics.vector.ImageVector;
import org.jetbrains.compose.resources.StringResource;

public final class ActionInvoker implements SuspendFunction2 {

    public final ImageVector transformer;

    public final StringResource callback;

    public final Supplier supplier;

    public final boolean flagEnabled;

    public final short mode;

    public ActionInvoker(int mode, Supplier supplier, ImageVector transformer, StringResource callback, boolean flagEnabled) {
        this.transformer = transformer;
        this.callback = callback;
        this.supplier = supplier;
        this.flagEnabled = flagEnabled;
        // The int is narrowed to a short, so values outside the short range wrap.
        this.mode = (short)mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer)o1;
        ((Integer) o2).getClass();
        // The low bit of mode is forced on before it passes through ComposeHelper.updateFlags. For
        // example, mode 6 becomes 7, and a mode that is already odd is unchanged.
        ChapterSheetStyles.IconLabel(ComposeHelper.updateFlags(this.mode | 1), (ia3) this.supplier, composer, this.transformer, this.callback, this.flagEnabled);
        return Unit.INSTANCE;
    }
}
