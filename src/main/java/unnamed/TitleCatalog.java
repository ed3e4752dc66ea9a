/*
 * Holds a fixed list of title entries and two Compose UI functions that use them. TitleCard builds
 * a title bar whose action slot receives the variants, the selected item and the selection
 * callbacks. TitleList lays the variants out inside two nested layout nodes, the inner one
 * scrollable. Each function opens a restart group and folds per-parameter change bits into $dirty.
 * It runs its body only when something changed or a run is forced, and on exit registers an update
 * block that re-invokes it with the same arguments. In TitleList, two remembered counters and the
 * scroll state are shared between a launched effect, two side effects and the position callbacks
 * of the first and selected items.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class TitleCatalog {
    /**
     * Seven fixed entries, each pairing a display string with a resource read through getValue;
     * the last three entries all use the KENPUU resource.
     */
    public static final MutableItemList titles = ModifierFactory.asMutableList(new TitleItem[]{
            new TitleItem("\u0411\u0435\u0440\u0441\u0435\u0440\u043a", ((TitleResource)TitleStrings.BERSERK_RU.getValue())),
            new TitleItem("\u0411\u0435\u0440\u0441\u0435\u0440\u043a: \u0417\u043e\u043b\u043e\u0442\u043e\u0439 \u0432\u0435\u043a", ((TitleResource)TitleStrings.BERSERK_GOLD_RU.getValue())),
            new TitleItem("Berserk", ((TitleResource)TitleStrings.BERSERK_EN.getValue())),
            new TitleItem("\u30d9\u30eb\u30bb\u30eb\u30af", ((TitleResource)TitleStrings.BERSERK_JA.getValue())),
            new TitleItem("Kenpuu Denki Berserk", ((TitleResource)TitleStrings.KENPUU.getValue())),
            new TitleItem("Berserk: The Prototype", ((TitleResource)TitleStrings.KENPUU.getValue())),
            new TitleItem("\u0411\u0435\u0448\u0435\u043d\u044b\u0439 \u043f\u0451\u0441 \u0413\u0430\u0442\u0441", ((TitleResource)TitleStrings.KENPUU.getValue()))
    });

    /**
     * marker carries the caller's change bits: bit 0 forces the body to run, then three bits per
     * parameter in argument order starting at bit 1. A slot the caller already filled is not
     * compared again here.
     */
    public static final void TitleCard(String title, TitleVariants variants, TitleItem selectedItem, boolean isSelectable, boolean isMultiSelect, Callback onSelectAllToggle, Callback onTitleClick, Callback onSecondaryAction, ObjectFunction onItemSelect, Modifier modifier, Composer composer, int marker) {
        // Only these four arguments are null-checked, and the check throws before any group is
        // opened; title, selectedItem and modifier are not checked.
        Intrinsics.checkNotNullParameter(variants, "variants");
        Intrinsics.checkNotNullParameter(onSelectAllToggle, "onSelectAllToggle");
        Intrinsics.checkNotNullParameter(onTitleClick, "onTitleClick");
        Intrinsics.checkNotNullParameter(onSecondaryAction, "onSecondaryAction");
        Intrinsics.checkNotNullParameter(onItemSelect, "onItemSelect");
        composer.startRestartGroup(1301252102);
        // Each parameter gets two bits telling whether it changed since the last composition
        int $dirty = marker;
        if ((marker & 6) == 0) {
            // Example: with 0 in this slot and a title that differs from the remembered one, bit
            // value 4 is set; with an equal title, 2.
            $dirty |= composer.changed(title) ? 4 : 2;
        }
        if ((marker & 48) == 0) {
            $dirty |= composer.changed(variants) ? 32 : 16;
        }
        // selectedItem is compared on every call, without first testing the caller's bits for its
        // slot (bit values 128 and 256).
        $dirty |= composer.changed(selectedItem) ? 256 : 128;
        if ((marker & 3072) == 0) {
            $dirty |= composer.changed(isSelectable) ? 2048 : 1024;
        }
        if ((24576 & marker) == 0) {
            $dirty |= composer.changed(isMultiSelect) ? 16384 : 8192;
        }
        if ((196608 & marker) == 0) {
            // Callbacks use changedInstance, so a new lambda object counts as a change even if it
            // behaves the same.
            $dirty |= composer.changedInstance(onSelectAllToggle) ? 131072 : 65536;
        }
        if ((1572864 & marker) == 0) {
            $dirty |= composer.changedInstance(onTitleClick) ? 1048576 : 524288;
        }
        if ((12582912 & marker) == 0) {
            $dirty |= composer.changedInstance(onSecondaryAction) ? 8388608 : 4194304;
        }
        if ((100663296 & marker) == 0) {
            $dirty |= composer.changedInstance(onItemSelect) ? 67108864 : 33554432;
        }
        // The modifier slot is compared like the others unless the caller already supplied its bits.
        if ((805306368 & marker) == 0) {
            $dirty |= composer.changed(modifier) ? 536870912 : 268435456;
        }
        Modifier resultModifier;
        // The mask keeps bit 0 plus the low "unchanged" bit of all ten slots. The test is false
        // only when all ten report unchanged and bit 0 is clear; then the composer may skip to the
        // group end.
        if (composer.shouldExecute($dirty & 1, (306783379 & $dirty) != 306783378)) {
            // The bar's container color is read from the current ContentColors local, so it
            // follows whatever that local provides.
            BarColors colors = TitleCardColors.colors(0L, 0L, 0L, ((ContentColors) composer.consume(TypographyKey.current)).containerColor, composer, 47);
            ComposableBlock composableLambda = ComposableLambdaFactory.composableLambda(-333527358, new TitleTextLambda(title, (byte) 11), composer);
            ComposableBlock composableLambda2 = ComposableLambdaFactory.composableLambda(-2039656960, new TitleIcon(onSelectAllToggle, (byte) 14), composer);
            // The action slot receives the selection state and all three remaining callbacks, so
            // TitleCard passes the list's inputs straight through.
            ComposableBlock composableLambda3 = ComposableLambdaFactory.composableLambda(-372336905, new TitleActionLambda(isSelectable, onTitleClick, isMultiSelect, onSecondaryAction, variants, selectedItem, onItemSelect), composer);
            // The title, navigation and action slots go to TopBars.titleBar together with the
            // caller's modifier, 56.0f and the colors built above.
            TopBars.titleBar(composableLambda, modifier, composableLambda2, composableLambda3, 56.0f, null, colors, composer, 28086, 160);
            resultModifier = modifier;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block is attached only when the composer returns a scope; it re-invokes
            // TitleCard with the same arguments and the original marker.
            endRestartGroup.block = new TitleCardUpdate(title, variants, selectedItem, isSelectable, isMultiSelect, onSelectAllToggle, onTitleClick, onSecondaryAction, onItemSelect, resultModifier, marker);
        }
    }

    /**
     * Same change-bit scheme as TitleCard with four slots: variants at bit values 2/4,
     * selectedItem at 16/32, onItemSelect at 128/256, modifier at 1024/2048.
     */
    public static final void TitleList(TitleVariants variants, TitleItem selectedItem, ObjectFunction onItemSelect, Modifier modifier, Composer composer, int marker) {
        composer.startRestartGroup(248497152);
        // As in TitleCard, selectedItem is compared whatever the caller's bits say.
        int $dirty = ((marker & 6) == 0 ? marker | (composer.changed(variants) ? 4 : 2) : marker) | (composer.changed(selectedItem) ? 32 : 16);
        if ((marker & 384) == 0) {
            $dirty |= composer.changedInstance(onItemSelect) ? 256 : 128;
        }
        if ((marker & 3072) == 0) {
            $dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        Modifier resultModifier;
        // variants, selectedItem, onItemSelect, modifier and bit 0 decide whether this body runs.
        if (composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            // Remembered scroll state; the effect, both side-effect callbacks and the inner
            // modifier are built from it.
            ScrollHolder scrollState = ArrayHelpers.rememberScroll(composer);
            Object it = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (it == empty) {
                // Each counter starts at 0 and is stored only on the first pass, when
                // rememberedValue returns EMPTY, so later recompositions reuse the same object.
                it = new CounterState(0);
                composer.updateRememberedValue(it);
            }
            CounterState selectionListState = (CounterState) it;
            Object it2 = composer.rememberedValue();
            if (it2 == empty) {
                it2 = new CounterState(0);
                composer.updateRememberedValue(it2);
            }
            // outerCounter is handed both to LoadCoroutine and to each TitleSelectionLambda.
            CounterState outerCounter = (CounterState) it2;
            long badgeColor = ((ContentColors) composer.consume(TypographyKey.current)).highlightColor;
            ChipColors badgeColors = ChipColorDefaults.colors(badgeColor, 0L, badgeColor, composer, 58);
            // Highlight color at 0.7 alpha, passed to every item's label.
            long selectedCardColor = ColorTokens.alpha(badgeColor, 0.7f);
            ComposableBlock selectedIcon = ApplyModifier.selectedIcon;
            boolean invalid = composer.changed(scrollState);
            Object it3 = composer.rememberedValue();
            if (invalid || it3 == empty) {
                // The effect block is recreated only when scrollState changes or nothing is stored
                // yet; the effect call gets NoValue.INSTANCE as its key argument.
                it3 = new LoadCoroutine(outerCounter, scrollState, null, (byte) 25);
                composer.updateRememberedValue(it3);
            }
            ComposeHelper.effect((SuspendBlock) it3, composer, NoValue.INSTANCE);
            ArrangementSpec top = Arrangements.top;
            HorizontalAlign start = Alignments.start;
            LayoutPolicy outerPolicy = RowLayoutFactory.create(top, start, composer, 0);
            // Long.hashCode folds the 64-bit compound key into the int set on the node.
            int outerHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier outerMaterialized = ApplyModifier.materialize(composer, modifier);
            // Outer node: created when the composer is inserting (first composition) and reused
            // otherwise, then given its layout policy, locals, key hash and the caller's
            // materialized modifier.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor constructor = ComposeInit.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeProperty measurePolicyKey = ComposeNodeUpdateKeys.measurePolicy;
            NodeUpdater.set(measurePolicyKey, composer, outerPolicy);
            NodeProperty densityKey = ComposeNodeUpdateKeys.density;
            NodeUpdater.set(densityKey, composer, outerLocals);
            Integer outerHashValue = outerHash;
            NodeHashProperty hashKey = ComposeNodeUpdateKeys.compositeKeyHash;
            NodeUpdater.set(hashKey, composer, outerHashValue);
            NodeUpdater.prepare(composer);
            NodeProperty contentKey = ComposeNodeUpdateKeys.content;
            NodeUpdater.set(contentKey, composer, outerMaterialized);
            boolean invalid2 = composer.changed(scrollState);
            Object it4 = composer.rememberedValue();
            if (invalid2 || it4 == empty) {
                it4 = new ItemLambda(scrollState, (byte) 10);
                composer.updateRememberedValue(it4);
            }
            FeatureFlag.sideEffect(0, 1, (Callback) it4, composer, null);
            // The inner node's modifier chains a layout step using selectionListState with
            // scrolling bound to scrollState; the caller's modifier stays on the outer node.
            Modifier listModifier = ArrayHelpers.scrollWith(ApiCall.layout(companion, new SwitchLambda2(selectionListState, (byte) 10)), scrollState);
            LayoutPolicy innerPolicy = RowLayoutFactory.create(top, start, composer, 0);
            int innerHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ApplyModifier.materialize(composer, listModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicyKey, composer, innerPolicy);
            NodeUpdater.set(densityKey, composer, innerLocals);
            NodeHashes.setHash(innerHash, composer, hashKey, composer);
            NodeUpdater.set(contentKey, composer, innerMaterialized);
            composer.startReplaceGroup(1593978895);
            Iterator it$iv = variants.iterator();
            int index = 0;
            while (it$iv.hasNext()) {
                Object next = it$iv.next();
                int nextIndex = index + 1;
                // index can only turn negative after int overflow, that is beyond
                // Integer.MAX_VALUE items, which is when the helper is called.
                if (index < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                TitleItem variant = (TitleItem) next;
                boolean isSelected = ComposeUtils.areEqual(variant, selectedItem);
                Modifier itemModifier;
                // Other items get the bare Modifier. The empty replace group gives both branches a
                // group, so an item moving between branches keeps the slot table aligned.
                if (index != 0 && !isSelected) {
                    composer.startReplaceGroup(378252258);
                    composer.endReplaceGroup();
                    itemModifier = companion;
                } else {
                    // The first and the selected item report their position
                    composer.startReplaceGroup(-1159485942);
                    // The callback is rebuilt when the index or the selected flag changes.
                    // Example: three variants with the second selected, so indexes 0 and 1 get a
                    // position callback and index 2 does not.
                    boolean invalid3 = composer.changed(index) | composer.changed(isSelected);
                    Object it5 = composer.rememberedValue();
                    if (invalid3 || it5 == empty) {
                        it5 = new TitleSelectionLambda(index, selectionListState, isSelected, outerCounter);
                        composer.updateRememberedValue(it5);
                    }
                    itemModifier = PositionModifiers.onPositioned(companion, (ObjectFunction) it5);
                    composer.endReplaceGroup();
                }
                // Only the selected item shows the shared selectedIcon.
                ComposableBlock leadingIcon = isSelected ? selectedIcon : null;
                ComposableBlock label = ComposableLambdaFactory.composableLambda(1386208298, new TitleLambda(variant, selectedCardColor, (byte) 0), composer);
                // ($dirty & 896) == 256 holds when onItemSelect's slot reports a change, so the
                // click callback is rebuilt for a new onItemSelect or a different variant.
                boolean invalid4 = ($dirty & 896) == 256 | composer.changed(variant);
                Object it6 = composer.rememberedValue();
                if (invalid4 || it6 == empty) {
                    it6 = new TaggedInvoker(onItemSelect, variant, (byte) 11);
                    composer.updateRememberedValue(it6);
                }
                // Every item is drawn with the badge colors built from the highlight color.
                Voices.showItem(label, (Callback) it6, itemModifier, null, leadingIcon, false, badgeColors, null, composer, 6, 424);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Closes the inner node; the endNode further down closes the outer one.
            composer.endNode();
            // A second side effect, built with a different tag, is registered after the inner node
            // closes; like the first, it is rebuilt when scrollState changes.
            boolean invalid5 = composer.changed(scrollState);
            Object it7 = composer.rememberedValue();
            if (invalid5 || it7 == empty) {
                it7 = new ItemLambda(scrollState, (byte) 11);
                composer.updateRememberedValue(it7);
            }
            FeatureFlag.sideEffect(0, 1, (Callback) it7, composer, null);
            composer.endNode();
            resultModifier = modifier;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart block for TitleList, following the same pattern as TitleCard.
            endRestartGroup.block = new TitleListUpdate(variants, selectedItem, onItemSelect, resultModifier, marker);
        }
    }
}
