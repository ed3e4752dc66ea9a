/*
 * Builds a card details view from Compose runtime calls. DetailsScreen paints a tappable scrim,
 * stacks the DetailsRow header over the DetailsBody sheet and lays the DetailsPill close button on
 * top. DetailsSection lays out label chips, genre tags and the description, and DetailsStats,
 * DetailsChipList and DetailsSpacer draw a shimmering placeholder skeleton. Each composable opens
 * a restart group and builds a dirty bitmask from the caller's changed bits and composer
 * comparisons. It then asks shouldExecute whether to emit nodes or skip to the group end, and
 * registers a restart block holding its arguments. Parents pass slices of their own dirty mask to
 * children so that unchanged arguments let a child skip.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import java.util.Iterator;
// tinder: the real Compose types where the merged names stand for them (TinderDetailsNames.kt holds the rest).
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import java.util.Collections;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Static holder for the details composables and their shared dimensions. In every changed or dirty
 * mask below, bit 0 forces the body to run, and parameter i owns the three bits starting at bit 1
 * + 3i. In those three bits, 0b001 means same as last pass, 0b010 means different and 0b011 means
 * static. So for the first parameter 2 and 4 mean same and different, for the second 16 and 32,
 * and for the third 128 and 256.
 */
public abstract class TinderDetailsComposables {

    /**
     * Eight-unit rounded corners, used to clip each placeholder chip drawn by DetailsChipList.
     */
    public static final RoundedCornerShape SmallShape = DetailsShapes.roundedAll(8.0F);
    /**
     * Only the two top corners are rounded by 18, so the sheet clipped by DetailsBody keeps square
     * bottom corners.
     */
    public static final RoundedCornerShape TopRoundedShape = DetailsShapes.roundedTop(18.0F, 18.0F, 0.0F, 0.0F);
    /**
     * Side padding of the header text block in DetailsRow and the first padding of the scrolled
     * body in DetailsBody.
     */
    public static final float MediumSpacing = 20.0F;
    public static final RoundedCornerShape LargeShape = DetailsShapes.roundedAll(24.0F);
    /**
     * Bottom padding of the header text block in DetailsRow.
     */
    public static final float SectionSpacing = 20.0F;
    public static final float ItemHeight = 32.0F;
    public static final float HorizontalPadding = 20.0F;
    /**
     * Width of the drag handle bar in DetailsLabelRow; SmallSpacing gives its height, so the bar
     * is 32 by 4.
     */
    public static final float ItemSize = 32.0F;
    public static final float SmallSpacing = 4.0F;
    /**
     * Padding around the draggable handle area in DetailsLabelRow.
     */
    public static final float TinySpacing = 8.0F;
    public static final float IconSize = 28.0F;
    /**
     * Text unit packed into a long by TextUnits.sp; DetailsText passes it to the annotated
     * description text.
     */
    public static final long TitleFontSize = TextUnits.sp(20);
    /**
     * Bottom padding under the scrolled body and under the bottom scroll indicator in DetailsBody,
     * so both are lifted by the same amount.
     */
    public static final float ContentPadding = 16.0F;

    /**
     * Draws the close button by handing onClick and the modifier to
     * DetailsButtons.drawButtonContent together with the fixed DetailsSingletons.buttonContent.
     * DetailsScreen places it at the top end of its box with 4 of padding.
     */
    public static final void DetailsPill(Supplier onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(548363043);
        int dirty;
        // A caller that already knows the state of onClick sets bits 1 to 3. Only when they are
        // zero does the composer compare the lambda instance, giving 4 when it changed and 2 when
        // not.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bit of both slots. It equals 18 only when both arguments
        // report same (2 + 16) and nothing forces a run. For example, changed 0 with an unchanged
        // lambda and modifier gives dirty 18, so the body is skipped.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The mask keeps the onClick and modifier slots in place and adds 0x180000, which
            // marks the seventh argument, the constant content, as static. The final 60 sets bits
            // 2 to 5, so the false and three null arguments take the callee's defaults.
            DetailsButtons.drawButtonContent(onClick, modifier, false, null, null, null, DetailsSingletons.buttonContent,
                    composer, dirty & 0xe | 0x180000 | dirty & 0x70, 60);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group needs no restart. Otherwise the block stores
        // this call's arguments and changed bits so the scope can re-run this function alone.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsPillBlock(onClick, modifier, changed, (byte) 1));
        }
    }

    /**
     * Lays out one card's details in a full-width column spaced by 14. It holds the label chips
     * from DetailsPhotos, the genre tags when there are any, and then the description, a loading
     * surface or an empty-description text. A null item draws a full-width placeholder instead.
     */
    public static final void DetailsSection(TinderCardDetailsItem item, Composer composer, int changed) {
        composer.startRestartGroup(900925575);
        // Unlike most functions here, the item is always compared, even when the caller already
        // set its bits.
        int dirty = (composer.changed(item) ? 4 : 2) | changed;
        ScopeUpdateScope scope;
        DetailsSectionBlock block;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // A null item means there is nothing to lay out yet. The placeholder sits in its own
            // replace group, so switching to real content replaces its slots instead of reusing
            // them.
            if (item == null) {
                composer.startReplaceGroup(223249778);
                ComposeHelper.placeholder(composer, SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F));
                composer.endReplaceGroup();
                // The restart group must be closed before this early return, or the composer's
                // group stack stays unbalanced. The block is still registered so the section
                // re-runs once the item changes.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    block = new DetailsSectionBlock(item, changed, (byte) 2);
                    scope.updateScope(block);
                    return;
                }
                return;
            }
            AnnotatedString description = item.description;
            ImmutableList genres = item.genres;
            // An empty group with its own key keeps the group layout of the non-null path the same
            // on every pass.
            composer.startReplaceGroup(223319931);
            composer.endReplaceGroup();
            Modifier fillWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
            // Column with Border(14) in the arrangement position, the same position that takes
            // ArrangementTokens.top elsewhere, and start alignment.
            ColumnMeasurePolicy measurePolicy = RowLayoutFactory.measurePolicy(
                    new Border(14.0F, true, new ColorProvider((byte) 8)), ComposeSupport.start, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ApplyModifier.materialize(composer, fillWidth);
            // Node setup runs in a fixed order: start the node, create it only while inserting
            // (otherwise reuse it), then set the measure policy, composition locals, key hash and
            // materialized modifier before emitting children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            ComposeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeUpdater.set(NodeSetters.setCompositeKey, composer, keyHashValue);
            ComposeUpdater.updateKeyHash(composer);
            ComposeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // dirty & 0xe passes the item's change state as the first slot of DetailsPhotos, which
            // can then skip when the item is unchanged.
            DetailsPhotos(item, composer, dirty & 0xe);
            // Each branch opens a replace group with its own key, so toggling between having
            // genres and not swaps the slots cleanly.
            if (!genres.isEmpty()) {
                composer.startReplaceGroup(-1584368959);
                DetailsTagList(genres, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1584303611);
                composer.endReplaceGroup();
            }
            // A non-blank description wins. A blank one shows the loading surface when
            // item.isError is true, and otherwise shows the localized empty-description string
            // wrapped in an AnnotatedString with no span or paragraph styles.
            if (!StringUtilsKt.isBlankText(description)) {
                composer.startReplaceGroup(-1584253608);
                DetailsText(description, composer, 0);
                composer.endReplaceGroup();
            } else if (item.isError) {
                composer.startReplaceGroup(-1584151649);
                DetailsDivider(0, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1584105645);
                DetailsText(new AnnotatedString(TinderDomainComposables.toDisplayString(
                        (StringResource) CommonStrings.emptyDescription.getValue(), composer, 0), Collections.emptyList(), Collections.emptyList()), composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the column node opened above; the children emitted between startReusableNode
            // and here become its content.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        block = new DetailsSectionBlock(item, changed, (byte) 3);
        scope.updateScope(block);
    }

    /**
     * Header block: a full-width box whose column sits at the bottom start. The column holds the
     * title in onScrim color and, when present, the subtitle at 75 percent of that color's alpha.
     * DetailsScreen gives this header 0.34 of its column height.
     */
    public static final void DetailsRow(SubtitleItem item, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2039128657);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(item) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // Same skip test as DetailsPill: the body is skipped only when both arguments are same and
        // nothing forces a run.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy boxPolicy = BoxFactory.measurePolicy(ComposeSupport.topStart, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ApplyModifier.materialize(composer, fillWidth);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            // Kept in locals so the inner column node below reuses the same constructor and
            // setters.
            NodeConstructor constructor = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            ComposeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            KeySetter setCompositeKey = NodeSetters.setCompositeKey;
            ComposeUpdater.set(setCompositeKey, composer, keyHashValue);
            ComposeUpdater.updateKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeUpdater.set(setModifier, composer, boxModifier);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            BoxAlignment bottomStart = ComposeSupport.bottomStart;
            Modifier aligned = BoxAligner.INSTANCE.align(modifierCompanion, bottomStart);
            // Text block sits at the bottom start of the header with side and bottom padding
            Modifier padded = ModifierFactory.paddingWithDefaults(aligned, MediumSpacing, 0.0F, MediumSpacing, SectionSpacing, 2);
            // Inner column with Border(2) between the title and subtitle.
            ColumnMeasurePolicy columnPolicy = RowLayoutFactory.measurePolicy(
                    new Border(2.0F, true, new ColorProvider((byte) 8)), ComposeSupport.start, composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ApplyModifier.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeUpdater.set(setLocalMap, composer, columnLocalMap);
            KeyUpdater.setKeyHash(columnKeyHash, composer, setCompositeKey, composer);
            ComposeUpdater.set(setModifier, composer, columnModifier);
            String title = item.title;
            CompositionLocal typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ((TypographyStyles) composer.consume(typographyKey)).titleStyle;
            FontWeights weight = FontWeights.titleWeight;
            long textColor = ColorTokens.onScrim;
            BasicText.text(title, null, textColor, 0L, weight, 0L, null, 0L, 2, false, 3, 0, titleStyle, composer,
                    1573248, 24960, 110522);
            String subtitle = item.subtitle;
            // A blank subtitle is folded into null so one check decides. For example, a subtitle
            // of only spaces counts as absent and no second text is drawn.
            if (subtitle == null || StringUtilsKt.isBlankText(subtitle)) {
                subtitle = null;
            }
            if (subtitle == null) {
                // Empty group for the absent case. Its key differs from the present case, so the
                // two branches never share slots.
                composer.startReplaceGroup(1386642310);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1386642311);
                TextStyle bodyStyle = ((TypographyStyles) composer.consume(typographyKey)).bodyStyle;
                BasicText.text(subtitle, null, ColorTokens.copyAlpha(textColor, 0.75F), 0L, null, 0L, null, 0L, 2, false,
                        2, 0, bodyStyle, composer, 384, 24960, 110586);
                composer.endReplaceGroup();
            }
            // These two endNode calls close the inner column and then the outer box, matching the
            // two startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsRowBlock(item, modifier, changed, (byte) 17));
        }
    }

    /**
     * Column spaced by 6 with a localized label in the accent label color, above the description
     * drawn in DetailsColors.secondaryText with the body style.
     */
    public static final void DetailsText(AnnotatedString text, Composer composer, int changed) {
        composer.startRestartGroup(-451761291);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ColumnMeasurePolicy measurePolicy = RowLayoutFactory.measurePolicy(
                    new Border(6.0F, true, new ColorProvider((byte) 8)), ComposeSupport.start, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ApplyModifier.materialize(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            ComposeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeUpdater.set(NodeSetters.setCompositeKey, composer, keyHashValue);
            ComposeUpdater.updateKeyHash(composer);
            ComposeUpdater.set(NodeSetters.setModifier, composer, materialized);
            String label = TinderDomainComposables.toDisplayString(
                    (StringResource) DetailsStrings.descriptionLabel.getValue(), composer, 0);
            CompositionLocal typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle labelStyle = ((TypographyStyles) composer.consume(typographyKey)).labelStyle;
            BasicText.text(label, null, ((AccentColors) composer.consume(AccentLocals.LOCAL)).labelColor, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            TextStyle bodyStyle = ((TypographyStyles) composer.consume(typographyKey)).bodyStyle;
            // dirty & 0xe passes the text's own change state as the first slot of the annotated
            // text call.
            BasicText.annotatedText(text, null, DetailsColors.secondaryText, 0L, null, 0L, null, TitleFontSize, 0, false,
                    0, 0, null, null, bodyStyle, composer, dirty & 0xe, 48, 260090);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsTextBlock(text, changed));
        }
    }

    /**
     * Full-width surface in the card shape and loading color holding
     * DetailsSingletons.loadingContent. DetailsSection shows it for an error item with a blank
     * description.
     */
    public static final void DetailsDivider(int changed, Composer composer) {
        composer.startRestartGroup(-2045649152);
        // With no parameters, any nonzero changed value makes it run, while changed 0 lets it
        // skip.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            // 12582918 is 6 plus 0xC00000, marking the first argument and the content lambda as
            // static. The final 120 lets the fourth to seventh arguments take their defaults.
            Surfaces.surface(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F),
                    ((ShapeSet) composer.consume(ShapeLocals.LOCAL)).cardShape,
                    ((Palette) composer.consume(PaletteLocals.LOCAL)).loadingColor, 0L, 0.0F, 0.0F, null,
                    DetailsSingletons.loadingContent, composer, 12582918, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsDividerBlock(changed, (byte) 29));
        }
    }

    /**
     * Flow row of label chips for an item, spaced by 6 in both directions, with
     * DetailsLabelsContent building the chips from the item. The item is dereferenced, so it must
     * be non-null; DetailsSection calls this only after its null check.
     */
    public static final void DetailsPhotos(TinderCardDetailsItem item, Composer composer, int changed) {
        composer.startRestartGroup(2140938538);
        int dirty = (composer.changed(item) ? 4 : 2) | changed;
        ScopeUpdateScope scope;
        DetailsSectionBlock block;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Nothing to show when both texts are blank and the count is not positive
            if (StringUtilsKt.isBlankText(item.author) && StringUtilsKt.isBlankText(item.status) && item.chaptersCount <= 0) {
                // Returning early emits no node, so the section's column gets no empty row. The
                // restart group is closed first and the block registered, so later changes to the
                // item are still seen.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    block = new DetailsSectionBlock(item, changed, (byte) 0);
                    scope.updateScope(block);
                    return;
                }
                return;
            }
            // 1573302 marks the modifier, both spacings and the content lambda as static. The
            // final 56 sets bits 3 to 5, so the null and the two zero arguments take the flow
            // row's defaults.
            FlowLayouts.flowRow(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F),
                    new Border(6.0F, true, new ColorProvider((byte) 8)), new Border(6.0F, true, new ColorProvider((byte) 8)),
                    null, 0, 0, ComposableLambdaFactory.lambda(-1314222321, new DetailsLabelsContent(item), composer),
                    composer, 1573302, 56);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        block = new DetailsSectionBlock(item, changed, (byte) 1);
        scope.updateScope(block);
    }

    /**
     * Bottom sheet of the details view: a column clipped to TopRoundedShape on the surface color.
     * It holds a drag handle on top and a weighted box below that scrolls the animated body and
     * shows indicators at its top and bottom edges. A remembered DetailsBodyState, built from the
     * scroll state, onToggle and the newest drag callbacks, is passed to nestedScroll on the
     * column.
     */
    public static final void DetailsBody(TinderCardDetailsItem item, boolean expanded, Supplier onToggle,
            ObjectFunction onDrag, Supplier onDragStopped, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-515166786);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDrag) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDragStopped) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        // 0x12493 holds bit 0 and the low bit of all six slots. 74898 is 2 + 16 + 128 + 1024 +
        // 8192 + 65536, so the body is skipped only when every argument reports same and nothing
        // forces a run.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            ScrollState scrollState = ScrollSupport.rememberState(composer);
            int shifted = dirty >> 3;
            // rememberUpdated keeps the newest drag callbacks in State objects, so the remembered
            // DetailsBodyState can read them without being rebuilt when the lambdas change.
            State onDragState = ModifierFactory.rememberUpdated(onDrag, composer);
            State onDragStoppedState = ModifierFactory.rememberUpdated(onDragStopped, composer);
            boolean scrollChanged = composer.changed(scrollState);
            // Remembered values are read in slot order: this one, then the tap handler, the
            // transition block and the two indicator suppliers. Reordering, adding or dropping any
            // of these calls shifts every later slot.
            Object remembered = composer.rememberedValue();
            Object empty = RememberMarkers.EMPTY;
            // The state object is built on first composition, when the slot still holds the EMPTY
            // marker, and rebuilt only when the scroll state instance changes.
            if (scrollChanged || remembered == empty) {
                remembered = new DetailsBodyState(scrollState, onToggle, onDragState, onDragStoppedState);
                composer.updateRememberedValue(remembered);
            }
            DetailsBodyState bodyState = (DetailsBodyState) remembered;
            Modifier sheetModifier = DrawModifiers.background(
                    DrawModifiers.clip(NestedScrollModifiers.nestedScroll(SizeModifiers.fillMaxWidth(modifier, 1.0F), bodyState, null),
                            TopRoundedShape),
                    ((Palette) composer.consume(PaletteLocals.LOCAL)).surfaceColor, BasicShapes.rectangle);
            ColumnMeasurePolicy columnPolicy = RowLayoutFactory.measurePolicy(ArrangementTokens.top, ComposeSupport.start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ApplyModifier.materialize(composer, sheetModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor constructor = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            ComposeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            KeySetter setCompositeKey = NodeSetters.setCompositeKey;
            ComposeUpdater.set(setCompositeKey, composer, keyHashValue);
            ComposeUpdater.updateKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeUpdater.set(setModifier, composer, columnModifier);
            // dirty >> 9 & 0x7e moves the onDrag slot (bits 10 to 12) to bits 1 to 3 and the
            // onDragStopped slot (bits 13 to 15) to bits 4 to 6. Those are the first two slots of
            // DetailsLabelRow.
            DetailsLabelRow(onDrag, onDragStopped, null, composer, dirty >> 9 & 0x7e);
            // Weight 1 with fill lets the scrolling box take all the height left below the handle.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            BoxAlignment topStart = ComposeSupport.topStart;
            MeasurePolicy boxPolicy = BoxFactory.measurePolicy(topStart, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ApplyModifier.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            ComposeUpdater.set(setLocalMap, composer, boxLocalMap);
            KeyUpdater.setKeyHash(boxKeyHash, composer, setCompositeKey, composer);
            ComposeUpdater.set(setModifier, composer, boxModifier);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillSize = SizeModifiers.fillMaxSize(modifierCompanion, 1.0F);
            float bottomPadding = ContentPadding;
            Modifier scrollable = ScrollSupport.verticalScroll(
                    ModifierFactory.paddingWithDefaults(fillSize, 0.0F, 0.0F, 0.0F, bottomPadding, 7), scrollState);
            // (dirty & 0x380) == 256 is true only when the onToggle slot reports different. The
            // tap handler is rebuilt then, or on first composition.
            boolean toggleChanged = (dirty & 0x380) == 256;
            Object rememberedGesture = composer.rememberedValue();
            if (toggleChanged || rememberedGesture == empty) {
                rememberedGesture = new TapCallback(onToggle, (byte) 25);
                composer.updateRememberedValue(rememberedGesture);
            }
            Modifier bodyModifier = ModifierFactory.paddingSymmetric(
                    GestureModifiers.withGesture(scrollable, (ObjectFunction) rememberedGesture), MediumSpacing, 8.0F);
            Boolean target = expanded;
            Object rememberedTransition = composer.rememberedValue();
            // The transition block takes no arguments, so it is created once and kept for the life
            // of this slot.
            if (rememberedTransition == empty) {
                rememberedTransition = new BodyTransitionBlock((byte) 16);
                composer.updateRememberedValue(rememberedTransition);
            }
            // shifted & 0xe is the expanded slot (bits 4 to 6 of dirty, moved down by 3), passed
            // as the state of the animated target. The content for each target comes from
            // DetailsBodyBlock built around the item.
            DetailsButtons.animatedContent(target, bodyModifier, (ObjectFunction) rememberedTransition, null, "tinderDetailsBody",
                    null, ComposableLambdaFactory.lambda(1398996925, new DetailsBodyBlock(item, (byte) 0), composer),
                    composer, shifted & 0xe | 0x186180, 40);
            BoxAligner boxAligner = BoxAligner.INSTANCE;
            Modifier topAligned = boxAligner.align(modifierCompanion, topStart);
            // Each indicator reads the scroll state through its own remembered supplier, rebuilt
            // only when the scroll state instance changes; the byte tags 23 and 24 are what set
            // the two blocks apart.
            boolean scrollChangedTop = composer.changed(scrollState);
            Object rememberedTop = composer.rememberedValue();
            if (scrollChangedTop || rememberedTop == empty) {
                rememberedTop = new ScrollIndicatorBlock(scrollState, (byte) 23);
                composer.updateRememberedValue(rememberedTop);
            }
            EdgeIndicators.indicator(0, 0, (Supplier) rememberedTop, composer, topAligned);
            // Lifted by ContentPadding, the same bottom padding the scrolled content gets.
            Modifier bottomAligned = ModifierFactory.paddingWithDefaults(
                    boxAligner.align(modifierCompanion, ComposeSupport.bottomStart), 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            boolean scrollChangedBottom = composer.changed(scrollState);
            Object rememberedBottom = composer.rememberedValue();
            if (scrollChangedBottom || rememberedBottom == empty) {
                rememberedBottom = new ScrollIndicatorBlock(scrollState, (byte) 24);
                composer.updateRememberedValue(rememberedBottom);
            }
            EdgeIndicators.indicator(0, 0, (Supplier) rememberedBottom, composer, bottomAligned);
            // Closes the weighted box and then the sheet column, in reverse order of opening.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsBodyBlockOuter(item, expanded, onToggle, onDrag, onDragStopped, modifier, changed, (byte) 7));
        }
    }

    /**
     * Shimmering skeleton of a details section: two rows of placeholder chips, 104 and 88 wide and
     * then 64, 84 and 72, above a column of five bars. The first bar is 35 percent wide and 14
     * high, and the rest are 95, 90, 92 and 60 percent wide at the default height of 12. The outer
     * column is spaced by 14 and the bars by 10.
     */
    public static final void DetailsStats(int changed, Composer composer) {
        composer.startRestartGroup(-32421005);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier shimmering = Placeholders.shimmer(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), composer, 1);
            Border spacing = new Border(14.0F, true, new ColorProvider((byte) 8));
            HorizontalAlignment start = ComposeSupport.start;
            ColumnMeasurePolicy measurePolicy = RowLayoutFactory.measurePolicy(spacing, start, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ApplyModifier.materialize(composer, shimmering);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor constructor = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeUpdater.set(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            ComposeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            KeySetter setCompositeKey = NodeSetters.setCompositeKey;
            ComposeUpdater.set(setCompositeKey, composer, keyHashValue);
            ComposeUpdater.updateKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeUpdater.set(setModifier, composer, materialized);
            // changed 6 marks the list as static, so DetailsChipList can skip on later passes even
            // though a new list object is built each time this function runs.
            DetailsChipList(ModifierFactory.listOf(new SizeItem[]{new SizeItem(104.0F), new SizeItem(88.0F)}), composer, 6);
            DetailsChipList(ModifierFactory.listOf(new SizeItem[]{new SizeItem(64.0F), new SizeItem(84.0F), new SizeItem(72.0F)}),
                    composer, 6);
            ColumnMeasurePolicy barsPolicy = RowLayoutFactory.measurePolicy(
                    new Border(10.0F, true, new ColorProvider((byte) 8)), start, composer, 6);
            int barsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap barsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier barsModifier = ApplyModifier.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, barsPolicy);
            ComposeUpdater.set(setLocalMap, composer, barsLocalMap);
            KeyUpdater.setKeyHash(barsKeyHash, composer, setCompositeKey, composer);
            ComposeUpdater.set(setModifier, composer, barsModifier);
            // 54 marks both arguments static. The other bars pass 6 with defaults bit 2, so
            // DetailsSpacer marks their height slot static and uses a height of 12.
            DetailsSpacer(0.35F, 14.0F, composer, 54, 0);
            DetailsSpacer(0.95F, 0.0F, composer, 6, 2);
            DetailsSpacer(0.9F, 0.0F, composer, 6, 2);
            DetailsSpacer(0.92F, 0.0F, composer, 6, 2);
            DetailsSpacer(0.6F, 0.0F, composer, 6, 2);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsStatsBlock(changed, (byte) 0));
        }
    }

    /**
     * Drag handle at the top of the sheet: a full-width area that is draggable vertically, using a
     * draggable state remembered from onDrag and a remembered stop handler made from
     * onDragStopped. A 32 by 4 circle-clipped bar sits centered at the top of the area, in the
     * handle color at 40 percent alpha.
     */
    public static final void DetailsLabelRow(ObjectFunction onDrag, Supplier onDragStopped, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(927149544);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDrag) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 0x180 marks the third slot, the modifier, as static whatever the caller passed, so it
        // never triggers a run. The executing branch builds from Modifier.Companion.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onDragStopped) ? 32 : 16) : dirty) | 0x180;
        Modifier resultModifier;
        // 0x93 keeps bit 0 and the low bit of the three slots. It equals 146 (2 + 16 + 128) when
        // both callbacks are same and nothing forces a run.
        if (composer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            DraggableState dragState = DragSupport.rememberState(onDrag, composer, dirtyAll & 0xe);
            resultModifier = Modifier.Companion;
            Modifier fillWidth = SizeModifiers.fillMaxWidth(resultModifier, 1.0F);
            // (dirtyAll & 0x70) == 32 is true only when onDragStopped reports different, so the
            // stop handler is rebuilt then or on first composition.
            boolean stopChanged = (dirtyAll & 0x70) == 32;
            Object remembered = composer.rememberedValue();
            if (stopChanged || remembered == RememberMarkers.EMPTY) {
                remembered = new ModifierBlock((byte) 5, null, onDragStopped);
                composer.updateRememberedValue(remembered);
            }
            DragStopHandler stopHandler = (DragStopHandler) remembered;
            // Vertically draggable area around the handle
            Modifier handleArea = ModifierFactory.paddingSymmetricWithDefaults(
                    DragSupport.draggable(fillWidth, dragState, Orientation.Vertical, false, null, false, null, stopHandler,
                            false, 188),
                    0.0F, TinySpacing, 1);
            MeasurePolicy measurePolicy = BoxFactory.measurePolicy(ComposeSupport.topCenter, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ApplyModifier.materialize(composer, handleArea);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            ComposeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeUpdater.set(NodeSetters.setCompositeKey, composer, keyHashValue);
            ComposeUpdater.updateKeyHash(composer);
            ComposeUpdater.set(NodeSetters.setModifier, composer, materialized);
            BoxFactory.emptyBox(DrawModifiers.background(
                    DrawModifiers.clip(SizeModifiers.size(resultModifier, ItemSize, SmallSpacing), DetailsShapes.circle),
                    ColorTokens.copyAlpha(((Palette) composer.consume(PaletteLocals.LOCAL)).handleColor, 0.4F),
                    BasicShapes.rectangle), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // When skipped, the caller's modifier is kept so the restart block re-runs with it.
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsLabelRowBlock(onDrag, onDragStopped, resultModifier, changed));
        }
    }

    /**
     * One labelled chip: LabelChips.chip shows the icon and text in the given color, while the
     * semantics description puts the label in front of the text when a label is given. Bit 8 of
     * defaults means no color was passed, and DetailsColors.secondaryText is used instead.
     */
    public static final void DetailsLabel(DrawableResource icon, String text, String label, long color, Composer composer, int changed,
            int defaults) {
        String description = text;
        composer.startRestartGroup(254714552);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(text) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        int colorBits;
        // With the color defaulted, its slot is set to same (1024) without a comparison. Otherwise
        // a changed color gives 2048.
        if ((defaults & 8) == 0 && composer.changed(color)) {
            colorBits = 2048;
        } else {
            colorBits = 1024;
        }
        int dirtyAll = dirty | colorBits;
        // 0x493 against 1170 (2 + 16 + 128 + 1024): the body runs unless all four slots are same
        // and nothing forces it.
        if (composer.shouldExecute((dirtyAll & 0x493) != 1170, dirtyAll & 1)) {
            composer.startDefaults();
            // On a forced re-run whose defaults are still valid, the default value is not computed
            // again and the color argument in hand is used.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // Clearing 0x1c00 sets the color slot to uncertain, so the chip compares the
                    // color itself.
                    dirtyAll &= ~0x1c00;
                }
            } else if ((defaults & 8) != 0) {
                color = DetailsColors.secondaryText;
                dirtyAll &= ~0x1c00;
            }
            composer.endDefaults();
            // The accessibility description carries the label in front of the text
            if (label != null) {
                // Example: label "Status" with text "Ongoing" gives "Status: Ongoing"; a null
                // label leaves the text as the description.
                description = label + ": " + text;
            }
            boolean descriptionChanged = composer.changed(description);
            Object remembered = composer.rememberedValue();
            // The semantics block is rebuilt only when the description string differs or on first
            // composition.
            if (descriptionChanged || remembered == RememberMarkers.EMPTY) {
                remembered = new LabelSemanticsBlock(description, (byte) 2);
                composer.updateRememberedValue(remembered);
            }
            ObjectFunction semanticsBlock = (ObjectFunction) remembered;
            // The mask moves the text, color and icon slots of dirtyAll into the chip's own slot
            // positions, so an unchanged chip can skip.
            LabelChips.chip(SemanticsModifiers.semantics(Modifier.Companion, semanticsBlock), text, null, color, 0L,
                    icon, null, null, null, 0, Dimens2.standard, false, composer,
                    dirtyAll & 0x70 | dirtyAll << 3 & 0xe000 | dirtyAll << 18 & 0x380000, 0, 6060);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsLabelBlock(icon, text, label, color, changed, defaults));
        }
    }

    /**
     * Title and optional subtitle in a column spaced by 2, like the header in DetailsRow but
     * without the box or bottom-start placement. The title uses the palette content color and the
     * subtitle uses secondaryText.
     */
    public static final void DetailsSubtitle(SubtitleItem item, Composer composer, int changed) {
        composer.startRestartGroup(298958518);
        int dirty = changed | (composer.changed(item) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ColumnMeasurePolicy measurePolicy = RowLayoutFactory.measurePolicy(
                    new Border(2.0F, true, new ColorProvider((byte) 8)), ComposeSupport.start, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ApplyModifier.materialize(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            ComposeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeUpdater.set(NodeSetters.setCompositeKey, composer, keyHashValue);
            ComposeUpdater.updateKeyHash(composer);
            ComposeUpdater.set(NodeSetters.setModifier, composer, materialized);
            String title = item.title;
            CompositionLocal typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ((TypographyStyles) composer.consume(typographyKey)).titleStyle;
            FontWeights weight = FontWeights.titleWeight;
            BasicText.text(title, null, ((Palette) composer.consume(PaletteLocals.LOCAL)).contentColor, 0L, weight, 0L, null,
                    0L, 2, false, 3, 0, titleStyle, composer, 1572864, 24960, 110522);
            String subtitle = item.subtitle;
            // Blank subtitles count as absent, so only the title is drawn.
            if (subtitle == null || StringUtilsKt.isBlankText(subtitle)) {
                subtitle = null;
            }
            if (subtitle == null) {
                composer.startReplaceGroup(1529100668);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1529100669);
                TextStyle bodyStyle = ((TypographyStyles) composer.consume(typographyKey)).bodyStyle;
                BasicText.text(subtitle, null, DetailsColors.secondaryText, 0L, null, 0L, null, 0L, 2, false, 2, 0, bodyStyle,
                        composer, 0, 24960, 110586);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsTagListBlock(item, changed, (byte) 23));
        }
    }

    /**
     * Placeholder bar filling widthFraction of the available width at the given height, clipped to
     * the shape set's bar shape. Bit 2 of defaults means height was not passed: its slot is marked
     * static (0x30) and height becomes 12.
     */
    public static final void DetailsSpacer(float widthFraction, float height, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1829040920);
        int heightDefault = defaults & 2;
        int dirty;
        // widthFraction is never compared; its slot comes only from the caller's changed bits.
        if (heightDefault != 0) {
            dirty = changed | 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty = (composer.changed(height) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // Example: changed 6 with defaults 2 gives dirty 0x36, and 0x36 & 0x13 = 18, so the bar is
        // skipped unless a run is forced.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (heightDefault != 0) {
                height = 12.0F;
            }
            Placeholders.placeholderBox(DrawModifiers.clip(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier.Companion, widthFraction), height),
                    ((ShapeSet) composer.consume(ShapeLocals.LOCAL)).barShape), DetailsColors.placeholder, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsSpacerBlock(widthFraction, height, changed, defaults));
        }
    }

    /**
     * Row of placeholder chips, centered vertically and spaced by 6, one for each SizeItem. Each
     * chip is as wide as the item's value, as high as Dimens2.standard and clipped to SmallShape.
     * An empty list gives an empty row.
     */
    public static final void DetailsChipList(SizeList widths, Composer composer, int changed) {
        composer.startRestartGroup(1716103504);
        // The list itself is not compared, so whether to run depends only on the changed bits from
        // the caller.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            RowMeasurePolicy measurePolicy = ChipHelper.measurePolicy(
                    new Border(6.0F, true, new ColorProvider((byte) 8)), ComposeSupport.centerVertically, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier materialized = ApplyModifier.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            ComposeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeUpdater.set(NodeSetters.setCompositeKey, composer, keyHashValue);
            ComposeUpdater.updateKeyHash(composer);
            ComposeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // The loop sits in a replace group because the number of chips can differ between
            // passes.
            composer.startReplaceGroup(-247995671);
            Iterator iterator = widths.listIterator(0);
            while (iterator.hasNext()) {
                Placeholders.placeholderBox(DrawModifiers.clip(
                        SizeModifiers.size(modifierCompanion, ((SizeItem) iterator.next()).value, Dimens2.standard.height),
                        SmallShape), DetailsColors.placeholder, composer, 0, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsTagListBlock(widths, changed, (byte) 22));
        }
    }

    /**
     * Full details screen: a box clipped to screenShape that toggles on tap and paints a vertical
     * scrim gradient. The box holds a column split 0.34 to 0.66 between the DetailsRow header and
     * the DetailsBody sheet, with the DetailsPill close button laid over the top end.
     */
    public static final void DetailsScreen(SubtitleItem item, TinderCardDetailsItem details, boolean expanded,
            Supplier onToggle, ObjectFunction onDrag, Supplier onDragStopped, Supplier onClose, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(-854147190);
        // Every argument is compared here regardless of the caller's bits, and 0xc00000 marks the
        // eighth slot, the modifier, as static.
        int dirty = 0xc00000 | (changed | (composer.changed(item) ? 4 : 2) | (composer.changed(details) ? 32 : 16)
                | (composer.changed(expanded) ? 256 : 128)
                | (composer.changedInstance(onToggle) ? 2048 : 1024) | (composer.changedInstance(onDrag) ? 16384 : 8192)
                | (composer.changedInstance(onDragStopped) ? 131072 : 65536)
                | (composer.changedInstance(onClose) ? 1048576 : 524288));
        Modifier resultModifier;
        // 0x492493 holds bit 0 and the low bit of all eight slots. 4793490 is 0x492492, so the
        // screen is skipped only when all seven compared arguments are same and nothing forces a
        // run.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            resultModifier = Modifier.Companion;
            Modifier fillSize = SizeModifiers.fillMaxSize(resultModifier, 1.0F);
            // True only when the onToggle slot (bits 10 to 12) reports different, so the tap
            // handler is rebuilt then or on first composition.
            boolean toggleChanged = (dirty & 0x1c00) == 2048;
            Object remembered = composer.rememberedValue();
            if (toggleChanged || remembered == RememberMarkers.EMPTY) {
                remembered = new TapCallback(onToggle, (byte) 24);
                composer.updateRememberedValue(remembered);
            }
            Modifier clipped = DrawModifiers.clip(GestureModifiers.withGesture(fillSize, (ObjectFunction) remembered),
                    DetailsShapes.screenShape);
            // Scrim gradient stops from the top to the bottom of the screen
            StatValue[] stops = new StatValue[4];
            long scrim = ColorTokens.scrim;
            // Alpha starts at 0.45 at the top, dips to 0.2 at 0.136 and reaches 0.85 at 0.34, the
            // same fraction as the header weight out of a total weight of 1.0. It then stays at
            // 0.85 to the bottom.
            stops[0] = new StatValue(0.0F, new ColorTokens(ColorTokens.copyAlpha(scrim, 0.45F)));
            stops[1] = new StatValue(0.136F, new ColorTokens(ColorTokens.copyAlpha(scrim, 0.2F)));
            stops[2] = new StatValue(0.34F, new ColorTokens(ColorTokens.copyAlpha(scrim, 0.85F)));
            stops[3] = new StatValue(1.0F, new ColorTokens(ColorTokens.copyAlpha(scrim, 0.85F)));
            Modifier gradient = DrawModifiers.backgroundBrush(clipped, ComposeSupport.verticalGradient(stops, 0.0F, 0.0F, 14));
            MeasurePolicy boxPolicy = BoxFactory.measurePolicy(ComposeSupport.topStart, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ApplyModifier.materialize(composer, gradient);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor constructor = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            ComposeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            KeySetter setCompositeKey = NodeSetters.setCompositeKey;
            ComposeUpdater.set(setCompositeKey, composer, keyHashValue);
            ComposeUpdater.updateKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeUpdater.set(setModifier, composer, boxModifier);
            Modifier fillColumn = SizeModifiers.fillMaxSize(resultModifier, 1.0F);
            ColumnMeasurePolicy columnPolicy = RowLayoutFactory.measurePolicy(ArrangementTokens.top, ComposeSupport.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ApplyModifier.materialize(composer, fillColumn);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeUpdater.set(setLocalMap, composer, columnLocalMap);
            KeyUpdater.setKeyHash(columnKeyHash, composer, setCompositeKey, composer);
            ComposeUpdater.set(setModifier, composer, columnModifier);
            float headerWeight = 0.34F;
            // A weight must be positive and is capped at Float.MAX_VALUE. With the constant 0.34
            // the check passes and no cap applies.
            if (!(0.34F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // dirty & 0xe gives the header the item's change state. Its modifier slot is left at
            // 0, so the new weight modifier is compared.
            DetailsRow(item, new LayoutWeightElement(0.34F > Float.MAX_VALUE ? Float.MAX_VALUE : headerWeight, true), composer,
                    dirty & 0xe);
            float bodyWeight = 0.66F;
            if (!(0.66F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // dirty >> 3 & 0xfffe shifts details, expanded, onToggle, onDrag and onDragStopped
            // from slots 1 to 5 into slots 0 to 4 of DetailsBody. It also clears bit 0 and the
            // modifier slot.
            DetailsBody(details, expanded, onToggle, onDrag, onDragStopped,
                    new LayoutWeightElement(0.66F > Float.MAX_VALUE ? Float.MAX_VALUE : bodyWeight, true), composer,
                    dirty >> 3 & 0xfffe);
            // Ends the column before the pill, so the pill is a later child of the box and is
            // drawn over the column at the top end.
            composer.endNode();
            BoxAlignment topEnd = ComposeSupport.topEnd;
            // dirty >> 18 & 0xe moves the onClose slot (bits 19 to 21) into DetailsPill's first
            // slot.
            DetailsPill(onClose, ModifierFactory.paddingAll(BoxAligner.INSTANCE.align(resultModifier, topEnd), 4.0F), composer,
                    dirty >> 18 & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // When skipped, the caller's modifier is carried into the restart block.
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsScreenBlock(item, details, expanded, onToggle, onDrag, onDragStopped, onClose,
                    resultModifier, changed));
        }
    }

    /**
     * Wraps genre tags in a full-width flow row spaced by 5 across and down, with
     * DetailsTagsContent building the content from the list. DetailsSection calls it only for a
     * non-empty list.
     */
    public static final void DetailsTagList(ImmutableList tags, Composer composer, int changed) {
        composer.startRestartGroup(-410021712);
        int dirty = (composer.changed(tags) ? 4 : 2) | changed;
        // Same single-slot test as DetailsText: skipped when the tags list reports same and
        // nothing forces a run.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            FlowLayouts.flowRow(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F),
                    new Border(5.0F, true, new ColorProvider((byte) 8)), new Border(5.0F, true, new ColorProvider((byte) 8)),
                    null, 0, 0, ComposableLambdaFactory.lambda(429784725, new DetailsTagsContent(tags), composer),
                    composer, 1573302, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsTagListBlock(tags, changed, (byte) 21));
        }
    }

    /**
     * Draws the details inside a surface with LargeShape and the palette surface color. Its
     * content lambda gets a scroll state remembered here, together with the item, details and
     * expanded flag.
     */
    public static final void DetailsSurface(SubtitleItem item, TinderCardDetailsItem details, boolean expanded,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(316110199);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(details) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(expanded) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 against 1170: skipped only when item, details, expanded and modifier are all same
        // and nothing forces a run.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ScrollState scrollState = ScrollSupport.rememberState(composer);
            long surfaceColor = ((Palette) composer.consume(PaletteLocals.LOCAL)).surfaceColor;
            ComposableLambda content = ComposableLambdaFactory.lambda(-1648058372,
                    new SurfaceContent(scrollState, item, expanded, details), composer);
            // dirty >> 9 & 0xe moves the modifier slot (bits 10 to 12) into the surface's first
            // slot. 0xc00030 marks the shape and the content lambda, the second and eighth
            // arguments, as static.
            Surfaces.surface(modifier, LargeShape, surfaceColor, 0L, 0.0F, 0.0F, null, content, composer,
                    dirty >> 9 & 0xe | 0xc00030, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DetailsSurfaceBlock(item, details, expanded, modifier, changed, (byte) 4));
        }
    }
}
