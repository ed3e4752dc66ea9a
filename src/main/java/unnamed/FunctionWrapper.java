/*
 * Captures nine values and, when invoked with a scope, a composer and change flags, renders
 * MangaDetailsComposables.expandedSheetBody with them; s19.a is returned on every path.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class FunctionWrapper implements ab3 {
    public final float elevation;
    public final ka3 endIcon;
    public final boolean enabled;
    public final MangaHeaderState text;
    public final ka3 startIcon;
    public final ErrorType colors;
    public final boolean visible;
    public final VisibilityAnimator shape;
    public final boolean readOnly;

    public FunctionWrapper(MangaHeaderState mangaHeaderState, boolean enabled, ErrorType colors, boolean readOnly, boolean visible, VisibilityAnimator shape, float elevation, ka3 startIcon, ka3 endIcon) {
        this.text = mangaHeaderState;
        this.enabled = enabled;
        this.colors = colors;
        this.readOnly = readOnly;
        this.visible = visible;
        this.shape = shape;
        this.elevation = elevation;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three untyped arguments are cast to xl0, Composer and Integer; a null scope throws
        // NullPointerException at getClass.
        xl0 scope = (xl0) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        scope.getClass();
        // Only bits 0x10 and 0x01 are read: the composer may skip when 0x10 is set and 0x01 clear,
        // otherwise the body runs, and a null text draws nothing but still returns s19.a.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            MangaHeaderState mangaHeaderState = this.text;
            if (mangaHeaderState == null) return s19.a;
            MangaDetailsComposables.expandedSheetBody(mangaHeaderState, this.enabled, this.colors, this.readOnly, this.visible, this.shape, this.elevation, this.startIcon, this.endIcon, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return s19.a;
    }
}
