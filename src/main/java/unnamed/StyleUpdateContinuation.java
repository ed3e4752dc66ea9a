/*
 * Suspend lambda with six parameters that builds a new Style from the latest style, zoom, colors,
 * enabled flag and shape. invoke creates a fresh instance holding the five values and runs
 * invokeSuspend once with s19.a, which returns the copied Style with no suspension point.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StyleUpdateContinuation extends SuspendLambda2 implements StyleUpdater {
    public Style style;
    public float zoom;
    public Colors colors;
    public Flag enabled;
    public ContentAccess shape;
    public final MangaDetailViewModel owner;

    public StyleUpdateContinuation(MangaDetailViewModel owner, Continuation continuation) {
        super(6, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object style, Object zoom, Object colors, Object enabled, Object shape, Object continuation) {
        Style styleValue = (Style) style;
        float floatValue = ((Number) zoom).floatValue();
        Colors colorsValue = (Colors) colors;
        Flag enabledValue = (Flag) enabled;
        ContentAccess shapeValue = (ContentAccess) shape;
        Continuation continuationValue = (Continuation) continuation;
        StyleUpdateContinuation lambda = new StyleUpdateContinuation(this.owner, continuationValue);
        lambda.style = styleValue;
        lambda.zoom = floatValue;
        lambda.colors = colorsValue;
        lambda.enabled = enabledValue;
        lambda.shape = shapeValue;
        return lambda.invokeSuspend(s19.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Style style = this.style;
        float zoom = this.zoom;
        Colors colors = this.colors;
        Flag enabled = this.enabled;
        ContentAccess shape = this.shape;

        // zg.g0 receives the resume result before the state is used.
        zg.g0(result);
        Manga manga = style.manga;

        // The manga is copied only when its zoomLevel differs, so a manga already at zoom 1.5 with
        // zoom 1.5 is reused as it is, while zoom 2.0 produces Manga.copy. A null manga stays
        // null. The three parts of colors fill their own slots, and a null enabled flag passes
        // null instead of a Boolean.
        return Style.copy(
                style,
                false, false, false, null, false, null,
                manga != null
                        ? (manga.zoomLevel != zoom
                        ? Manga.copy(manga, zoom, 1032191)
                        : manga)
                        : null,
                null,
                colors.first,
                colors.second,
                colors.third,
                shape,
                enabled != null ? Boolean.valueOf(enabled.value) : null,
                null, false, false, false, false, false, 1040575
        );
    }
}
