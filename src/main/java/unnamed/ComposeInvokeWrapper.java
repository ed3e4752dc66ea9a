/*
 * Captures every argument of one ComposeRenderer.render call so that the call can be replayed
 * later by invoking this object with a Composer and an Integer. Each replay passes the saved
 * changed flags with bit 1 set through ComposeHelper.updateChangedFlags and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ComposeInvokeWrapper implements SuspendFunction2 {
    public final ObjectFunction content;
    public final byte defaultsFlags;
    public final ComposableSlot modifier;
    public final ComposableSlot contentPadding;
    public final StateSettler host;
    public final boolean showBorder;
    public final boolean showDivider;
    public final boolean showLabel;
    public final Modifier theme;
    public final int changedFlags;

    /**
     * The third argument, a Modifier, is stored as theme; defaults is narrowed to a byte, so only
     * its low eight bits are kept.
     */
    public ComposeInvokeWrapper(StateSettler stateSettler, ComposableSlot modifier, Modifier modifier2,
                                boolean showBorder, boolean showDivider, boolean showLabel,
                                ObjectFunction content, ComposableSlot contentPadding, int changed, int defaults) {
        this.host = stateSettler;
        this.modifier = modifier;
        this.theme = modifier2;
        this.showBorder = showBorder;
        this.showDivider = showDivider;
        this.showLabel = showLabel;
        this.content = content;
        this.contentPadding = contentPadding;
        this.changedFlags = changed;
        this.defaultsFlags = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).getClass();
        // The Integer argument is only null-checked and its value ignored; render gets the stored
        // fields in constructor order plus the Composer passed in.
        ComposeRenderer.render(this.host, this.modifier, this.theme,
                this.showBorder, this.showDivider, this.showLabel,
                this.content, this.contentPadding, composer2,
                ComposeHelper.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
