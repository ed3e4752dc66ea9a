/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer,
 * returning Unit. Each constructor fixes the variant and stores its arguments in the same shared
 * fields, several typed only as Object. invoke casts those fields back according to the variant,
 * so the field each constructor fills must match the cast that invoke applies.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

// Restart lambda for one of two composables; $this selects which one is called again.
public final class SuspendLambda extends ContinuationImpl implements SuspendFunction2 {
    public final byte $this;
    public final ItemsState $parent;
    public final Modifier $runnable;
    public final ObjectFunction $resultDispatcher;
    /**
     * Holds an ItemSpacing in variant 0 but the SuspendFunction2 callback in variant 1; the casts
     * in invoke rely on this split.
     */
    public final Object $resultRunnable1;
    public final Object $resultRunnable3;
    public final Object $resultRunnable2;
    public final ComposableFunction4 $content;
    /**
     * Composition flags captured at construction; invoke sets bit 0 on them before passing them
     * on.
     */
    public final int label;

    public SuspendLambda(ItemsState state, Modifier modifier, ObjectFunction function, ItemSpacing spacing, ObjectFunction function1, ObjectFunction function2, ComposableFunction4 content, int flags) {
        super(2);
        this.$this = (byte) 0;
        this.$parent = state;
        this.$runnable = modifier;
        this.$resultDispatcher = function;
        this.$resultRunnable1 = spacing;
        this.$resultRunnable3 = function1;
        this.$resultRunnable2 = function2;
        this.$content = content;
        this.label = flags;
    }

    /**
     * Fields are filled out of argument order: config goes to $resultRunnable3, options to
     * $resultRunnable2, callback to $resultRunnable1 and the ScopedAction to $content.
     */
    public SuspendLambda(ItemsState state, ObjectFunction function, Modifier modifier, ContentConfig config, ContentOptions options, SuspendFunction2 callback, ScopedAction action, int flags) {
        super(2);
        this.$this = (byte) 1;
        this.$parent = state;
        this.$resultDispatcher = function;
        this.$runnable = modifier;
        this.$resultRunnable3 = config;
        this.$resultRunnable2 = options;
        this.$resultRunnable1 = callback;
        this.$content = action;
        this.label = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        byte variant = this.$this;
        // Any non-zero variant replays ScopedContent; only variant 0 replays AnimatedItemList.
        if (variant != 0) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            // Example: label 6 becomes 7 before updateFlags, so the low bit is always set in the
            // flags given to the replayed call.
            int updatedFlags = ComposeHelper.updateFlags(this.label | 1);
            EmptyLambda.ScopedContent(this.$parent, this.$resultDispatcher, this.$runnable, (ContentConfig) this.$resultRunnable3, (ContentOptions) this.$resultRunnable2, (SuspendFunction2) this.$resultRunnable1, (ScopedAction) this.$content, composer, updatedFlags);
        } else {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            int updatedFlags = ComposeHelper.updateFlags(this.label | 1);
            SerialUtils.AnimatedItemList(this.$parent, this.$runnable, this.$resultDispatcher, (ItemSpacing) this.$resultRunnable1, (ObjectFunction) this.$resultRunnable3, (ObjectFunction) this.$resultRunnable2, this.$content, composer, updatedFlags);
        }
        return unit;
    }
}
