/*
 * Given a Composer and an Integer, calls LibraryComponents.StatusSelector again with every stored
 * argument and returns Unit. The flags passed on are the saved changedFlags with bit 0 set, run
 * through ComposeHelper.updateChangedFlags. The kind field does not change the behaviour, because
 * both switch branches make the identical call.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class RecomposeWrapper implements SuspendFunction2
{
    public final byte kind;
    public final boolean readOnly;
    public final ReadingStatus state;
    public final boolean enabled;
    public final ObjectFunction callback3;
    public final ObjectFunction callback4;
    public final boolean singleLine;
    public final ShapeStyle shape;
    public final ObjectFunction callback1;
    public final ObjectFunction callback5;
    public final ObjectFunction callback2;
    public final Modifier modifier;
    public final int maxLines;
    /**
     * Change bits stored when this wrapper was built; for example 0x6 becomes 0x7 once bit 0 is
     * OR-ed in before updateChangedFlags.
     */
    public final int changedFlags;

    public RecomposeWrapper(ReadingStatus state, boolean enabled, boolean readOnly, int maxLines, boolean singleLine, ShapeStyle shape, ObjectFunction callback1, ObjectFunction callback2, ObjectFunction callback3, ObjectFunction callback4, ObjectFunction callback5, Modifier modifier, int changedFlags, byte kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.shape = shape;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.callback5 = callback5;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;
        final Unit a = s19.a;
        final int changedFlags = this.changedFlags;
        switch (kind) {
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                LibraryComponents.StatusSelector(this.state, this.enabled, this.readOnly, this.maxLines, this.singleLine, this.shape, this.callback1, this.callback2, this.callback3, this.callback4, this.callback5, this.modifier, composer, ComposeHelper.updateChangedFlags(changedFlags | 0x1));
                return a;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).getClass();
                LibraryComponents.StatusSelector(this.state, this.enabled, this.readOnly, this.maxLines, this.singleLine, this.shape, this.callback1, this.callback2, this.callback3, this.callback4, this.callback5, this.modifier, composer2, ComposeHelper.updateChangedFlags(changedFlags | 0x1));
                return a;
            }
        }
    }
}
