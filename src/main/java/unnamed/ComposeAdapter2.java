/*
 * Captures arguments for one of three composable calls (a lazy layout, a toggle setting row or a
 * panel) and replays them when invoked with a composer. kind picks the branch. modifier and flag
 * have fixed slots, while first to fourth hold values whose types depend on kind. The trailing int
 * of each constructor is never stored, so each branch passes its own constant to
 * Preconditions2.changedFlags instead of flags from the caller.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.StringResource;

public final class ComposeAdapter2 implements ya3 {
    public final byte kind;
    public final boolean flag;
    public final Modifier modifier;
    public final Object first;
    /**
     * Holds a ka3 for kinds 0 and 1 and a ComposableContent for kind 2, so both types must be
     * assignable to ComposableSlotBase.
     */
    public final ComposableSlotBase fourth;
    public final Object second;
    public final Object third;

    /**
     * Kind 2 (panel): state, content and style fill first to third, and the second content goes to
     * fourth.
     */
    public ComposeAdapter2(PanelState state, ComposableContent content, PanelStyle style, Modifier modifier, boolean z, ComposableContent secondContent, int unused4) {
        this.kind = 2;
        this.first = state;
        this.second = content;
        this.third = style;
        this.modifier = modifier;
        this.flag = z;
        this.fourth = secondContent;
    }

    /**
     * Kind 1 (toggle row): unlike the other constructors, the content lands in third while the ka3
     * takes fourth.
     */
    public ComposeAdapter2(boolean z, StringResource stringResource, ToggleColors colors, ka3 function1, Modifier modifier, ComposableContent content, int unused3) {
        this.kind = 1;
        this.flag = z;
        this.first = stringResource;
        this.second = colors;
        this.fourth = function1;
        this.modifier = modifier;
        this.third = content;
    }

    /**
     * Kind 0 (lazy layout): the source, brush and content access fill first to third, and the ka3
     * goes to fourth.
     */
    public ComposeAdapter2(Modifier modifier, ListSource source, ju3 brush, boolean z, ContentAccess contentAccess, ka3 function1, int unused2) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = source;
        this.second = brush;
        this.flag = z;
        this.third = contentAccess;
        this.fourth = function1;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0:
                ListSource source = (ListSource) this.first;
                ju3 brush = (ju3) this.second;
                ContentAccess contentAccess = (ContentAccess) this.third;
                ka3 function1 = (ka3) this.fourth;
                Composer composer = (Composer) a;
                ((Integer)b).intValue();
                AlignmentKt.lazyLayout(this.modifier, source, brush, this.flag, contentAccess, function1, composer, Preconditions2.changedFlags(1));
                return s19.a;
            case 1:
                StringResource stringResource = (StringResource) this.first;
                ToggleColors colors = (ToggleColors) this.second;
                ka3 function12 = (ka3) this.fourth;
                ComposableContent content = (ComposableContent) this.third;
                Composer composer2 = (Composer) a;
                ((Integer)b).intValue();
                SettingRows.toggleRow(this.flag, stringResource, colors, function12, this.modifier, content, composer2, Preconditions2.changedFlags(196609));
                return s19.a;
            // Reached for every kind except 0 and 1, so it matches the panel constructor's slot
            // layout.
            default:
                PanelState state = (PanelState) this.first;
                ComposableContent panelContent = (ComposableContent) this.second;
                PanelStyle style = (PanelStyle) this.third;
                ComposableContent secondContent = (ComposableContent) this.fourth;
                Composer composer3 = (Composer) a;
                ((Integer)b).intValue();
                Panels.panel(state, panelContent, style, this.modifier, this.flag, secondContent, composer3, Preconditions2.changedFlags(100663345));
                return s19.a;
        }
    }
}
