/*
 * Compose UI for a paged thumbnail grid. drawLabeledContent wraps its content in a composable
 * lambda and hands it to drawContainer. drawContainer remembers pager state for the index and lays
 * out a full-width column holding a weighted box with a vertical grid and a bottom page indicator,
 * both padded above the system bars. drawStatus draws one tile: a clickable rounded box with a
 * formatted description that shows drawIndicator while loading, loadAsyncImage for a source or an
 * error icon when failed, plus a circular index badge. loadAsyncImage keeps a spinner over the
 * image until a remembered flag turns true.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import android.content.Context;

import java.util.WeakHashMap;

public abstract class ProgressIndicatorKt {
    /**
     * Packed ARGB value turned into a color. It fills the tile and unselected-badge backgrounds
     * and is passed to the error icon.
     */
    public static final long ContainerColor = ColorConversions.fromArgb(4280821800L);
    public static final Padding ContentPadding = new Padding(8.0F, 8.0F, 8.0F, 8.0F);
    public static final float SmallStroke = 4.0F;
    public static final float TinyGap = 2.0F;
    public static final TextStyleParam RoundedShape = ShapeDefaults.rounded(16.0F);
    public static final float LargeSize = 36.0F;
    public static final float MediumSize = 8.0F;
    public static final TextTransformer DefaultSpec = new TextTransformer((byte) 9);

    /**
     * A null progress draws the indeterminate indicator; any other value draws a determinate one
     * that reads progress through a remembered lambda.
     */
    public static final void drawIndicator(final Float progress, final long color, Composer composer, final int changed) {
        composer.startRestartGroup(-1063157517);
        BoxScopeImpl companion = BoxScopeImpl.INSTANCE;
        int changed2;
        // The first mask slot tracks the BoxScopeImpl receiver used for alignment, not progress.
        // Progress sits at 16 or 32 and color at 128 or 256.
        if ((changed & 6) == 0) {
            changed2 = (composer.changed(companion) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) changed2 |= composer.changed(progress) ? 32 : 16;
        if ((changed & 384) == 0) changed2 |= composer.changed(color) ? 256 : 128;
        if (composer.shouldExecute((changed2 & 147) != 146, changed2 & 1)) {
            Modifier.Companion companion2 = Modifier.Companion;
            AlignmentBias companion3 = Alignment3.center;
            Modifier modifier = companion.align(companion2, companion3);
            if (progress == null) {
                // Distinct replace-group keys for the two branches mean that switching between
                // null and non-null progress replaces the subtree instead of reusing its slots.
                composer.startReplaceGroup(-1436608958);
                // changed2 >> 3 & 112 moves the color slot from bits 7-9 to bits 4-6, the second
                // argument of indeterminate; for example, 256 becomes 32.
                ProgressIndicators.indeterminate(modifier, color, 0.0F, 0L, 0, 0.0F, composer, changed2 >> 3 & 112, 60);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1436525847);
                // A progress slot of 32 means the value changed, so the lambda is rebuilt around
                // the new Float; otherwise the remembered one is reused.
                boolean invalidate = (changed2 & 112) == 32;
                Object rememberedValue = composer.rememberedValue();
                if (invalidate || rememberedValue == ComposerEmpty.EMPTY) {
                    rememberedValue = new ProgressLambda(progress, (byte) 10);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Color is the third argument here too, so its slot passes through unchanged under
                // mask 896.
                ProgressIndicators.determinate((ValueProvider) rememberedValue, modifier, color, 0.0F, 0L, 0, 0.0F, composer, changed2 & 896, 120);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndicatorRecomposeLambda(progress, color, changed);
        }
    }

    public static final void drawStatus(final ThumbnailState status, final int index, final boolean isSelected, final ValueProvider onClick, final ValueProvider onLongClick, Modifier modifier, Composer composer, final int changed, final int changed1) {
        AlignmentBias center = Alignment3.center;
        status.getClass();
        onClick.getClass();
        onLongClick.getClass();
        composer.startRestartGroup(-141859004);
        // Slots are status 2/4, index 16/32, isSelected 128/256, onClick 1024/2048, onLongClick
        // 8192/16384 and modifier 65536/131072. The two lambdas are compared by instance.
        int changed2 = (composer.changed(status) ? 4 : 2) | changed | (composer.changed(index) ? 32 : 16) | (composer.changed(isSelected) ? 256 : 128);
        if ((changed & 3072) == 0) changed2 |= composer.changedInstance(onClick) ? 2048 : 1024;
        if ((changed & 24576) == 0) changed2 |= composer.changedInstance(onLongClick) ? 16384 : 8192;
        // Bit 32 of changed1 means modifier was not supplied. Its slot is then marked static with
        // 196608, and the body uses Modifier.Companion instead.
        int local = changed1 & 32;
        int changed6;
        Modifier modifier2;
        if (local != 0) {
            changed6 = changed2 | 196608;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            changed6 = changed2 | (composer.changed(modifier) ? 131072 : 65536);
        }
        // 74899 is bit 0 plus the low bit of each of the six slots (1+2+16+128+1024+8192+65536).
        // It equals 74898 only when every slot reads unchanged.
        boolean sLE = (changed6 & 74899) != 74898;
        if (composer.shouldExecute(sLE, changed6 & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (local != 0) {
                modifier2 = companion;
            }
            long accentColor = Colors.accent.color;
            StringResource resource = (StringResource) StringResources.indexDescription.getValue();
            Object[] args = new Object[]{index};
            // The formatted description depends on index, and the semantics lambda holding it is
            // rebuilt only when the resulting string changes.
            String info = Resources2.formatString(resource, args, composer);
            // Modifier order matters here: outer padding, clip to the rounded shape, container
            // background, then clickable. As a result, the click area excludes the outer padding.
            Modifier baseModifier = ComposeHelper.wrapModifier(ModifierFactory.padding(modifier2, ProgressIndicatorKt.SmallStroke));
            TextStyleParam shape = ProgressIndicatorKt.RoundedShape;
            Modifier shaped = ModifierDrawing.clip(baseModifier, shape);
            ShapeSpec border = IconButtonHelper.rectangle;
            long containerColor = ProgressIndicatorKt.ContainerColor;
            Modifier clickable = Resources2.clickable(ModifierDrawing.background(shaped, containerColor, border), false, null, new SemanticRole(0), onClick, 11);
            boolean invalidate = composer.changed(info);
            Object value = composer.rememberedValue();
            if (invalidate || value == ComposerEmpty.EMPTY) {
                value = new ContentDescriptionLambda(info, (byte) 23);
                composer.updateRememberedValue(value);
            }
            // Semantics attach to the clickable chain. An inner TinyGap padding and a second clip
            // with the same shape then frame the overlay background that the children draw on.
            Modifier pinLabel = ModifierDrawing.background(ModifierDrawing.clip(ModifierFactory.padding(SemanticsModifiers.semantics(clickable, (ObjectFunction) value), ProgressIndicatorKt.TinyGap), shape), ColorTokens.overlay, border);
            BoxAlignment container = BoxLayouts.measurePolicy(Alignment3.topStart, false);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rootContext = composer.getCurrentCompositionLocalMap();
            Modifier mergedPinModifier = ApplyModifier.materialize(composer, pinLabel);
            ComposeNodeFactoryHolder.companion.getClass();
            // The outer tile box node is created on first composition and reused afterwards. It
            // stays open until the last endNode, so the content and the badge become its children.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            ComposeFunction factory = LayoutNodeFactories.constructor;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterKey policySetter = ComposeNodeUpdateKeys.setMeasurePolicy;
            ComposeUpdater.set(policySetter, composer, container);
            SetterKey contextSetter = ComposeNodeUpdateKeys.setLocalMap;
            ComposeUpdater.set(contextSetter, composer, rootContext);
            Integer hashInt = hash;
            SetterKeyB hashSetter = ComposeNodeUpdateKeys.setCompositeKeyHash;
            ComposeUpdater.set(hashSetter, composer, hashInt);
            ComposeUpdater.updateKeyHash(composer);
            SetterKey modifierSetter = ComposeNodeUpdateKeys.setModifier;
            ComposeUpdater.set(modifierSetter, composer, mergedPinModifier);

            boolean isLoading = status instanceof ThumbnailLoading;
            float largeSize = ProgressIndicatorKt.LargeSize;
            BoxScopeImpl slotScope = BoxScopeImpl.INSTANCE;
            if (isLoading) {
                composer.startReplaceGroup(-922742950);
                // 6 marks drawIndicator's BoxScope slot as static, which leaves the progress and
                // color slots for it to compare.
                drawIndicator(((ThumbnailLoading) status).progress, accentColor, composer, 6);
                composer.endReplaceGroup();
            } else if (status instanceof ThumbnailSource) {
                composer.startReplaceGroup(-922739947);
                ThumbnailSource asyncState = (ThumbnailSource) status;
                // changed6 & 14 keeps the status slot for load. changed6 >> 6 & 896 moves the
                // onLongClick slot from bits 13-15 to bits 7-9, the onLoading argument; for
                // example, 16384 becomes 256.
                loadAsyncImage(asyncState, accentColor, onLongClick, composer, changed6 & 14 | changed6 >> 6 & 896);
                composer.endReplaceGroup();
            } else {
                // States other than loading and source must equal ThumbnailFailed.INSTANCE;
                // anything else raises the exception built by HashUtil.invalidState.
                if (!status.equals(ThumbnailFailed.INSTANCE)) {
                    throw HashUtil.invalidState(-922743898, composer, false);
                }
                composer.startReplaceGroup(1460016485);
                // The failed state shows the error icon at LargeSize, centered in the tile and
                // given ContainerColor.
                IconComposables.icon(PainterFactory.painterOf((DrawableResource) TextStyles.errorIcon.getValue(), composer, 0), null, SizeModifiers.size(slotScope.align(companion, center), largeSize), containerColor, composer, 3128, 0);
                composer.endReplaceGroup();
            }

            // Index badge in the corner, filled with the accent color when selected
            Modifier labelMod = ModifierFactory.padding(slotScope.align(companion, Alignment3.bottomEnd), ProgressIndicatorKt.MediumSize);
            Modifier sizedLabel = SizeModifiers.size(labelMod, largeSize);
            Modifier pillMod = ModifierDrawing.background(ModifierDrawing.clip(sizedLabel, ShapeDefaults.circle), isSelected ? accentColor : containerColor, border);
            // The badge box is nested inside the tile box and centers the index text. It reuses
            // the outer box's node factory and setters.
            BoxAlignment pillContainer = BoxLayouts.measurePolicy(center, false);
            int pillHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap pillContext = composer.getCurrentCompositionLocalMap();
            Modifier pillModFinal = ApplyModifier.materialize(composer, pillMod);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(policySetter, composer, pillContainer);
            ComposeUpdater.set(contextSetter, composer, pillContext);
            ComposeNodeHelper.setCompositeKeyHash(pillHash, composer, hashSetter, composer);
            ComposeUpdater.set(modifierSetter, composer, pillModFinal);
            String pillLabel = String.valueOf(index);
            TextComposables.text(pillLabel, null, ColorTokens.label, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0,
                    262122);
            // The first endNode closes the badge box and the second closes the tile box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // modifier2 holds Modifier.Companion only when the body ran with the default;
            // otherwise it is the caller's value, and the re-invocation keeps that choice.
            scope.updateBlock = new StatusRecomposeLambda(status, index, isSelected, onClick, onLongClick, modifier2, changed, changed1);
        }
    }

    public static final void drawContainer(final PageSource brush, final int index, final ComposableLambda content, Composer composer, final int changed) {
        composer.startRestartGroup(1136956151);
        int changed2 = changed | (composer.changed(brush) ? 4 : 2) | (composer.changed(index) ? 32 : 16);
        boolean sLE = (changed2 & 147) != 146;
        if (composer.shouldExecute(sLE, changed2 & 1)) {
            // Pager state is remembered per index and drives both the grid and the page indicator.
            ChapterPager chapterPager = PagerStates.rememberState(index, 2, composer);
            WeakHashMap insetsCache = WindowInsetsHolder.cache;
            // Bottom padding is the system-bar bottom inset plus 12; for example, an inset of 24
            // gives 36, so the grid and dots clear the system bars.
            Padding railMargin = ModifierFactory.paddingValues(0.0F, 0.0F, 0.0F, Buttons.asPaddingValues(InsetsProvider.current(composer).systemBars, composer).bottom() + 12.0F, 7);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxWidth = SizeModifiers.fillFraction(companion, 1.0F);
            RowPlacement rowLayout = RowLayoutFactory.columnMeasurePolicy(Arrangements.top, Alignment3.start, composer, 0);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier mergedRailModifier = ApplyModifier.materialize(composer, fillMaxWidth);
            ComposeNodeFactoryHolder.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            ComposeFunction factory = LayoutNodeFactories.constructor;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterKey policySetter = ComposeNodeUpdateKeys.setMeasurePolicy;
            ComposeUpdater.set(policySetter, composer, rowLayout);
            SetterKey contextSetter = ComposeNodeUpdateKeys.setLocalMap;
            ComposeUpdater.set(contextSetter, composer, compositionContext);
            Integer hashInt = hash;
            SetterKeyB hashSetter = ComposeNodeUpdateKeys.setCompositeKeyHash;
            ComposeUpdater.set(hashSetter, composer, hashInt);
            ComposeUpdater.updateKeyHash(composer);
            SetterKey modifierSetter = ComposeNodeUpdateKeys.setModifier;
            ComposeUpdater.set(modifierSetter, composer, mergedRailModifier);
            // The PagerLambda handed to FeatureFlag.sideEffect is rebuilt whenever a different
            // pager state object is remembered.
            boolean keyChanged = composer.changed(chapterPager);
            Object updated = composer.rememberedValue();
            EmptySentinel empty = ComposerEmpty.EMPTY;
            if (keyChanged || updated == empty) {
                updated = new PagerLambda(chapterPager, (byte) 11);
                composer.updateRememberedValue(updated);
            }
            FeatureFlag.sideEffect(0, 1, (ValueProvider) updated, composer, null);
            // A weight of 1 gives this box the remaining column height, where the grid and the
            // overlaid dots are placed.
            WeightModifier weightModifier = new WeightModifier(1.0F, false);
            BoxAlignment centerContainer = BoxLayouts.measurePolicy(Alignment3.topStart, false);
            int lastHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap lastContext = composer.getCurrentCompositionLocalMap();
            Modifier finalModifier = ApplyModifier.materialize(composer, weightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(policySetter, composer, centerContainer);
            ComposeUpdater.set(contextSetter, composer, lastContext);
            ComposeNodeHelper.setCompositeKeyHash(lastHash, composer, hashSetter, composer);
            ComposeUpdater.set(modifierSetter, composer, finalModifier);
            GridCellsSpec listState = new GridCellsSpec();
            // CombinedPadding joins the fixed 8-unit ContentPadding with the inset-based
            // railMargin, so the last grid row is not covered by the system bars.
            CombinedPadding contentPadding = new CombinedPadding(ContentPadding, railMargin);
            Modifier fillModifier = SizeModifiers.fillFraction(companion, 1.0F);
            // A brush slot of 4 means brush changed, which rebuilds the grid content lambda.
            boolean keyChanged2 = (changed2 & 14) == 4;
            Object updated2 = composer.rememberedValue();
            if (keyChanged2 || updated2 == empty) {
                updated2 = new GridContentLambda(brush, content, (byte) 15);
                composer.updateRememberedValue(updated2);
            }
            // The grid uses the remembered pager state, the combined padding and the remembered
            // content lambda.
            ArrayHelpers.verticalGrid(listState, fillModifier, chapterPager, contentPadding, null, null, null, false, null, (ObjectFunction) updated2, composer, 48, 0, 1008);
            AlignmentBias centerEnd = Alignment3.bottomCenter;
            // The dots align to the box's bottom center, offset by the same rail margin plus 8 of
            // vertical padding.
            Modifier dotModifier = ModifierFactory.paddingSymmetric(ModifierFactory.paddingOf(BoxScopeImpl.INSTANCE.align(companion, centerEnd), railMargin), 0.0F, 8.0F, 1);
            JsonUtils.pageIndicator(chapterPager, dotModifier, 0L, composer, 0);
            // Closes the weighted box first, then the column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MultiRecomposeLambda(brush, index, content, changed, (byte) 15);
        }
    }

    public static final void drawPreview(int selection, Composer composer) {
        composer.startRestartGroup(1092600221);
        // The only parameter serves as the change mask. With a zero mask, the body is skipped when
        // the composer allows it.
        if (composer.shouldExecute(selection != 0, selection & 1)) {
            GridCellsSpec listState = new GridCellsSpec();
            Modifier fillModifier = SizeModifiers.fillFraction(Modifier.Companion, 1.0F);
            Modifier modifier = BoxFactory.withInsets(fillModifier, composer, 1);
            Object first = composer.rememberedValue();
            // Remembered with no key, so the preview content lambda is created once for this
            // composition slot.
            if (first == ComposerEmpty.EMPTY) {
                first = new PreviewGridContent((byte) 13);
                composer.updateRememberedValue(first);
            }
            ObjectFunction chapterFactory = (ObjectFunction) first;
            ArrayHelpers.verticalGrid(listState, modifier, null, ContentPadding, null, null, null, false, null, chapterFactory, composer, 100666368, 6, 756);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextTransformer(selection, (byte) 10);
        }
    }

    public static final void drawLabeledContent(PageSource label, int index, LabelContent page, ObjectFunction content, Composer composer, int changed) {
        label.getClass();
        page.getClass();
        content.getClass();
        composer.startRestartGroup(1241924947);
        // Slots are label 2/4, index 16/32, page 128/256 and content 1024/2048. The 1171 in the
        // next check selects bit 0 and the low bit of each slot.
        int changed2 = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(index) ? 32 : 16) | (composer.changed(page) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024);
        boolean sLE = (changed2 & 1171) != 1170;
        if (composer.shouldExecute(sLE, changed2 & 1)) {
            ComposableLambda compositeContent = ComposableLambdaFactory.composableLambda(-1914247697, new LabeledContentLambda(page, index, content), composer);
            // The label and index slots pass through unchanged. 384 marks the content slot (bits
            // 7-9) static, since the wrapper lambda comes from composableLambda rather than from
            // the caller.
            ProgressIndicatorKt.drawContainer(label, index, compositeContent, composer, changed2 & 14 | 384 | changed2 & 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndexedRecomposeLambda((byte) 17, index, changed, content, label, page);
        }
    }

    public static final void loadAsyncImage(ThumbnailSource load, long color, ValueProvider onLoading, Composer composer, int changed) {
        composer.startRestartGroup(1435119920);
        int changed2;
        if ((changed & 6) == 0) {
            changed2 = (composer.changed(load) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) changed2 |= composer.changed(color) ? 32 : 16;
        if ((changed & 384) == 0) changed2 |= composer.changedInstance(onLoading) ? 256 : 128;
        boolean sLE = (changed2 & 147) != 146;
        if (composer.shouldExecute(sLE, changed2 & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            int loadBits = changed2 & 14;
            // A load slot of 4 means a new ThumbnailSource. In that case the request is rebuilt,
            // just as on first composition.
            boolean newRequestKey = loadBits == 4;
            Object rememberedValue = composer.rememberedValue();
            EmptySentinel empty = ComposerEmpty.EMPTY;
            if (newRequestKey || rememberedValue == empty) {
                ImageRequestBuilder builder = new ImageRequestBuilder(context);
                String url = load.url;
                builder.data = url;
                // The cache key combines url and keySuffix; for example, url "a.png" with suffix
                // "2" gives "a.png#2", so one url can be cached under several keys.
                builder.cacheKey = url + "#" + load.keySuffix;
                ExtraKey defaultKey = ImageRequests.defaultExtra;
                ExtrasBuilder extras = builder.extras();
                ExtraKey optionKey = ImageRequests.optionExtra;
                Boolean enabled = Boolean.TRUE;
                // Three request extras are switched on with the same Boolean.TRUE value.
                extras.set(optionKey, enabled);
                builder.extras().set(DecodeOptionKeys.extra, enabled);
                builder.extras().set(ThumbnailKeys.extra, enabled);
                rememberedValue = builder.build();
                composer.updateRememberedValue(rememberedValue);
            }
            ImageLoadRequest imageLoader2 = (ImageLoadRequest) rememberedValue;
            boolean newStateKey = loadBits == 4;
            Object stateValue = composer.rememberedValue();
            // The shown flag is also recreated as false when load changes, so a new image starts
            // with the spinner again.
            if (newStateKey || stateValue == empty) {
                stateValue = ModifierFactory.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(stateValue);
            }
            MutableValue topLevelState = (MutableValue) stateValue;
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillModifier = SizeModifiers.fillFraction(companion, 1.0F);
            BoxAlignment container = BoxLayouts.measurePolicy(Alignment3.topStart, false);
            int hash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier mergedRootModifier = ApplyModifier.materialize(composer, fillModifier);
            ComposeNodeFactoryHolder.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodeFactories.constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(ComposeNodeUpdateKeys.setMeasurePolicy, composer, container);
            ComposeUpdater.set(ComposeNodeUpdateKeys.setLocalMap, composer, compositionContext);
            Integer hashInt = hash;
            ComposeUpdater.set(ComposeNodeUpdateKeys.setCompositeKeyHash, composer, hashInt);
            ComposeUpdater.updateKeyHash(composer);
            ComposeUpdater.set(ComposeNodeUpdateKeys.setModifier, composer, mergedRootModifier);

            // Spinner until the image reports that it is shown
            if (!(Boolean) topLevelState.getValue()) {
                composer.startReplaceGroup(1744377886);
                // 54 marks the BoxScope and progress slots static (6 + 48). changed2 << 3 & 896
                // moves the color slot from bits 4-6 to bits 7-9; for example, 32 becomes 256.
                drawIndicator(null, color, composer, 54 | changed2 << 3 & 896);
            } else {
                // An empty group with its own key keeps the group structure aligned when the flag
                // flips.
                composer.startReplaceGroup(-1758810408);
            }
            composer.endReplaceGroup();

            ContentScaling contentScale = ContentScales.defaultScale;
            Modifier fillMaxSize = SizeModifiers.fillFraction(companion, 1.0F);
            boolean alphaDirty = composer.changed(topLevelState);
            Object updated = composer.rememberedValue();
            if (alphaDirty || updated == empty) {
                // Two separate lambdas share the same state: one observes the image modifier, and
                // the other is given to asyncImage as a result handler.
                updated = new StateFlagLambda(topLevelState, (byte) 26);
                composer.updateRememberedValue(updated);
            }
            Modifier filteredModifier = ModifierCallbacks.observe(fillMaxSize, (ObjectFunction) updated);
            boolean alphaDirty2 = composer.changed(topLevelState);
            Object updated2 = composer.rememberedValue();
            if (alphaDirty2 || updated2 == empty) {
                updated2 = new StateFlagLambda(topLevelState, (byte) 27);
                composer.updateRememberedValue(updated2);
            }
            ObjectFunction resultHandler2 = (ObjectFunction) updated2;
            // An onLoading slot of 256 means a new callback, so the wrapper passed to asyncImage
            // is rebuilt around it.
            boolean loadingState = (changed2 & 896) == 256;
            Object state = composer.rememberedValue();
            if (loadingState || state == empty) {
                state = new OpcodeFunction(onLoading, (byte) 18);
                composer.updateRememberedValue(state);
            }
            ComposeSupport.asyncImage(imageLoader2, null, filteredModifier, null, null, null, null, resultHandler2, (ObjectFunction) state, contentScale, composer, 805306416, 6, 30840);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ImageRecomposeLambda(load, color, onLoading, changed);
        }
    }
}
