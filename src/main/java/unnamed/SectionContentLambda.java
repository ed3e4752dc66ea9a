/*
 * Row content that emits one full-width layout node holding two cards separated by an 8-unit
 * spacer. The first card's click action is an ItemClickHandler built from the selected and
 * expanded flags, the callback and the shape provider, and its content shows those flags. The
 * second card uses a LazyItemFactory and empty content. Both actions live in remembered slots and
 * are rebuilt only when their inputs change.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

public final class SectionContentLambda implements ComposableFunction3 {
    public final boolean selected;
    public final boolean expanded;
    public final ObjectFunction onSelect;
    public final ShapeProvider shapeProvider;
    public final long contentColor;

    public SectionContentLambda(boolean selected, boolean expanded, ObjectFunction onSelect, ShapeProvider shapeProvider, long contentColor) {
        this.selected = selected;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.shapeProvider = shapeProvider;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        rowScope.getClass();
        // Runs unless bit 0x10 is set and the low bit is clear; (intValue & 0x11) equal to 16
        // yields false.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Padding comes before full width, and the measure policy arranges children from the
            // start and centers them vertically.
            Modifier rowModifier = SizeModifiers.fillMaxWidth(ModifierFactory.padding(emptyModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 1.0F);
            StateHolder2 measurePolicy = ColumnPolicies.rowMeasurePolicy(Arrangement.start, Alignment3.centerVertically, composer, 6);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ApplyModifier.materialize(composer, rowModifier);
            ComposeNodeFactoryHolder.Companion.getClass();
            // The node follows a fixed order: startNode, then create or reuse, then the measure
            // policy, locals, key hash and modifier, all before any child is emitted.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(ComposeNodeUpdateKeys.measurePolicy, composer, measurePolicy);
            ComposeUpdater.set(ComposeNodeUpdateKeys.localMap, composer, context);
            Integer integer = hashCode;
            ComposeUpdater.set(ComposeNodeUpdateKeys.compositeKeyHash, composer, integer);
            ComposeUpdater.updateCompositeKey(composer);
            ComposeUpdater.set(ComposeNodeUpdateKeys.modifier, composer, materialized);
            boolean selected = this.selected;
            // The checks are joined with non-short-circuit |, so every changed call runs on every
            // pass; skipping one would shift which stored slot the next call reads.
            boolean selectedChanged = composer.changed(selected);
            boolean expanded = this.expanded;
            boolean flagsChanged = selectedChanged | composer.changed(expanded);
            ObjectFunction onSelect = this.onSelect;
            boolean callbackChanged = flagsChanged | composer.changed(onSelect);
            ShapeProvider shapeProvider = this.shapeProvider;
            boolean anyChanged = callbackChanged | composer.changed(shapeProvider);
            Object remembered = composer.rememberedValue();
            EmptySlot empty = ComposerEmpty.empty;
            // The handler is rebuilt when any input changed, or when the slot is still empty on
            // first composition.
            if (anyChanged || remembered == empty) {
                remembered = new ItemClickHandler(selected, expanded, onSelect, shapeProvider);
                composer.updateRememberedValue(remembered);
            }
            Supplier clickAction = (Supplier) remembered;
            // contentColor is not part of the remember check; it goes straight into the card
            // colors on every pass.
            long contentColor = this.contentColor;
            // The item content lambda is keyed by a fixed group id and captures the same two
            // flags.
            CardLayout.card(clickAction, null, false, null, CardDefaults.colors(0L, contentColor, 0L, composer, 13), null, ComposableLambdaFactory.composableLambda(744881949, new ItemContentLambda(selected, expanded), composer), composer,
                    805306368, 494);
            ComposeHelper.spacer(composer, SizeModifiers.width(emptyModifier, 8.0F));
            // The second handler depends only on the callback and the shape provider, so changes
            // to the flags leave it in place.
            boolean secondChanged = composer.changed(onSelect) | composer.changed(shapeProvider);
            Object secondRemembered = composer.rememberedValue();
            if (secondChanged || secondRemembered == empty) {
                secondRemembered = new LazyItemFactory(onSelect, shapeProvider, (byte) 4);
                composer.updateRememberedValue(secondRemembered);
            }
            CardLayout.card((Supplier) secondRemembered, null, false, null, CardDefaults.colors(0L, contentColor, 0L, composer, 13), null, EmptyLambda.content, composer, 805306368, 494);
            // Closes the node opened by startNode, after both cards and the spacer.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
