/*
 * Composes a filter panel. FilterSelector remembers a FilterViewModel2 built from the chosen
 * params and passes it, with the callbacks, to Buttons.a. FilterContent lays out a header, a
 * scrollable column of FilterSection groups (type, genre, tag, status), optional YearRangeInputs,
 * and a bottom FilterRow. Each section reads its options through a remembered supplier into the
 * view model and toggles them through a remembered reference to one of its toggle methods;
 * toggleItem is a standalone helper that cycles one option's tri-state flag in an immutable list.
 * Every composable here follows the same sequence: open a restart group, build dirty from changed,
 * skip when all parameters read unchanged, otherwise emit content, then register an update lambda
 * that reruns the call with the original arguments. Remembered values are matched by position, so
 * the order of rememberedValue calls and the replace groups around conditional branches must stay
 * stable.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.SheetState;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import java.util.Iterator;
import kotlin.Unit;

/**
 * Each composable here packs one 3-bit field per parameter into changed/dirty. Field i starts at
 * bit 1 + 3*i, so the values are 2/4 for the first parameter, 16/32 for the second, 128/256 for
 * the third, and so on. Bit 0 is passed to composer.getInserting() separately.
 */
public abstract class FilterPanel {
    /**
     * Keyboard options built once at class load and passed by LabeledOption to every field it
     * composes, so both year inputs get the same keyboard settings.
     */
    public static final KeyboardOptions PanelInsets = TextInputs.keyboardOptions(3, 0, 123, 0);

    /**
     * Composes label and content into one full-width, padded node whose measure policy comes from
     * ColumnPolicies.a with a Border(12.0) argument; label drives CardLayout.N and content drives
     * CardLayout.I, each with weight 1. changed carries the caller's known state for label,
     * content and modifier in fields 1 to 3.
     */
    public static final void FilterRow(int changed, Supplier label, Supplier content, Composer composer, Modifier modifier) {
        int dirty;
        composer.startRestartGroup(1580957518);
        // A field is computed here only when the caller left it at 0; otherwise the caller's bits
        // are kept as given. Example: changed = 0 and label unchanged gives dirty = 2.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // 147 selects bit 0 plus the low bit of each of the three fields; the masked value equals
        // 146 (2+16+128) only when all three read unchanged, and then the body is skipped unless
        // shouldExecute decides otherwise from bit 0.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier fullWidth = SizeModifiers.e(modifier, 1.0f);
            fullWidth.getClass();
            Modifier modifierClickable = PointerModifiers.a(fullWidth, Unit.INSTANCE, PointerEvents.e);
            Modifier padded = ModifierFactory.U(modifierClickable, 16.0f, 0.0f, 2);
            MeasurePolicy rowPolicy = ColumnPolicies.a(new Border(12.0f, true, new CornerShape((byte) 8)), Alignment3.m, composer, 6);
            // Node setup sequence: capture the composite key hash and current locals, materialize
            // the modifier, then start a reusable node. On first insertion a new ComposeUiNode is
            // created, on recomposition the existing one is reused, and the ComposeUpdater calls
            // push policy, locals, hash and modifier into it. The node stays open until endNode,
            // so everything composed in between becomes its child.
            int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier appliedModifier = ApplyModifier.J(composer, padded);
            ComposeNodeFactoryHolder.w1.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.e(ComposeNodeUpdateKeys.i, composer, rowPolicy);
            ComposeUpdater.e(ComposeNodeUpdateKeys.h, composer, compositionContext);
            Integer keyHash = currentCompositeKeyHash;
            ComposeUpdater.e(ComposeNodeUpdateKeys.j, composer, keyHash);
            ComposeUpdater.d(composer);
            ComposeUpdater.e(ComposeNodeUpdateKeys.g, composer, appliedModifier);
            // The weight is the constant 1.0, so the check passes; label and content each get
            // weight 1 with fill true and share the node's space equally.
            boolean validWeight = 1.0f > 0.0f;
            if (!validWeight) {
                Preconditions.a("invalid weight; must be greater than zero");
            }
            float weight = Math.min(1.0f, Float.MAX_VALUE);
            Modifier borderStroke = new LayoutWeightElement(weight, true);
            // (dirty & 14) forwards label's field unchanged as the first field of CardLayout.N.
            CardLayout.N(label, borderStroke, false, null, null, null, null, Buttons.g, composer, (dirty & 14) | 805306368, 508);
            boolean validWeight2 = 1.0f > 0.0f;
            if (!validWeight2) {
                Preconditions.a("invalid weight; must be greater than zero");
            }
            float weight2 = Math.min(1.0f, Float.MAX_VALUE);
            Modifier borderStroke2 = new LayoutWeightElement(weight2, true);
            // (dirty >> 3) & 14 moves content's field from bits 4-6 down to bits 1-3, the
            // first-parameter slot of CardLayout.I. The card colors come from fields b and c of
            // the PanelColors composition local.
            CardLayout.I(content, borderStroke2, false, null, CardDefaults.a(((PanelColors) composer.consume(ColorKey.a)).b, ((PanelColors) composer.consume(ColorKey.a)).c, 0L, 0L, composer, 12), null, null, null, Buttons.h, composer, ((dirty >> 3) & 14) | 805306368, 492);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when one is needed; the lambda registered on it
        // reruns FilterRow with the original changed and arguments, so this scope can recompose on
        // its own.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FilterRowUpdate((byte) 9, changed, label, content, modifier, false));
        }
    }

    /**
     * Remembers a FilterViewModel2 for filterParams, or for params when filterParams is null, and
     * composes Buttons.a with onDismiss and a composable lambda that builds FilterParamsContent
     * from the view model, the base params, onChange and onSelect.
     */
    public static final void FilterSelector(FilterParams params, FilterParams filterParams, ObjectFunction onChange, Supplier onSelect, Supplier onDismiss, Composer composer, int changed) {
        FilterParams effectiveParams = filterParams;
        // Each getClass call throws NullPointerException on a null argument; filterParams is not
        // checked and may be null.
        params.getClass();
        onChange.getClass();
        onSelect.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1255305474);
        // Unlike FilterRow, every field is computed regardless of changed and OR-ed onto it:
        // fields 1-5 take 2/4, 16/32, 128/256, 1024/2048 and 8192/16384.
        int dirty = changed | (composer.changed(params) ? 4 : 2) | (composer.changed(filterParams) ? 32 : 16) | (composer.changedInstance(onChange) ? 256 : 128) | (composer.changedInstance(onSelect) ? 2048 : 1024) | (composer.changedInstance(onDismiss) ? 16384 : 8192);
        // 9363 is bit 0 plus the low bit of all five fields; equality with 9362 means every
        // parameter reads unchanged.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // The explicit filter params take precedence over the base params
            if (effectiveParams == null) {
                effectiveParams = params;
            }
            // The view model is rebuilt only when the effective params differ from the previous
            // composition or on the first pass, when rememberedValue returns the ComposerEmpty.a
            // marker. Example: filterParams null on two passes with the same params keeps the old
            // view model; switching filterParams from null to another object builds a new one.
            boolean paramsChanged = composer.changed(effectiveParams);
            Object cached = composer.rememberedValue();
            if (paramsChanged || cached == ComposerEmpty.a) {
                cached = new FilterViewModel2(effectiveParams);
                composer.updateRememberedValue(cached);
            }
            FilterViewModel2 viewModel = (FilterViewModel2) cached;
            // Shifting by 12 moves onDismiss's field from bits 13-15 to bits 1-3, the
            // first-parameter slot of Buttons.a.
            int dismissBits = (dirty >> 12) & 14;
            // FilterParamsContent receives the base params, not effectiveParams, alongside the
            // view model built from effectiveParams.
            Buttons.a(onDismiss, null, 0L, 0L, 0L, null, ComposableLambdaFactory.E(-2073149697, new FilterParamsContent(viewModel, params, onChange, onSelect, (byte) 5), composer), composer, dismissBits | 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ComposableUpdate(params, filterParams, onChange, onSelect, onDismiss, changed, (byte) 6));
        }
    }

    /**
     * Renders one option as a toggleable chip whose color, icon and label string follow its
     * tri-state flag: TRUE uses PanelColors.b, icon TextStyles.h and StringKeys.f; FALSE uses
     * ContentColors.w, TextStyles.i and StringKeys.e; null uses Colors.a, no icon and
     * StringKeys.g.
     */
    public static final void FilterChipItem(FilterOption item, ObjectFunction onToggle, Composer composer, int changed) {
        long color;
        DrawableResource imageVector;
        StringResource labelResource;
        composer.startRestartGroup(581418516);
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changedInstance(onToggle) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Boolean state = item.getState();
            Boolean bool = Boolean.TRUE;
            if (s24.R(state, bool)) {
                // Each color branch opens a replace group with its own key, so when the state
                // changes the previous branch's slots are replaced rather than misread; the null
                // branch opens an empty group so a group is present in every case.
                composer.startReplaceGroup(397450234);
                color = ((PanelColors) composer.consume(ColorKey.a)).b;
                composer.endReplaceGroup();
            } else if (s24.R(state, Boolean.FALSE)) {
                composer.startReplaceGroup(397451833);
                color = ((ContentColors) composer.consume(TypographyKey.a)).w;
                composer.endReplaceGroup();
            } else {
                if (state != null) {
                    throw ComposeError.k(397448657, composer, false);
                }
                composer.startReplaceGroup(397452867);
                composer.endReplaceGroup();
                color = Colors.a;
            }
            if (s24.R(state, bool)) {
                imageVector = (DrawableResource) TextStyles.h.getValue();
            } else if (s24.R(state, Boolean.FALSE)) {
                imageVector = (DrawableResource) TextStyles.i.getValue();
            } else {
                if (state != null) {
                    Errors.i();
                    return;
                }
                imageVector = null;
            }
            if (s24.R(state, bool)) {
                labelResource = (StringResource) StringKeys.f.getValue();
            } else if (s24.R(state, Boolean.FALSE)) {
                labelResource = (StringResource) StringKeys.e.getValue();
            } else {
                if (state != null) {
                    Errors.i();
                    return;
                }
                labelResource = (StringResource) StringKeys.g.getValue();
            }
            // The label string is resolved here and captured by a remembered LabelLambda, rebuilt
            // only when the resolved text changes, then passed to ToggleableModifiers.b on a plain
            // Modifier.
            String str = Resources2.e0(labelResource, composer, 0);
            String name = item.getName();
            boolean labelChanged = composer.changed(str);
            Object cached = composer.rememberedValue();
            Object emptyMarker = ComposerEmpty.a;
            if (labelChanged || cached == emptyMarker) {
                cached = new LabelLambda(str, (byte) 10);
                composer.updateRememberedValue(cached);
            }
            ObjectFunction semantics = (ObjectFunction) cached;
            Modifier toggleable = ToggleableModifiers.b(Modifier.Companion, true, semantics);
            // The click action is rebuilt when onToggle's field reads changed (32) or item's field
            // reads changed (4); any other reading of those fields keeps the cached
            // LazyItemFactory.
            boolean argsChanged = ((dirty & 112) == 32) | ((dirty & 14) == 4);
            Object cachedClick = composer.rememberedValue();
            if (argsChanged || cachedClick == emptyMarker) {
                cachedClick = new LazyItemFactory(onToggle, item, (byte) 10);
                composer.updateRememberedValue(cachedClick);
            }
            // The chip shows item's name and runs the cached LazyItemFactory as its click action.
            Buttons.g(toggleable, name, (Supplier) cachedClick, color, 0L, imageVector, null, null, null, 1, null, false, composer, 0, 0, 7080);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FilterChipUpdate(item, onToggle, changed, (byte) 24));
        }
    }

    /**
     * Shows a titled block of options from itemsProvider, or nothing when the list is empty. The
     * provider is invoked during composition on every run, so the list is fetched fresh each time
     * this scope runs.
     */
    public static final void FilterSection(String title, Supplier itemsProvider, ObjectFunction onSelect, Composer composer, int changed) {
        ScopeUpdateScope scopeUpdate;
        composer.startRestartGroup(1678877858);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(itemsProvider) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128);
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            ImmutableList list = (ImmutableList) itemsProvider.invoke();
            // Empty list: the restart group is closed and an update registered before returning,
            // because each startRestartGroup must be matched by endRestartGroup; no node is
            // emitted.
            if (list.isEmpty()) {
                scopeUpdate = composer.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.updateScope(new FilterSectionUpdate(title, itemsProvider, onSelect, changed, (byte) 0));
                }
                return;
            }
            // Column node (policy from RowLayoutFactory.a with ArrangementTokens.top) holding the
            // title, an element sized by SizeModifiers.f(…, 8.0), and a full-width AlignmentKt.k
            // container with 8.0 Border arguments in both directions whose content lambda composes
            // FilterSectionContent over the list and onSelect.
            MeasurePolicy columnPolicy = RowLayoutFactory.a(ArrangementTokens.top, Alignment3.p, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier appliedModifier = ApplyModifier.J(composer, modifierCompanion);
            ComposeNodeFactoryHolder.w1.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.e(ComposeNodeUpdateKeys.i, composer, columnPolicy);
            ComposeUpdater.e(ComposeNodeUpdateKeys.h, composer, compositionContext);
            Integer keyHash = currentCompositeKeyHash;
            ComposeUpdater.e(ComposeNodeUpdateKeys.j, composer, keyHash);
            ComposeUpdater.d(composer);
            ComposeUpdater.e(ComposeNodeUpdateKeys.g, composer, appliedModifier);
            // (dirty & 14) passes title's field through as SectionTitle's only field.
            SectionTitle(title, composer, dirty & 14);
            ComposeHelper.t(composer, SizeModifiers.f(modifierCompanion, 8.0f));
            AlignmentKt.k(SizeModifiers.e(modifierCompanion, 1.0f), new Border(8.0f, true, new CornerShape((byte) 8)), new Border(8.0f, true, new CornerShape((byte) 8)), null, 0, 0, ComposableLambdaFactory.E(1291023741, new FilterSectionContent(list, onSelect, (byte) 0), composer), composer, 1573302, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.updateScope(new FilterSectionUpdate(title, itemsProvider, onSelect, changed, (byte) 1));
    }

    public static final void FilterContent(SheetState filterState, FilterViewModel2 viewModel, boolean showYearRange, ObjectFunction onChange, Supplier onClear, Modifier modifier, Composer composer, int changed) {
        Modifier resultModifier;
        // When the sheet skips its partially expanded state, the outer column also fills the
        // height and the sections column's weight uses fill true; otherwise the height modifier is
        // omitted and the weight's fill flag is false.
        boolean fillHeight = filterState.getSkipPartiallyExpanded$material3();
        composer.startRestartGroup(1289619919);
        int dirty;
        // Fields 1-5 cover filterState, viewModel, showYearRange, onChange and onClear; as in
        // FilterRow, each is computed only when the caller left it at 0.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(filterState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(viewModel) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(showYearRange) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onChange) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(onClear) ? 16384 : 8192;
        }
        // 196608 sets both bits of field 6 (modifier), so the skip test always counts modifier as
        // unchanged.
        dirty |= 196608;
        // 74899 is bit 0 plus the low bits of fields 1-6; equality with 74898 means all six read
        // unchanged.
        if (composer.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
            // One ScrollState from ArrayHelpers.J drives the scrollable sections column and is
            // captured by both BoxScopeLambda instances.
            ScrollState boxScope = ArrayHelpers.J(composer);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier sized = ComposeSupport.withStartPadding(SizeModifiers.e(modifierCompanion, 1.0f).then(fillHeight ? SizeModifiers.c(modifierCompanion, 1.0f) : modifierCompanion));
            Modifier bottomPadded = ModifierFactory.W(sized, 0.0f, 0.0f, 0.0f, 12.0f, 7);
            MeasurePolicy columnPolicy = RowLayoutFactory.a(ArrangementTokens.top, Alignment3.p, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier appliedModifier = ApplyModifier.J(composer, bottomPadded);
            ComposeNodeFactoryHolder.w1.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Function2 policyKey = ComposeNodeUpdateKeys.i;
            ComposeUpdater.e(policyKey, composer, columnPolicy);
            Function2 contextKey = ComposeNodeUpdateKeys.h;
            ComposeUpdater.e(contextKey, composer, compositionContext);
            Integer keyHash = currentCompositeKeyHash;
            Function2 hashKey = ComposeNodeUpdateKeys.j;
            ComposeUpdater.e(hashKey, composer, keyHash);
            ComposeUpdater.d(composer);
            Function2 modifierKey = ComposeNodeUpdateKeys.g;
            ComposeUpdater.e(modifierKey, composer, appliedModifier);
            String string = Resources2.e0((StringResource) StringKeys.y.getValue(), composer, 0);
            long fontSize = TextUnits.n(18);
            // Header: the StringKeys.y text at TextUnits.n(18), with (dirty & 14) forwarding
            // filterState's field as the first field of Buttons.m.
            Buttons.m(filterState, string, ModifierFactory.U(ModifierFactory.W(modifierCompanion, 0.0f, 0.0f, 0.0f, 12.0f, 7), 16.0f, 0.0f, 2), fontSize, 0, composer, (dirty & 14) | 3456, 8);
            boolean scrollChanged = composer.changed(boxScope);
            Object cached = composer.rememberedValue();
            Object emptyMarker = ComposerEmpty.a;
            // The BoxScopeLambda is rebuilt only when the scroll state object changes.
            if (scrollChanged || cached == emptyMarker) {
                cached = new BoxScopeLambda(boxScope, (byte) 5);
                composer.updateRememberedValue(cached);
            }
            FeatureFlag.f(0, 1, (Supplier) cached, composer, null);
            // The sections column takes weight 1 within the outer column, with fill tied to
            // fillHeight, scrolls with boxScope, and gets a ModifierFactory.U(…, 16.0, 0.0, 2)
            // padding step.
            Modifier scrollable = ModifierFactory.U(ArrayHelpers.S(BorderModifiers.F(new LayoutWeightElement(1.0f, fillHeight), ContextCombiner.a, null), boxScope), 16.0f, 0.0f, 2);
            MeasurePolicy sectionsPolicy = RowLayoutFactory.a(new Border(8.0f, true, new CornerShape((byte) 8)), Alignment3.p, composer, 6);
            int sectionsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap sectionsContext = composer.getCurrentCompositionLocalMap();
            Modifier sectionsModifier = ApplyModifier.J(composer, scrollable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.e(policyKey, composer, sectionsPolicy);
            ComposeUpdater.e(contextKey, composer, sectionsContext);
            CompositeKeyUpdater.l(sectionsKeyHash, composer, hashKey, composer);
            ComposeUpdater.e(modifierKey, composer, sectionsModifier);
            String typeTitle = Resources2.e0((StringResource) StringKeys.u.getValue(), composer, 0);
            // viewModelBits == 32 means viewModel reads changed; every supplier and method
            // reference below is then rebuilt, so none keeps pointing at a previous view model.
            // Each is its own remembered slot, matched by position.
            int viewModelBits = dirty & 112;
            Object typeItems = composer.rememberedValue();
            if (viewModelBits == 32 || typeItems == emptyMarker) {
                // The byte distinguishes the suppliers: 0 feeds the type section, 1 genre, 2 tag,
                // 3 status, and 4 and 5 the two year fields.
                typeItems = new LazyValueSupplier(viewModel, (byte) 0);
                composer.updateRememberedValue(typeItems);
            }
            Supplier typeSupplier = (Supplier) typeItems;
            Object typeToggle = composer.rememberedValue();
            if (viewModelBits == 32 || typeToggle == emptyMarker) {
                // ActionDispatcher wraps a reference to viewModel.toggleType, a
                // one-String-argument method; FilterSection receives it as onSelect.
                typeToggle = new ActionDispatcher(1, viewModel, FilterViewModel2.class, "toggleType", "toggleType(Ljava/lang/String;)V", 0, (byte) 22);
                composer.updateRememberedValue(typeToggle);
            }
            // changed is 0, so FilterSection compares each of its arguments itself.
            FilterSection(typeTitle, typeSupplier, (ObjectFunction) ((FunctionRef) typeToggle), composer, 0);
            String genreTitle = Resources2.e0((StringResource) StringKeys.r.getValue(), composer, 0);
            Object genreItems = composer.rememberedValue();
            if (viewModelBits == 32 || genreItems == emptyMarker) {
                genreItems = new LazyValueSupplier(viewModel, (byte) 1);
                composer.updateRememberedValue(genreItems);
            }
            Object genreToggle = composer.rememberedValue();
            if (viewModelBits == 32 || genreToggle == emptyMarker) {
                genreToggle = new ActionDispatcher(1, viewModel, FilterViewModel2.class, "toggleGenre", "toggleGenre(Ljava/lang/String;)V", 0, (byte) 23);
                composer.updateRememberedValue(genreToggle);
            }
            FilterSection(genreTitle, (Supplier) genreItems, (ObjectFunction) ((FunctionRef) genreToggle), composer, 0);
            String tagTitle = Resources2.e0((StringResource) StringKeys.t.getValue(), composer, 0);
            Object tagItems = composer.rememberedValue();
            if (viewModelBits == 32 || tagItems == emptyMarker) {
                tagItems = new LazyValueSupplier(viewModel, (byte) 2);
                composer.updateRememberedValue(tagItems);
            }
            Object tagToggle = composer.rememberedValue();
            if (viewModelBits == 32 || tagToggle == emptyMarker) {
                tagToggle = new ActionDispatcher(1, viewModel, FilterViewModel2.class, "toggleTag", "toggleTag(Ljava/lang/String;)V", 0, (byte) 24);
                composer.updateRememberedValue(tagToggle);
            }
            FilterSection(tagTitle, (Supplier) tagItems, (ObjectFunction) ((FunctionRef) tagToggle), composer, 0);
            String statusTitle = Resources2.e0((StringResource) StringKeys.s.getValue(), composer, 0);
            Object statusItems = composer.rememberedValue();
            if (viewModelBits == 32 || statusItems == emptyMarker) {
                statusItems = new LazyValueSupplier(viewModel, (byte) 3);
                composer.updateRememberedValue(statusItems);
            }
            Object statusToggle = composer.rememberedValue();
            if (viewModelBits == 32 || statusToggle == emptyMarker) {
                statusToggle = new ActionDispatcher(1, viewModel, FilterViewModel2.class, "toggleStatus", "toggleStatus(Ljava/lang/String;)V", 0, (byte) 25);
                composer.updateRememberedValue(statusToggle);
            }
            FilterSection(statusTitle, (Supplier) statusItems, (ObjectFunction) ((FunctionRef) statusToggle), composer, 0);
            // The year inputs sit in their own replace group and the else branch opens an empty
            // one, so toggling showYearRange swaps groups instead of shifting the four remembered
            // slots onto unrelated values.
            if (showYearRange) {
                composer.startReplaceGroup(1581844847);
                Object yearFromValue = composer.rememberedValue();
                if (viewModelBits == 32 || yearFromValue == emptyMarker) {
                    yearFromValue = new LazyValueSupplier(viewModel, (byte) 4);
                    composer.updateRememberedValue(yearFromValue);
                }
                Supplier fromSupplier = (Supplier) yearFromValue;
                Object yearFromUpdate = composer.rememberedValue();
                if (viewModelBits == 32 || yearFromUpdate == emptyMarker) {
                    yearFromUpdate = new ActionDispatcher(1, viewModel, FilterViewModel2.class, "updateYearFrom", "updateYearFrom(Ljava/lang/String;)V", 0, (byte) 20);
                    composer.updateRememberedValue(yearFromUpdate);
                }
                ObjectFunction fromUpdater = (ObjectFunction) ((FunctionRef) yearFromUpdate);
                Object yearToValue = composer.rememberedValue();
                if (viewModelBits == 32 || yearToValue == emptyMarker) {
                    yearToValue = new LazyValueSupplier(viewModel, (byte) 5);
                    composer.updateRememberedValue(yearToValue);
                }
                Supplier toSupplier = (Supplier) yearToValue;
                Object yearToUpdate = composer.rememberedValue();
                if (viewModelBits == 32 || yearToUpdate == emptyMarker) {
                    yearToUpdate = new ActionDispatcher(1, viewModel, FilterViewModel2.class, "updateYearTo", "updateYearTo(Ljava/lang/String;)V", 0, (byte) 21);
                    composer.updateRememberedValue(yearToUpdate);
                }
                // modifier is null and changed 0, so YearRangeInputs computes its four callback
                // fields itself.
                YearRangeInputs(fromSupplier, fromUpdater, toSupplier, (ObjectFunction) ((FunctionRef) yearToUpdate), null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1582113927);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // A second BoxScopeLambda (byte 6) follows the sections column and, like the first, is
            // rebuilt only with the scroll state.
            boolean scrollChanged2 = composer.changed(boxScope);
            Object cachedScroll = composer.rememberedValue();
            if (scrollChanged2 || cachedScroll == emptyMarker) {
                cachedScroll = new BoxScopeLambda(boxScope, (byte) 6);
                composer.updateRememberedValue(cachedScroll);
            }
            FeatureFlag.f(0, 1, (Supplier) cachedScroll, composer, null);
            Modifier topPadded = ModifierFactory.W(modifierCompanion, 0.0f, 12.0f, 0.0f, 0.0f, 13);
            // The bottom row's content action is rebuilt when onChange (2048), viewModel (32) or
            // showYearRange (256) reads changed, since FilterContentCallback captures all three.
            boolean callbackChanged = ((dirty & 7168) == 2048) | (viewModelBits == 32) | ((dirty & 896) == 256);
            Object cachedCallback = composer.rememberedValue();
            if (callbackChanged || cachedCallback == emptyMarker) {
                cachedCallback = new FilterContentCallback(onChange, viewModel, showYearRange);
                composer.updateRememberedValue(cachedCallback);
            }
            // onClear's field, shifted by 12 from bits 13-15 to 1-3, becomes FilterRow's label
            // field; 384 sets both bits of field 3, so FilterRow does not compare topPadded.
            // Content's field stays 0 and is computed there.
            FilterRow(((dirty >> 12) & 14) | 384, onClear, (Supplier) cachedCallback, composer, topPadded);
            // Closes the outer column opened before the header.
            composer.endNode();
            resultModifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            // After a skip the caller's modifier goes to the update. After a run it is
            // Modifier.Companion.
            resultModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FilterContentUpdate(filterState, viewModel, showYearRange, onChange, onClear, resultModifier, changed, (byte) 3));
        }
    }

    /**
     * Draws a section heading in ContentColors.g at TextUnits.n(16) with TextOverflow.e,
     * forwarding text's field through (dirty & 14).
     */
    public static final void SectionTitle(String text, Composer composer, int changed) {
        composer.startRestartGroup(-1999485475);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        // 3 selects bit 0 and text's low bit; 2 means text reads unchanged.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            long textColor = ((ContentColors) composer.consume(TypographyKey.a)).g;
            BasicText.b(text, null, textColor, TextUnits.n(16), TextOverflow.e, 0L, null, 0L, 0, false, 0, 0, null, composer, (dirty & 14) | 1597440, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new SectionTitleUpdate(text, changed, (byte) 5));
        }
    }

    /**
     * One labeled text field: the current text is read from fromText during composition, edits go
     * to onChange, the label slot composes LabelContent for label, and PanelInsets supplies the
     * keyboard options.
     */
    public static final void LabeledOption(Supplier fromText, ObjectFunction onChange, StringResource label, TextFieldColors colors, Modifier modifier, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(21607330);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(fromText) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onChange) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // 9363/9362 as in FilterSelector: the field is skipped when all five parameters read
        // unchanged.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // (dirty & 112) keeps onChange's field in slot 2, matching TextFieldWithLabels' second
            // parameter; (dirty >> 6) & 896 moves modifier's field (bits 13-15) into bits 7-9;
            // (dirty >> 3) & 896 moves colors' field (bits 10-12) into bits 7-9 of the second flag
            // argument.
            TextInputs.TextFieldWithLabels((String) fromText.invoke(), onChange, modifier, false, null, ComposableLambdaFactory.E(-1310850104, new LabelContent(label, (byte) 4), composer), null, null, false, null, PanelInsets, null, true, 0, 0, null, colors, composer, (dirty & 112) | 1572864 | ((dirty >> 6) & 896), (dirty >> 3) & 896, 4030392);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new LabeledOptionUpdate(fromText, onChange, label, colors, modifier, changed));
        }
    }

    /**
     * Builds one TextFieldColors from PanelColors.b and Colors.a, then composes a column with a
     * SectionTitle (StringKeys.v) over a full-width row of two LabeledOption fields labeled
     * StringKeys.w and StringKeys.x, each with weight 1; the from pair and the to pair go straight
     * to their field.
     */
    public static final void YearRangeInputs(Supplier fromText, ObjectFunction fromChange, Supplier toText, ObjectFunction toChange, Modifier modifier, Composer composer, int changed) {
        Modifier resultModifier;
        composer.startRestartGroup(-1426353019);
        // 24576 sets both bits of field 5 (modifier), so it never makes the skip test fail.
        int dirty = changed | (composer.changedInstance(fromText) ? 4 : 2) | (composer.changedInstance(fromChange) ? 32 : 16) | (composer.changedInstance(toText) ? 256 : 128) | (composer.changedInstance(toChange) ? 2048 : 1024) | 24576;
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            long surfaceColor = Colors.a;
            long primaryColor = ((PanelColors) composer.consume(ColorKey.a)).b;
            long secondaryColor = ((PanelColors) composer.consume(ColorKey.a)).b;
            // The same colors object is passed to both fields.
            TextFieldColors colors = TextFieldDefaults.d(0L, 0L, 0L, ((PanelColors) composer.consume(ColorKey.a)).b, 0L, secondaryColor, surfaceColor, primaryColor, surfaceColor, 0L, 0L, composer, 2122311423, 4095);
            MeasurePolicy columnPolicy = RowLayoutFactory.a(ArrangementTokens.top, Alignment3.p, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier.Companion outerModifier = Modifier.Companion;
            Modifier appliedModifier = ApplyModifier.J(composer, outerModifier);
            ComposeNodeFactoryHolder.w1.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Function2 policyKey = ComposeNodeUpdateKeys.i;
            ComposeUpdater.e(policyKey, composer, columnPolicy);
            Function2 contextKey = ComposeNodeUpdateKeys.h;
            ComposeUpdater.e(contextKey, composer, compositionContext);
            Function2 hashKey = ComposeNodeUpdateKeys.j;
            Integer keyHash = currentCompositeKeyHash;
            ComposeUpdater.e(hashKey, composer, keyHash);
            ComposeUpdater.d(composer);
            Function2 modifierKey = ComposeNodeUpdateKeys.g;
            ComposeUpdater.e(modifierKey, composer, appliedModifier);
            String string = Resources2.e0((StringResource) StringKeys.v.getValue(), composer, 0);
            SectionTitle(string, composer, 0);
            Modifier fullWidth = SizeModifiers.e(outerModifier, 1.0f);
            MeasurePolicy rowPolicy = ColumnPolicies.a(new Border(12.0f, true, new CornerShape((byte) 8)), Alignment3.m, composer, 6);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowContext = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ApplyModifier.J(composer, fullWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeUpdater.e(policyKey, composer, rowPolicy);
            ComposeUpdater.e(contextKey, composer, rowContext);
            CompositeKeyUpdater.l(rowKeyHash, composer, hashKey, composer);
            ComposeUpdater.e(modifierKey, composer, rowModifier);
            StringResource fromLabel = (StringResource) StringKeys.w.getValue();
            if (!(1.0f > 0.0f)) {
                Preconditions.a("invalid weight; must be greater than zero");
            }
            // dirty & 126 hands fields 1-2 (fromText, fromChange) over as LabeledOption's first
            // two fields; its later fields start at 0 and are compared by LabeledOption.
            LabeledOption(fromText, fromChange, fromLabel, colors, new LayoutWeightElement(Math.min(1.0f, Float.MAX_VALUE), true), composer, dirty & 126);
            StringResource toLabel = (StringResource) StringKeys.x.getValue();
            if (!(1.0f > 0.0f)) {
                Preconditions.a("invalid weight; must be greater than zero");
            }
            // (dirty >> 6) & 126 moves fields 3-4 (toText, toChange, bits 7-12) down to bits 1-6,
            // LabeledOption's first two fields.
            LabeledOption(toText, toChange, toLabel, colors, new LayoutWeightElement(Math.min(1.0f, Float.MAX_VALUE), true), composer, (dirty >> 6) & 126);
            // The first endNode closes the row, the second the column.
            composer.endNode();
            composer.endNode();
            resultModifier = outerModifier;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ComposableUpdate(fromText, fromChange, toText, toChange, resultModifier, changed, (byte) 5));
        }
    }

    /**
     * Returns items with the first option whose id matches key by s24.R moved to its next state,
     * or items itself when none matches; later options with the same id are left alone. Example:
     * [a:null, b:TRUE] with key b finds index 1 and yields [a:null, b:FALSE]; calling again on
     * that result yields b:null.
     */
    public static final ImmutableList toggleItem(ImmutableList items, String key) {
        Iterator it = items.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (s24.R(((FilterOption) it.next()).getId(), key)) {
                break;
            }
            index++;
        }
        // No match: the same list instance is returned unchanged.
        if (index < 0) {
            return items;
        }
        FilterOption option = (FilterOption) items.get(index);
        Boolean state = option.getState();
        Boolean nextState = Boolean.TRUE;
        PersistentList mutableItems = null;
        // Cycles the selection state: null -> TRUE -> FALSE -> null
        if (state != null) {
            if (state.equals(Boolean.TRUE)) {
                nextState = Boolean.FALSE;
            } else if (state.equals(Boolean.FALSE)) {
                nextState = null;
            } else {
                Errors.i();
                return null;
            }
        }
        // copy keeps id and name and replaces only the state.
        FilterOption updatedOption = option.copy(option.getId(), option.getName(), nextState);
        // A PersistentList is updated with set directly, which returns a new list and leaves items
        // as it was; any other ImmutableList is first passed through ModifierFactory.l0.
        if (items instanceof PersistentList) {
            mutableItems = (PersistentList) items;
        }
        return (mutableItems == null ? ModifierFactory.l0(items) : mutableItems).set(index, updatedOption);
    }
}
