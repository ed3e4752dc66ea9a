/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * Composer and an Integer. The first constructor takes a scale, five content arguments and a
 * caller-given kind, and kinds 0 and 1 both call ComposeUtils.showContent. The second constructor
 * fixes kind 2 and routes to InsetsPanel.render. The five Object fields hold constructor arguments
 * in order and are cast back per branch, so each kind depends on its matching constructor's
 * argument types.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class CoroutineAction implements SuspendFunction2 {
    public final byte kind;
    public final float scale;
    /**
     * These fields are untyped so both constructors can fill the same slots with different
     * argument types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public CoroutineAction(float scale, ju3 brush, ChapterMap chapterMap, ContentOptions options, ContentAccess contentaccess, ObjectFunction function, int mask, byte kind) {
        this.kind = kind;
        this.scale = scale;
        this.first = brush;
        this.second = chapterMap;
        this.third = options;
        this.fourth = contentaccess;
        this.fifth = function;
    }

    /**
     * Always sets kind 2. Only this constructor fills the slots with the Modifier, ColorSpec,
     * SidedInsets and SixLongKey types the default branch casts to.
     */
    public CoroutineAction(Modifier modifier, ColorSpec startColor, ColorSpec endColor, float scale, SidedInsets sidedinsets, SixLongKey sixlongkey, int mask) {
        this.kind = 2;
        this.first = modifier;
        this.second = startColor;
        this.third = endColor;
        this.scale = scale;
        this.fourth = sidedinsets;
        this.fifth = sixlongkey;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte kind = this.kind;
        Unit unit = s19.a;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ju3 brush = (ju3) first;
                ChapterMap chapterMap = (ChapterMap) second;
                ContentOptions options = (ContentOptions) third;
                ContentAccess contentaccess = (ContentAccess) fourth;
                ObjectFunction objectFunction = (ObjectFunction) fifth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags = m27.e0(1);
                ComposeUtils.showContent(this.scale, brush, chapterMap, options, contentaccess, objectFunction, composer, changedFlags);
                return unit;
            case 1:
                ju3 brush2 = (ju3) first;
                ChapterMap chapterMap2 = (ChapterMap) second;
                ContentOptions options2 = (ContentOptions) third;
                ContentAccess contentaccess2 = (ContentAccess) fourth;
                ObjectFunction objectFunction2 = (ObjectFunction) fifth;
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).intValue();
                int changedFlags2 = m27.e0(1);
                ComposeUtils.showContent(this.scale, brush2, chapterMap2, options2, contentaccess2, objectFunction2, composer2, changedFlags2);
                return unit;
            default:
                Modifier modifier2 = (Modifier) first;
                ColorSpec startColor = (ColorSpec) second;
                ColorSpec endColor = (ColorSpec) third;
                SidedInsets sidedinsets = (SidedInsets) fourth;
                SixLongKey sixlongkey = (SixLongKey) fifth;
                Composer composer3 = (Composer) arg1;
                ((Integer) arg2).intValue();
                // This branch likewise ignores arg2 and passes m27.e0(28039).
                int changedFlags3 = m27.e0(28039);
                InsetsPanel.render(modifier2, startColor, endColor, this.scale, sidedinsets, sixlongkey, composer3, changedFlags3);
                return unit;
        }
    }
}
