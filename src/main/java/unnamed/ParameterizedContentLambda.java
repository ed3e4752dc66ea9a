/*
 * Forwards its captured modifier, width, height, color and style to alignment.render with the
 * given Composer, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ParameterizedContentLambda implements SuspendFunction2 {
    public final Alignment3 alignment;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final long color;
    public final TextStyleParam style;

    public ParameterizedContentLambda(Alignment3 alignment3, Modifier modifier2, float f, float f2, long j, TextStyleParam textStyleParam, int i) {
        this.alignment = alignment3;
        this.modifier = modifier2;
        this.width = f;
        this.height = f2;
        this.color = j;
        this.style = textStyleParam;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer and null-checked, but its value is otherwise
        // ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are fixed, so they never depend on the caller's argument.
        int changedFlags = ComposeHelper.updateChangedFlags(196609);
        this.alignment.render(this.modifier, this.width, this.height, this.color, this.style, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
