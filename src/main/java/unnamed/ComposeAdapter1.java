/*
 * Defers a call to one of three composable renderers by storing its arguments in shared Object
 * slots and replaying them when invoked with a composer. Each constructor sets kind and places its
 * arguments in the slots. invoke switches on kind, casts the slots back to the types that
 * constructor stored, and forwards them with recomputed change flags. Because the slots are reused
 * across kinds, a slot's type depends on kind, so each constructor and its invoke branch must keep
 * the same slot mapping.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ComposeAdapter1 implements ya3 {
    /**
     * Selects the invoke branch: 0 renders the content, 1 runs the arranged layout, and 2 shows
     * the transition view.
     */
    public final byte kind;
    /**
     * Change flags captured at construction; each invoke passes them through
     * Preconditions2.changedFlags rather than taking flags from the caller.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object receiver;
    public final Object fifth;
    public final Object fourth;

    /**
     * Kind 1: the content goes to receiver, and the remaining arguments fill first to fifth in
     * parameter order.
     */
    public ComposeAdapter1(Modifier modifier, HorizontalSpacing horizontalSpacing, VerticalSpacing verticalSpacing, Alignment4 alignment4, ConverterUtil converterUtil, ComposableContent content, int changed) {
        this.kind = 1;
        this.first = modifier;
        this.second = horizontalSpacing;
        this.third = verticalSpacing;
        this.fourth = alignment4;
        this.fifth = converterUtil;
        this.receiver = content;
        this.changed = changed;
    }

    /**
     * Kind 2: the target goes to receiver, and the modifier ends up in fifth, which is where
     * invoke reads it back.
     */
    public ComposeAdapter1(TransitionTarget target, ka3 function1, EnterSpec enterSpec, ExitSpec exitSpec, SizeSpec sizeSpec, Modifier modifier, int changed) {
        this.kind = 2;
        this.receiver = target;
        this.first = function1;
        this.second = enterSpec;
        this.third = exitSpec;
        this.fourth = sizeSpec;
        this.fifth = modifier;
        this.changed = changed;
    }

    /**
     * Kind 0: the two untyped values go to fourth and fifth and are passed through to render
     * without a cast.
     */
    public ComposeAdapter1(ComposableContent content, String str, Boolean bool, ContentOptions options, Object obj, Object obj2, int changed) {
        this.kind = 0;
        this.receiver = content;
        this.first = str;
        this.second = bool;
        this.third = options;
        this.fourth = obj;
        this.fifth = obj2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ComposableContent content = (ComposableContent) this.receiver;
                String str = (String) this.first;
                Boolean bool = (Boolean) this.second;
                ContentOptions options = (ContentOptions) this.third;
                Composer composer = (Composer) p1;
                ((Integer)p2).intValue();
                content.render(str, bool, options, this.fourth, this.fifth, composer, Preconditions2.changedFlags(this.changed) | 1);
                return s19.a;
            case 1:
                Modifier modifier = (Modifier) this.first;
                HorizontalSpacing horizontalSpacing = (HorizontalSpacing) this.second;
                VerticalSpacing verticalSpacing = (VerticalSpacing) this.third;
                Alignment4 alignment4 = (Alignment4) this.fourth;
                ConverterUtil converterUtil = (ConverterUtil) this.fifth;
                ComposableContent layoutContent = (ComposableContent) this.receiver;
                Composer composer2 = (Composer) p1;
                ((Integer)p2).intValue();
                AlignmentKt.arrangedLayout(modifier, horizontalSpacing, verticalSpacing, alignment4, converterUtil, layoutContent, composer2, Preconditions2.changedFlags(this.changed | 1));
                return s19.a;
            // Every kind other than 0 and 1 reaches this branch, so only the kind-2 constructor's
            // slot layout fits these casts.
            default:
                TransitionTarget target = (TransitionTarget) this.receiver;
                ka3 function1 = (ka3) this.first;
                EnterSpec enterSpec = (EnterSpec) this.second;
                ExitSpec exitSpec = (ExitSpec) this.third;
                SizeSpec sizeSpec = (SizeSpec) this.fourth;
                Modifier modifier2 = (Modifier) this.fifth;
                Composer composer3 = (Composer) p1;
                ((Integer)p2).intValue();
                TransitionViews.show(target, function1, enterSpec, exitSpec, sizeSpec, modifier2, composer3, Preconditions2.changedFlags(this.changed | 1));
                return s19.a;
        }
    }
}
