/*
 * Composable body that lays out a manga details screen as a full-width column padded by the given
 * insets. When contentReady is set, the column starts with a header and an action bar holding a
 * title and a refresh control. Below these sits a weighted box showing a loading indicator, an
 * error message, an empty message or the chapter list. Callbacks built around onAction and pager
 * are kept in the composer's remembered slots and rebuilt only when their inputs change. Each
 * branch sits in its own replace group, keyed by a constant, so switching state swaps groups
 * instead of mixing their slots.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import java.util.Collection;

public final class MangaDetailsSection implements ComposableFunction3 {
    public final boolean contentReady;
    public final MangaDetailsState state;
    public final float headerOffset;
    public final DetailColors colors;
    public final ObjectFunction onAction;
    public final int itemCount;
    public final ChapterPager pager;
    public final float listPadding;

    public MangaDetailsSection(final boolean contentReady, final MangaDetailsState state, final float headerOffset, final DetailColors colors, final ObjectFunction onAction, final int itemCount, final ChapterPager pager, final float listPadding) {
        this.contentReady = contentReady;
        this.state = state;
        this.headerOffset = headerOffset;
        this.colors = colors;
        this.onAction = onAction;
        this.itemCount = itemCount;
        this.pager = pager;
        this.listPadding = listPadding;
    }

    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        InsetValues insets = (InsetValues) first;
        Composer composer = (Composer) second;
        // The third argument is the change bitmask supplied by the caller; bits in mask 6 describe
        // the insets.
        int changed = (Integer) third;
        if ((changed & 6) == 0) {
            // When the caller did not say whether insets changed, compare with the last
            // composition: 4 marks changed, 2 unchanged.
            changed |= composer.changed(insets) ? 4 : 2;
        }
        // The body can be skipped only when the masked bits equal 18, that is insets unchanged
        // with bit 16 set and bit 1 clear; for example, changed = 20 masks to 16 and always runs.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            Modifier columnModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(baseModifier, 1.0F), insets);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            // The compound key hash is folded from long to int before it is stored on the node.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            // Opens the column node; it is closed by the second endNode at the bottom, after the
            // box's node.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            // A new layout node is created on first composition; later passes reuse the existing
            // one.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            KeyHashSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeUpdater.finishKeyUpdate(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            boolean ready = this.contentReady;
            MangaDetailsState state = this.state;
            DetailColors colors = this.colors;
            ObjectFunction onAction = this.onAction;
            // EMPTY marks a remembered slot that was never written; each remember block below
            // compares against it.
            ConverterUtil empty = ComposerSentinels.EMPTY;
            if (ready) {
                composer.startReplaceGroup(1535133448);
                DefaultEntry source = state.source;
                ItemList items = state.items;
                UserProfile profile = state.profile;
                int size = items.size();
                float headerOffset = this.headerOffset;
                // A non-short-circuit | is used so both changed calls always run and the composer
                // reads the same slots on every pass.
                boolean offsetChanged = composer.changed(headerOffset) | composer.changed(colors);
                Object offsetCallback = composer.rememberedValue();
                // Rebuilt when headerOffset or colors changed or on first use, otherwise the
                // stored callback is reused.
                if (offsetChanged || offsetCallback == empty) {
                    offsetCallback = new ValueCallback(headerOffset, colors);
                    composer.updateRememberedValue(offsetCallback);
                }
                Supplier offsetSupplier = (Supplier) offsetCallback;
                boolean actionChanged = composer.changed(onAction);
                Object actionCallback = composer.rememberedValue();
                if (actionChanged || actionCallback == empty) {
                    actionCallback = new ActionCallback(onAction, (byte) 29);
                    composer.updateRememberedValue(actionCallback);
                }
                Supplier actionSupplier = (Supplier) actionCallback;
                Collection itemCollection = items;
                // The header receives the current item count and both remembered suppliers.
                ListUtils.renderHeader(source, profile, size, offsetSupplier, actionSupplier, null, composer, 0);
                Modifier barModifier = PaddingModifiers.paddingSymmetric(baseModifier, 16.0F, 8.0F);
                int count = this.itemCount;
                String title;
                // A positive count is formatted into the title, for example 12 with countFormat;
                // zero or a negative count shows the fixed noCountLabel instead.
                if (count > 0) {
                    composer.startReplaceGroup(1535625325);
                    title = Strings.format((TextResource) DetailTexts.countFormat.getValue(), new Object[]{count}, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1535747744);
                    title = Strings.get((TextResource) DetailTexts.noCountLabel.getValue(), composer, 0);
                    composer.endReplaceGroup();
                }
                boolean refreshing = state.isRefreshing;
                // Refresh is enabled only with at least one item and no refresh in progress; for
                // example, 5 items while refreshing gives false.
                boolean canRefresh = !itemCollection.isEmpty() && !state.isRefreshing;
                // The same onAction is checked again because each remembered callback occupies its
                // own slot, in order.
                boolean refreshChanged = composer.changed(onAction);
                Object refreshCallback = composer.rememberedValue();
                if (refreshChanged || refreshCallback == empty) {
                    refreshCallback = new ConstantArgDispatcher(onAction, (byte) 0);
                    composer.updateRememberedValue(refreshCallback);
                }
                EditorHelper.actionBar(title, refreshing, canRefresh, (Supplier) refreshCallback, barModifier, composer, 24576, 0);
                composer.endReplaceGroup();
            } else {
                // The not-ready branch opens an empty group so the group structure stays the same
                // shape in both states.
                composer.startReplaceGroup(1536081955);
                composer.endReplaceGroup();
            }
            ChapterPager pager = this.pager;
            boolean pagerChanged = composer.changed(pager);
            Object pagerCallback = composer.rememberedValue();
            if (pagerChanged || pagerCallback == empty) {
                pagerCallback = new ChapterPagerCallback(pager, (byte) 13);
                composer.updateRememberedValue(pagerCallback);
            }
            Supplier pagerSupplier = (Supplier) pagerCallback;
            String message = null;
            FeatureFlag.effect(0, 1, pagerSupplier, composer, null);
            // Weight 1 gives the box the column's remaining height, filled with the background
            // color from colors.
            Modifier boxModifier = Borders.decorate(new WeightModifier(1.0F, true), colors.background, null);
            BoxMeasurePolicy boxPolicy = Toggles.boxPolicy(Alignments.topStart, false);
            int boxKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startReusableNode();
            // The box node reuses the same layout node factory and setters as the column.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, boxLocals);
            CompositeKeys.applyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, boxMaterialized);
            // The loading indicator shows when content is not ready or while loading; both cases
            // share group key 91007770.
            if (ready) {
                boolean loading = state.isLoading;
                ErrorKind error = state.error;
                if (!loading) {
                    if (error != null) {
                        composer.startReplaceGroup(91012693);
                        // ErrorKindIcon errors get the warning icon, every other kind the error
                        // icon.
                        DateTimeFormatSpec icon = error instanceof ErrorKindIcon ? (DateTimeFormatSpec) TextStyles.warningIcon.getValue() : (DateTimeFormatSpec) TextStyles.errorIcon.getValue();
                        // Message by kind: ErrorKindIcon.INSTANCE uses specialError,
                        // ErrorKindNone.INSTANCE uses genericError, and ErrorKindText uses its own
                        // text; any other kind reaches ComposeError.invalidBranch.
                        if (error.equals(ErrorKindIcon.INSTANCE)) {
                            composer.startReplaceGroup(261439230);
                            message = Strings.get((TextResource) ErrorStrings.specialError.getValue(), composer, 0);
                            composer.endReplaceGroup();
                        } else if (error.equals(ErrorKindNone.INSTANCE)) {
                            composer.startReplaceGroup(261441860);
                            message = Strings.get((TextResource) ErrorMessages.genericError.getValue(), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            if (!(error instanceof ErrorKindText)) {
                                throw ComposeError.invalidBranch(261438129, composer, false);
                            }
                            composer.startReplaceGroup(-485155648);
                            String text = ((ErrorKindText) error).message;
                            // Null or blank text, such as "  ", leaves message null so the
                            // unknownError fallback below applies.
                            if (text != null && !StringUtilsKt.isBlank(text)) {
                                message = text;
                            }
                            if (message == null) {
                                composer.startReplaceGroup(261445691);
                                message = Strings.get((TextResource) ErrorMessages.unknownError.getValue(), composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                // An empty group keeps this branch's slots balanced with the
                                // fallback branch.
                                composer.startReplaceGroup(261444482);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                        ContextCombiner.showMessage(icon, message, ExtraModifiers.applyDefaults(SizeModifiers.fillMaxWidth(baseModifier, 1.0F)), composer, 0, 0);
                        composer.endReplaceGroup();
                    } else if (state.items.isEmpty()) {
                        composer.startReplaceGroup(91029409);
                        ContextCombiner.showMessage((DateTimeFormatSpec) TextStyles.emptyIcon.getValue(), Strings.get((TextResource) DetailTexts.emptyLabel.getValue(), composer, 0), ExtraModifiers.applyDefaults(SizeModifiers.fillMaxWidth(baseModifier, 1.0F)), composer,
                                0, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(91041094);
                        ItemList listItems = state.items;
                        ContentAccess access = state.contentAccess;
                        boolean locked = state.isLocked;
                        boolean itemActionChanged = composer.changed(onAction);
                        Object itemActionCallback = composer.rememberedValue();
                        if (itemActionChanged || itemActionCallback == empty) {
                            // Item taps and the secondary action are separate TaggedCallbacks
                            // around onAction, tagged 16 and 17, each remembered in its own slot.
                            itemActionCallback = new TaggedCallback(onAction, (byte) 16);
                            composer.updateRememberedValue(itemActionCallback);
                        }
                        ObjectFunction onItemAction = (ObjectFunction) itemActionCallback;
                        ItemActions actions = state.actions;
                        boolean secondaryChanged = composer.changed(onAction);
                        Object secondaryCallback = composer.rememberedValue();
                        if (secondaryChanged || secondaryCallback == empty) {
                            secondaryCallback = new TaggedCallback(onAction, (byte) 17);
                            composer.updateRememberedValue(secondaryCallback);
                        }
                        // Passes the shared pager and the listPadding field along with the
                        // remembered callbacks.
                        FeatureFlag.chapterList(null, listItems, access, false, false, false, locked, onItemAction, null, pager, null, null, actions, (ObjectFunction) secondaryCallback, null,
                                this.listPadding, composer, 0, 0, 52537);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(91007770);
                    EditorHelper.loadingIndicator(6, 0, composer, SizeModifiers.fillMaxWidth(baseModifier, 1.0F));
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(91007770);
                EditorHelper.loadingIndicator(6, 0, composer, SizeModifiers.fillMaxWidth(baseModifier, 1.0F));
                composer.endReplaceGroup();
            }
            // Nodes close in reverse order of opening: the box first, then the column.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipping keeps the previous composition output when the insets were reported
            // unchanged.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
