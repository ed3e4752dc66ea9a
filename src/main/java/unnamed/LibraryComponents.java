/*
 * Builds a Compose library screen of reading statuses directly on the Composer API. Each function
 * opens a restart group, packs two change bits per argument, runs its body only when shouldExecute
 * allows, and ends by giving the restart scope a block built from its own arguments. LibraryScreen
 * remembers scroll, search and coroutine state, then sorts and filters the status list against
 * LibraryState. It emits nested box, column and list nodes and passes row rendering to a lazy list
 * body, showing RatingStars as a shimmer placeholder when there are no statuses. StatusSelector
 * chooses between a plain StatusItem and an animated, removable one. Remembered values sit in
 * positional composition slots, so every function must read and write them in the same order on
 * each pass.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

/**
 * Holds only static composables and static data, so the shown code never creates an instance.
 */
public abstract class LibraryComponents {

   // Width fractions of the rows drawn by RatingStars.
   public static final float[] dotAlphas;

   /**
    * Shows a bottom sheet that is dismissed through onD and filled by LibraryContentBlock. It
    * creates its own LibraryState on first composition and ties it to a remembered coroutine
    * scope. Bits 32 and 64 of changedSecondary mean onE and labelBottom were not supplied, so both
    * are treated as defaulted to null.
    */
   public static final void BookFilterBar(
         final StatusList statuses,
         final ObjectFunction onA,
         final ObjectFunction onB,
         final ObjectFunction onC,
         final NoArgAction onD,
         ObjectFunction onE,
         String labelBottom,
         Composer composer,
         int changedPrimary,
         int changedSecondary
   ) {
      // Fails fast with NullPointerException if any required argument is null. onE and labelBottom
      // are not checked here because they may be defaulted to null.
      statuses.getClass(); onA.getClass(); onB.getClass(); onC.getClass(); onD.getClass();
      // Every path must reach endRestartGroup at 98, including the skip path, so the group
      // structure stays balanced.
      composer.startRestartGroup(-1727516365);
      // Each argument gets a pair of bits telling whether it changed since the last composition.
      int flags = changedPrimary
            | (composer.changed(statuses) ? 4 : 2)
            | (composer.changedInstance(onA) ? 32 : 16)
            | (composer.changedInstance(onB) ? 256 : 128)
            | (composer.changedInstance(onC) ? 2048 : 1024)
            | (composer.changedInstance(onD) ? 16384 : 8192);
      // A defaulted onE gets both bits of its pair, 196608 = 65536 | 131072. Its lower bit is then
      // set, so the skip check below treats it as unchanged.
      if ((changedSecondary & 32) != 0) flags |= 196608;
      else flags |= composer.changedInstance(onE) ? 131072 : 65536;
      // labelBottom follows the same rule as onE, with 1572864 = 524288 | 1048576.
      if ((changedSecondary & 64) != 0) flags |= 1572864;
      else flags |= composer.changed(labelBottom) ? 1048576 : 524288;

      // Mask 599187 keeps bit 0 plus the lower bit of each of the seven argument pairs (bits 1, 4,
      // 7, 10, 13, 16, 19). The masked value equals 599186 only when bit 0 is clear and every
      // argument reported unchanged. Example: if statuses changed it contributes 4 instead of 2,
      // so bit 1 is clear, the comparison differs and the body runs.
      if (composer.shouldExecute((flags & 599187) != 599186, flags & 1)) {
         // Defaults become null only on the executing path. On the skip path the values stay as
         // passed, and 96–97 capture whichever values result for the restart block.
         if ((changedSecondary & 32) != 0) onE = null;
         if ((changedSecondary & 64) != 0) labelBottom = null;

         // This is the first of three positional remembered slots. A coroutine scope is created
         // only when the slot still holds the EMPTY sentinel, which happens on first composition.
         // Reordering these remember calls would hand each one another's stored object.
         Object scopeHolder = composer.rememberedValue();
         Object empty = ComposerEmpty.EMPTY;
         if (scopeHolder == empty) {
            scopeHolder = ComposeHelper.rememberScope(composer);
            composer.updateRememberedValue(scopeHolder);
         }

         AppScope scope = (AppScope) scopeHolder;
         // The LibraryState is built once around the remembered scope. It therefore outlives
         // recomposition and is a separate instance from the libraryState that LibraryScreen
         // receives.
         Object stateHolder = composer.rememberedValue();
         if (stateHolder == empty) {
            stateHolder = new LibraryState(scope);
            composer.updateRememberedValue(stateHolder);
         }

         LibraryState state = (LibraryState) stateHolder;
         // onB goes through rememberUpdated, and the resulting holder is the only change key for
         // the opens lambda. The lambda is rebuilt when that holder compares as changed, or on
         // first composition.
         LazyValue2 lazyIa = ModifierFactory.rememberUpdated(onB, composer);
         boolean lazyChanged = composer.changed(lazyIa);
         Object opens = composer.rememberedValue();
         if (lazyChanged || opens == empty) {
            opens = new ContinuationLambda(state, lazyIa, (byte) 18);
            composer.updateRememberedValue(opens);
         }

         // The remembered state and the opens lambda are handed to disposableEffect together, with
         // state as the first argument.
         ComposeHelper.disposableEffect(state, (ObjectFunction) opens, composer);
         // onD is the sheet's first argument, so its change pair is forwarded in the low position.
         // (flags >> 12) & 14 moves bits 13–14 to bits 1–2. Example: a changed onD sets 16384,
         // which becomes 4 after the shift.
         Buttons.bottomSheet(
               onD,
               null,
               0L,
               0L,
               0L,
               null,
               ComposableLambdaFactory.composableLambda(
                     -1696395182,
                     new LibraryContentBlock(state, statuses, onA, onB, onC, onE, labelBottom, (byte) 0),
                     composer
               ),
               composer,
               1572864 | ((flags >> 12) & 14),
               62
         );
      } else {
         // When skipped, no remember slot is read or written, so all stored objects keep their
         // previous values.
         composer.skipToGroupEnd();
      }

      // Final copies let the restart block capture the possibly defaulted onE and labelBottom.
      final ObjectFunction finalOnE = onE;
      final String finalLabelBottom = labelBottom;
      final ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         // The block captures the original change masks, so a restart repeats the same defaulting
         // decisions.
         scopeUpdate.block = new BookFilterBarBlock(
               statuses, onA, onB, onC, onD, finalOnE, finalLabelBottom, changedPrimary, changedSecondary
         );
      }
   }

   /**
    * Builds a search row: an outlined text field bound to state.query, followed by a button driven
    * by the same KeyedLambda as the field's action. A remembered ScrollCommand built over
    * recordState runs as an effect keyed on Unit.
    */
   public static final void BookHeader(LibraryState state, final SearchState recordState, ObjectFunction onClick,
                                   Modifier modifier, Composer composer, int changedPacked) {
      int changedPrimary = changedPacked;
      composer.startRestartGroup(1462867684);
      // Bits 3072 set both bits of the modifier pair, so the modifier never counts as changed.
      // recordState's pair (bits 4–5) comes only from changedPrimary. Mask 1171 covers bits 0, 1,
      // 4, 7 and 10, so the body is skipped only when the caller already put bit 4 in
      // changedPrimary and state and onClick are unchanged.
      int flags = changedPrimary
            | (composer.changed(state) ? 4 : 2)
            | (composer.changedInstance(onClick) ? 256 : 128)
            | 3072;

      if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
         final LibraryState finalState = state;
         LazyValue2 lazyOnClick = ModifierFactory.rememberUpdated(onClick, composer);
         // Built on every pass of the body, not remembered. Its comparison at 170 decides whether
         // ScrollHelper is rebuilt.
         KeyedLambda scrollable = new KeyedLambda(finalState, lazyOnClick, (byte) 0);

         Object uiHelper = composer.rememberedValue();
         Object empty = ComposerEmpty.EMPTY;
         if (uiHelper == empty) {
            // Remembered without keys, so the recordState seen on first composition stays in this
            // object even if a different SearchState is passed later.
            uiHelper = new ScrollCommand((byte) 6, null, recordState);
            composer.updateRememberedValue(uiHelper);
         }

         ObjectFunction2 effectType = (ObjectFunction2) uiHelper;
         Unit unitKey = UnitValue.INSTANCE;
         // Keyed on the constant Unit, so the effect is started once when the header enters
         // composition and is not restarted by later recompositions.
         ComposeHelper.launchedEffect(effectType, composer, unitKey);
         Modifier.Companion initializer = Modifier.Companion;
         Modifier baseModifier = SizeModifiers.fillMaxWidth(initializer, 1.0F);
         baseModifier.getClass();

         // Starts from full width with a Unit-keyed pointer input using the default handler, then
         // applies 16 symmetric padding and 12 more through paddingEachDefault.
         Modifier paddedModifier = ModifierFactory.paddingEachDefault(
               ModifierFactory.paddingSymmetricDefault(
                     PointerInputModifier.pointerInput(baseModifier, unitKey, PointerHandlers.defaultHandler),
                     16.0F, 0.0F, 2
               ),
               0.0F, 12.0F, 0.0F, 0.0F, 13
         );

         VerticalAlignment contentAlignment = Alignment3.centerVertically;
         // Children are laid out with 12 spacing and centered vertically.
         RowLayoutPolicy rememberedContentAlignment = ColumnPolicies.measurePolicy(
               new Border(12.0F, true, new CornerShape((byte) 8)),
               contentAlignment, composer, 54
         );

         // Every node in this file is emitted in the same order. First compute the key hash, read
         // the locals and materialize the modifier. Then open a reusable node and create it only
         // while inserting. Finally set the policy, locals, key hash and modifier, and close the
         // node later with endNode (here at 218).
         int key = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap uiAttachment = composer.getCurrentCompositionLocalMap();
         Modifier result = ApplyModifier.materialize(composer, paddedModifier);

         ComposeNodeFactoryHolder.nodeFactory.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeInit.nodeConstructor);
         } else {
            composer.skipCurrentGroup();
         }

         ComposeUpdater.set(ComposeNodeUpdateKeys.setPolicy, composer, rememberedContentAlignment);
         ComposeUpdater.set(ComposeNodeUpdateKeys.setLocals, composer, uiAttachment);
         Integer boxedKey = key;
         ComposeUpdater.set(ComposeNodeUpdateKeys.setKeyHash, composer, boxedKey);
         ComposeUpdater.finishKeyUpdate(composer);
         ComposeUpdater.set(ComposeNodeUpdateKeys.setModifier, composer, result);

         // The field text comes straight from state.query. A FilterLambda over the same state is
         // passed as the field's second argument at 185.
         String title = (String) finalState.query.getValue();
         TextFieldStyle textFieldStyle = new TextFieldStyle(0, 7, 119, 0);

         // ScrollHelper wraps scrollable and becomes the action inside TextFieldOptions. As a
         // result the field's options and the button at 205 both run through the same KeyedLambda.
         boolean scrollableChanged = composer.changed(scrollable);
         Object autoScrollRes = composer.rememberedValue();
         if (scrollableChanged || autoScrollRes == empty) {
            autoScrollRes = new ScrollHelper(scrollable, (byte) 27);
            composer.updateRememberedValue(autoScrollRes);
         }

         ObjectFunction autoScrollAction = (ObjectFunction) autoScrollRes;
         TextFieldOptions textFieldOpts = new TextFieldOptions(autoScrollAction, null, 62);

         // The keyboard controller from InputHelpers is passed into the text field.
         ViewsHelper focusManager = InputHelpers.keyboardController(composer);
         // The field takes the remaining width through a weight of 1 with fill true, and is tied
         // to recordState through focusRequester.
         Modifier borderModifier = ComposableLambdaFactory.focusRequester(
               new WeightModifier(1.0F, true), recordState
         );

         FilterLambda lambda = new FilterLambda(finalState, (byte) 1);
         ComposableSlot fieldSlot = ComposeConstants.fieldSlot;
         modifier = initializer;

         TextFields.outlinedField(
               title, lambda, borderModifier, false, null,
               fieldSlot,
               null, null, false, null,
               textFieldStyle,
               textFieldOpts,
               true,
               0, 0,
               null, focusManager,
               composer, 1572864, 0,
               3964856
         );

         // isBlank is true for both an empty and a whitespace-only query. Example: "  " gives
         // hasQuery false, and hasQuery is passed as the button's third argument.
         boolean hasQuery = !StringUtilsKt.isBlank((String) finalState.query.getValue());
         Padding contentPadding = ButtonColorDefaults.contentPadding;
         LocalKey secondaryKey = ColorKey.localColors;
         // Button colors come from the primary and onPrimary values of the same consumed color
         // local.
         CardLayout.button(
               scrollable, null, hasQuery,
               null,
               ButtonColorDefaults.buttonColors(
                     ((ColorProvider) composer.consume(secondaryKey)).primary,
                     ((ColorProvider) composer.consume(secondaryKey)).onPrimary,
                     0L, 0L, composer, 12
               ),
               null, null, null,
               ComposeConstants.headerButtonContent,
               composer, 805306368, 490
         );

         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      // The restart block receives the modifier value as it stands after the body ran.
      final ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new ScopedLambda(state, recordState, onClick, modifier, changedPrimary, (byte) 5);
      }
   }

   /**
    * Arranges the full library screen inside a box. A column holds the sheet header, a divider,
    * the status list (or RatingStars), a second divider, an animated selection bar and
    * ToggleSection. A snackbar host is aligned to the bottom of the box. Each argument's change
    * pair is computed only when the caller left that pair empty in changedPrimary.
    */
   public static final void LibraryScreen(
         final FilterState filterState,
         final LibraryState libraryState,
         final StatusList statuses,
         final ObjectFunction onA,
         final ObjectFunction onB,
         final ObjectFunction onC,
         final ObjectFunction onD,
         String labelTitle,
         Composer composer,
         int changedPrimary
   ) {
      composer.startRestartGroup(-737275418);
      int flags;
      // If the caller already encoded filterState's pair (bits 1–2), those bits are kept as they
      // are. Otherwise the composer compares filterState and writes 4 (changed) or 2 (same). Each
      // following line applies the same rule one pair higher.
      if ((changedPrimary & 6) == 0) {
         flags = (composer.changed(filterState) ? 4 : 2) | changedPrimary;
      } else {
         flags = changedPrimary;
      }
      if ((changedPrimary & 48) == 0) flags |= composer.changed(libraryState) ? 32 : 16;
      if ((changedPrimary & 384) == 0) flags |= composer.changed(statuses) ? 256 : 128;
      if ((changedPrimary & 3072) == 0) flags |= composer.changedInstance(onA) ? 2048 : 1024;
      if ((changedPrimary & 24576) == 0) flags |= composer.changedInstance(onB) ? 16384 : 8192;
      if ((changedPrimary & 196608) == 0) flags |= composer.changedInstance(onC) ? 131072 : 65536;
      if ((changedPrimary & 1572864) == 0) flags |= composer.changedInstance(onD) ? 1048576 : 524288;
      if ((changedPrimary & 12582912) == 0) flags |= composer.changed(labelTitle) ? 8388608 : 4194304;

      // Mask 4793491 holds bit 0 plus the lower bit of all eight pairs (bits 1 through 22, every
      // third bit). The masked value equals 4793490 only when nothing changed and bit 0 is clear.
      if (composer.shouldExecute((flags & 4793491) != 4793490, flags & 1)) {
         // The SearchState is remembered once and later handed to LibraryStatusBody inside the
         // animated selection bar.
         Object searchStateRes = composer.rememberedValue();
         Object empty = ComposerEmpty.EMPTY;
         if (searchStateRes == empty) {
            searchStateRes = new SearchState();
            composer.updateRememberedValue(searchStateRes);
         }
         SearchState searchState = (SearchState) searchStateRes;

         // The LocalService read here is used only by the BranchedThunk at 678.
         LocalService insets = (LocalService) composer.consume(LocalProviders.localService);
         // motionUtil is the key for many remembered objects below. A new instance rebuilds the
         // auto scroller, the ScrollTarget and both divider actions.
         MotionModel motionUtil = ScrollStates.remember(0, 3, composer);

         List selectedList = libraryState.selectedItems();
         ToggleValue selectionMode = libraryState.selectionMode;
         // (flags & 896) == 256 is true exactly when statuses compared as changed. Together with a
         // changed selection list, this triggers a rebuild of the sorted list.
         boolean sourceChanged = (flags & 896) == 256 | composer.changed(selectedList);
         Object sortedList = composer.rememberedValue();
         if (sourceChanged || sortedList == empty) {
            // With nothing selected, statuses itself is reused without a copy. Otherwise
            // ListOps.sortedWith orders the statuses with a SortComparator2 over libraryState.
            if (libraryState.selectedItems().isEmpty()) {
               sortedList = statuses;
            } else {
               sortedList = ListOps.sortedWith(statuses, new SortComparator2(libraryState, (byte) 0));
            }
            composer.updateRememberedValue(sortedList);
         }

         List sortedSource = (List) sortedList;
         Map localMap = libraryState.hiddenItems();
         // The visible list is rebuilt when the sorted list or the hidden-items map compares as
         // changed. An empty map reuses the sorted list as is.
         boolean visibleChanged = composer.changed(sortedSource) | composer.changed(localMap);
         Object visibleItems = composer.rememberedValue();
         if (visibleChanged || visibleItems == empty) {
            if (libraryState.hiddenItems().isEmpty()) {
               visibleItems = sortedSource;
            } else {
               // Keeps only the statuses whose key is not in the hidden-items map.
               ArrayList filtered = new ArrayList<>();
               // Example: sorted [progress, read] with "read" as a key in hiddenItems yields
               // [progress]. Order is preserved because items are copied in sequence.
               for (Object item : sortedSource) {
                  ReadingStatus itemStatus = (ReadingStatus) item;
                  if (!libraryState.hiddenItems().containsKey(itemStatus.key)) {
                     filtered.add(item);
                  }
               }
               visibleItems = filtered;
            }
            composer.updateRememberedValue(visibleItems);
         }

         List localList = (List) visibleItems;
         Feature focusManagerUtil = (Feature) composer.consume(LocalProviders.localFeature);
         // These holders let lambdas that are remembered only once still reach the latest sorted
         // list, visible list and onC.
         LazyValue2 lazySourceItems = ModifierFactory.rememberUpdated(sortedSource, composer);
         LazyValue2 lazyVisibleItems = ModifierFactory.rememberUpdated(localList, composer);
         LazyValue2 lazyOnC = ModifierFactory.rememberUpdated(onC, composer);

         // The scanner is remembered with no keys. Its inputs reach it only through the holders
         // and the fixed libraryState and feature captured on first composition.
         Object helperObj = composer.rememberedValue();
         if (helperObj == empty) {
            ScopedLambda scrollable = new ScopedLambda(
                  focusManagerUtil, lazyVisibleItems, lazySourceItems, libraryState, (byte) 6
            );
            composer.updateRememberedValue(scrollable);
            helperObj = scrollable;
         }

         ObjectFunction2 scanner = (ObjectFunction2) helperObj;
         Object synchronizerRes = composer.rememberedValue();
         // synchronizer is also remembered once and reads onC through its holder.
         if (synchronizerRes == empty) {
            synchronizerRes = new KeyedLambda(libraryState, lazyOnC, (byte) 1);
            composer.updateRememberedValue(synchronizerRes);
         }

         NoArgAction synchronizer = (NoArgAction) synchronizerRes;
         Object purgeUtilRes = composer.rememberedValue();
         // purgeUtility wraps scanner. It reaches ScrollTarget only through the lazyScroller
         // holder at 388.
         if (purgeUtilRes == empty) {
            purgeUtilRes = new ViewModelLambda(scanner, null);
            composer.updateRememberedValue(purgeUtilRes);
         }

         SuspendFunction2 purgeUtility = (SuspendFunction2) purgeUtilRes;
         motionUtil.getClass();
         purgeUtility.getClass();

         // The outer group here is closed at 447. The inner groups are paired as 338/347, 350/374,
         // 362/373, 397/406 and 411/446, and any change must keep that nesting balanced.
         composer.startReplaceableGroup(-645045624);
         Padding emptyPadding = new Padding(0.0F, 0.0F, 0.0F, 0.0F);

         composer.startReplaceableGroup(1347434050);
         boolean targetChanged = composer.changed(motionUtil);
         Object targetGetter = composer.rememberedValue();
         // AnimationTarget variant 0 is rebuilt whenever motionUtil changes.
         if (targetChanged || targetGetter == empty) {
            targetGetter = new AnimationTarget(motionUtil, (byte) 0);
            composer.updateRememberedValue(targetGetter);
         }

         NoArgAction targetSelector = (NoArgAction) targetGetter;
         composer.endReplaceGroup();

         targetSelector.getClass();
         composer.startReplaceableGroup(996643712);
         // This scope holder is remembered once. Its scope drives the AutoScroller.
         Object scrollScopeRes = composer.rememberedValue();
         if (scrollScopeRes == empty) {
            AppScope coroutineScope = ComposeHelper.rememberScope(composer);
            ScopeHolder scopeHolder = new ScopeHolder(coroutineScope);
            composer.updateRememberedValue(scopeHolder);
            scrollScopeRes = scopeHolder;
         }

         AppScope holder = ((ScopeHolder) scrollScopeRes).scope;
         LazyValue2 lazyTarget = ModifierFactory.rememberUpdated(targetSelector, composer);
         // The delay is the constant 100. composer.changed(100L) therefore never reports a change,
         // and only motionUtil or the scope can rebuild the scroller.
         LazyValue2 lazyDelay = ModifierFactory.rememberUpdated(100L, composer);
         composer.startReplaceableGroup(1852585201);
         boolean scrollerChanged = composer.changed(motionUtil) | composer.changed(holder) | composer.changed(100L);
         Object animatorRes = composer.rememberedValue();

         // AutoScroller combines motionUtil, the scope and a Scrollable3 that reads the latest
         // target selector and delay through their holders.
         if (scrollerChanged || animatorRes == empty) {
            Scrollable3 scrollable3 = new Scrollable3(lazyTarget, lazyDelay, (byte) 2);
            animatorRes = new AutoScroller(motionUtil, holder, scrollable3);
            composer.updateRememberedValue(animatorRes);
         }

         AutoScroller autoScroller = (AutoScroller) animatorRes;
         composer.endReplaceGroup();
         composer.endReplaceGroup();

         // The 48 threshold, converted through density.toDp, goes into ScrollTarget. It is also
         // one of its change keys at 412.
         DensityInfo density = (DensityInfo) composer.consume(LocalProviders.localDensity);
         float threshold = density.toDp(48.0F);

         // This second scope holder is separate from the one at 351. Its scope becomes
         // ScrollTarget's context.
         Object coroutineHolderRes = composer.rememberedValue();
         if (coroutineHolderRes == empty) {
            AppScope coroutineScope = ComposeHelper.rememberScope(composer);
            ScopeHolder scopeHolder = new ScopeHolder(coroutineScope);
            composer.updateRememberedValue(scopeHolder);
            coroutineHolderRes = scopeHolder;
         }

         AppScope contextHolder = ((ScopeHolder) coroutineHolderRes).scope;
         LazyValue2 lazyScroller = ModifierFactory.rememberUpdated(purgeUtility, composer);

         LayoutDir layoutDirection = (LayoutDir) composer.consume(LocalProviders.localLayoutDir);
         // The padding is all zeros, so all four edges are the density conversion of zero, with
         // start and end resolved for the current layout direction.
         float startPadding = density.toDp(ModifierFactory.startPadding(emptyPadding, layoutDirection));
         float endPadding = density.toDp(ModifierFactory.endPadding(emptyPadding, layoutDirection));
         float bottomPadding = density.toDp(0.0F);
         float topPadding = density.toDp(0.0F);
         Edges edgePadding = new Edges(startPadding, endPadding, bottomPadding, topPadding);

         composer.startReplaceableGroup(1347465600);
         boolean anchorsChanged = composer.changed(motionUtil);
         Object anchorsRes = composer.rememberedValue();
         if (anchorsChanged || anchorsRes == empty) {
            anchorsRes = new AnimationTarget(motionUtil, (byte) 1);
            composer.updateRememberedValue(anchorsRes);
         }

         NoArgAction anchorsGetter = (NoArgAction) anchorsRes;
         composer.endReplaceGroup();

         // The derived value is read once to serve as a change key and read again inside the
         // rebuild to choose the mode.
         StateHolder2 selectionUtil = ViewModelHelper.derivedState(anchorsGetter);
         DragOrientation selectionState = (DragOrientation) selectionUtil.getValue();

         composer.startReplaceableGroup(1347468268);
         boolean animatorChanged = composer.changed(contextHolder)
               | composer.changed(motionUtil)
               | composer.changed(48.0F)
               | composer.changed(emptyPadding)
               | composer.changed(autoScroller)
               | composer.changed(selectionState);
         Object motionAnimatorRes = composer.rememberedValue();
         if (animatorChanged || motionAnimatorRes == empty) {
            LibraryScreenMode mutualExclusion;
            // Ordinal 0 selects primary and ordinal 1 selects secondary. Any other ordinal calls
            // WhenErrors.noBranch and then returns from the function.
            int currentSelection = ((DragOrientation) selectionUtil.getValue()).ordinal();
            switch (currentSelection) {
               case 0:
                  mutualExclusion = LibraryScreenMode.primary;
                  break;
               case 1:
                  mutualExclusion = LibraryScreenMode.secondary;
                  break;
               default:
                  WhenErrors.noBranch();
                  return;
            }

            autoScroller.getClass();
            layoutDirection.getClass();

            // ScrollTarget bundles the animator, scope, purge holder, threshold, edges, auto
            // scroller, layout direction and mode. It is rebuilt when any key listed at 412
            // changes.
            MotionAnimator animator = new MotionAnimator(motionUtil, (byte) 28);
            motionAnimatorRes = new ScrollTarget(
                  animator, contextHolder, lazyScroller, threshold, edgePadding,
                  autoScroller, layoutDirection, mutualExclusion
            );
            composer.updateRememberedValue(motionAnimatorRes);
         }

         ScrollTarget motionAnimator = (ScrollTarget) motionAnimatorRes;
         composer.endReplaceGroup();
         composer.endReplaceGroup();

         // The StatusCoroutine is rebuilt when motionAnimator or the feature instance changes. It
         // is launched with motionAnimator as its key.
         boolean effectChanged = composer.changed(motionAnimator) | composer.changedInstance(focusManagerUtil);
         Object effectRes = composer.rememberedValue();
         if (effectChanged || effectRes == empty) {
            effectRes = new StatusCoroutine(motionAnimator, focusManagerUtil, synchronizer, null, (byte) 13);
            composer.updateRememberedValue(effectRes);
         }

         ComposeHelper.launchedEffect((ObjectFunction2) effectRes, composer, motionAnimator);

         // Both scrollReceiver and keyExtractor are remembered once. They capture the
         // once-remembered scanner and synchronizer, and keyExtractor reads the current visible
         // list through its holder.
         Object scrollReceiverRes = composer.rememberedValue();
         if (scrollReceiverRes == empty) {
            scrollReceiverRes = new ContinuationLambda(scanner, synchronizer, (byte) 19);
            composer.updateRememberedValue(scrollReceiverRes);
         }

         ObjectFunction scrollReceiver = (ObjectFunction) scrollReceiverRes;
         Object keyExtractorRes = composer.rememberedValue();
         if (keyExtractorRes == empty) {
            keyExtractorRes = new TaggedFunction(scanner, synchronizer, lazyVisibleItems, (byte) 4);
            composer.updateRememberedValue(keyExtractorRes);
         }

         ObjectFunction keyExtractor = (ObjectFunction) keyExtractorRes;
         Object selectedKeysRes = composer.rememberedValue();
         // The key set is collected once from statuses in iteration order. LinkedHashSet drops
         // repeated keys and keeps the first occurrence. It is not rebuilt when statuses changes
         // later; the same instance goes to the Sync effect.
         if (selectedKeysRes == empty) {
            LinkedHashSet keySet = new LinkedHashSet<>();
            selectedKeysRes = keySet;
            Iterator iter = statuses.iterator();

            while (iter.hasNext()) {
               keySet.add(((ReadingStatus) iter.next()).key);
            }

            composer.updateRememberedValue(selectedKeysRes);
         }

         Set selectedKeys = (Set) selectedKeysRes;
         // Sync is created on each pass but launched keyed on statuses, so the key passed is the
         // statuses list.
         ComposeHelper.launchedEffect(
               new Sync(statuses, selectedKeys, motionUtil, libraryState, libraryState, null, (byte) 2),
               composer, statuses
         );

         RequestFlow requestFlow = libraryState.messageHost;
         AppScope coroutineScope = libraryState.scope;
         // Both labels are resolved from string resources on every pass. A change in either one
         // rebuilds itemClicker at 506.
         String labelFilters = UiFunctions.stringResource((TextResource) StringKeys.filtersText.getValue(), composer, 0);
         String labelAll = UiFunctions.stringResource((TextResource) StringKeys.allText.getValue(), composer, 0);

         LazyValue2 lazyOnB = ModifierFactory.rememberUpdated(onB, composer);
         Object handlerRes = composer.rememberedValue();
         if (handlerRes == empty) {
            handlerRes = new FilterLambda(libraryState, (byte) 0);
            composer.updateRememberedValue(handlerRes);
         }

         ObjectFunction clickHandler = (ObjectFunction) handlerRes;
         boolean labelsChanged = composer.changed(labelFilters) | composer.changed(labelAll);
         Object itemClickRes = composer.rememberedValue();
         // itemClicker captures the message host, scope, libraryState and both labels. It reads
         // onB through lazyOnB, so a new onB alone does not rebuild it.
         if (labelsChanged || itemClickRes == empty) {
            ContinuationLambda3 itemClickLambda = new ContinuationLambda3(
                  requestFlow, coroutineScope, libraryState, libraryState,
                  labelFilters, labelAll, lazyOnB, (byte) 0
            );
            composer.updateRememberedValue(itemClickLambda);
            itemClickRes = itemClickLambda;
         }

         ObjectFunction itemClicker = (ObjectFunction) itemClickRes;
         // Only the language of the first locale is compared. Example: a first locale of en-GB has
         // language "en" and gives true, while "de" gives false.
         String languageTag = Locales.current.localeList().first().javaLocale.getLanguage();
         boolean isEnglish = Strings2.areEqual(languageTag, "en");
         boolean isExpanded = filterState.expanded;
         Modifier.Companion modifierCompanion = Modifier.Companion;
         // When expanded, the box and column also fill the height. When collapsed they wrap their
         // content.
         Modifier filterMarginModifier = isExpanded
               ? SizeModifiers.fillMaxHeight(modifierCompanion, 1.0F)
               : modifierCompanion;

         // The outer box is full width plus the optional height fill, with IME padding applied
         // first and system-bar padding around it.
         Modifier outerModifier = InsetsModifiers.systemBarsPadding(InsetsModifiers.imePadding(
               SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F).then(filterMarginModifier)));
         BoxAlignment topStart = Alignment3.topStart;
         BoxPolicy boxPolicy = ModifierHelper.boxPolicy(topStart, false);
         int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap boxParams = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ApplyModifier.materialize(composer, outerModifier);

         ComposeNodeFactoryHolder.nodeFactory.getClass();
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         NodeConstructor constructor = ComposeInit.nodeConstructor;
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.skipCurrentGroup();
         }

         NodeSetter setPolicy = ComposeNodeUpdateKeys.setPolicy;
         ComposeUpdater.set(setPolicy, composer, boxPolicy);
         NodeSetter setLocals = ComposeNodeUpdateKeys.setLocals;
         ComposeUpdater.set(setLocals, composer, boxParams);
         Integer boxedKey = boxKey;
         KeyHashSetter setKeyHash = ComposeNodeUpdateKeys.setKeyHash;
         ComposeUpdater.set(setKeyHash, composer, boxedKey);
         ComposeUpdater.finishKeyUpdate(composer);
         NodeSetter setModifier = ComposeNodeUpdateKeys.setModifier;
         ComposeUpdater.set(setModifier, composer, boxModifier);

         // The column repeats the box's width and height rule, so the inner layout follows the
         // same expanded state.
         Modifier columnModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F).then(filterMarginModifier);
         ColumnLayoutPolicy columnPolicy = RowLayoutFactory.measurePolicy(
               ComposeConstants.verticalArrangement, Alignment3.start, composer, 0);
         int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnResult = ApplyModifier.materialize(composer, columnModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.skipCurrentGroup();
         }

         ComposeUpdater.set(setPolicy, composer, columnPolicy);
         ComposeUpdater.set(setLocals, composer, columnLocals);
         KeyHashHelper.apply(columnKey, composer, setKeyHash, composer);
         ComposeUpdater.set(setModifier, composer, columnResult);

         String headerTitle = UiFunctions.stringResource((TextResource) StringKeys.headerText.getValue(), composer, 0);
         Modifier menuPadding = ModifierFactory.paddingEachDefault(
               ModifierFactory.paddingSymmetricDefault(modifierCompanion, 16.0F, 0.0F, 2),
               0.0F, 0.0F, 0.0F, 12.0F, 7
         );
         // filterFlags is filterState's change pair, forwarded as the first pair of sheetHeader
         // since filterState is its first argument.
         int filterFlags = flags & 14;

         Buttons.sheetHeader(filterState, headerTitle, menuPadding, 0L, 0, composer, filterFlags | 384, 12);

         // The divider above the list uses KeyAction variant 4, and the one below at 658 uses
         // variant 5. Both are rebuilt only when motionUtil changes.
         boolean topDividerChanged = composer.changed(motionUtil);
         Object smartListRes = composer.rememberedValue();
         if (topDividerChanged || smartListRes == empty) {
            smartListRes = new KeyAction(motionUtil, (byte) 4);
            composer.updateRememberedValue(smartListRes);
         }

         FeatureFlag.edgeDivider(0, 1, (NoArgAction) smartListRes, composer, null);

         // The constant weight of 1 passes the positive check, and the clamp leaves it at 1.0.
         if (!(1.0F > 0.0)) {
            Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
         }
         float listWeight = !(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE;
         // The list area gets weight 1, with its fill flag following isExpanded. It is clipped to
         // its bounds and wrapped in animateSize.
         Modifier filterListWidth = RequestMapper.animateSize(
               DrawModifiers.clipToBounds(SizeModifiers.fillMaxWidth(new WeightModifier(listWeight, isExpanded), 1.0F)),
               null, 3
         );

         Modifier heightLimit;
         Modifier listBase;
         // listBase is plain Modifier.Companion in both branches. Only the collapsed state adds a
         // height range of 0 to 320.
         if (isExpanded) {
            heightLimit = modifierCompanion;
            listBase = heightLimit;
         } else {
            listBase = modifierCompanion;
            heightLimit = SizeModifiers.heightIn(listBase, 0.0F, 320.0F, 1);
         }

         Modifier filterDisplayFinal = filterListWidth.then(heightLimit);
         BoxPolicy listPolicy = ModifierHelper.boxPolicy(topStart, false);
         int filterDisplayKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap filterDisplayParams = composer.getCurrentCompositionLocalMap();
         Modifier finalFilterWrapper = ApplyModifier.materialize(composer, filterDisplayFinal);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.skipCurrentGroup();
         }

         ComposeUpdater.set(setPolicy, composer, listPolicy);
         ComposeUpdater.set(setLocals, composer, filterDisplayParams);
         KeyHashHelper.apply(filterDisplayKey, composer, setKeyHash, composer);
         ComposeUpdater.set(setModifier, composer, finalFilterWrapper);

         // The placeholder depends on statuses itself. If statuses is non-empty but every item is
         // hidden, the lazy list is shown with an empty localList instead.
         if (statuses.isEmpty()) {
            composer.startReplaceableGroup(2074946046);
            RatingStars(null, composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceableGroup(2075090723);

            Modifier bottomSheetStyle = InputHelpers.nestedScroll(
                  SizeModifiers.fillMaxWidth(listBase, 1.0F),
                  NestedScrollDefaults.connection, null
            );

            // (flags & 29360128) == 8388608 is true when labelTitle changed, and (flags & 3670016)
            // == 1048576 when onD changed. scrollReceiver, keyExtractor and clickHandler are
            // remembered once, so they are not keys.
            boolean sheetChanged = composer.changedInstance(localList)
                  | composer.changed(motionAnimator)
                  | composer.changed(isEnglish)
                  | (flags & 29360128) == 8388608
                  | composer.changed(itemClicker)
                  | (flags & 3670016) == 1048576;
            Object sheetContentRes = composer.rememberedValue();
            if (sheetChanged || sheetContentRes == empty) {
               sheetContentRes = new LibraryListBody(
                     localList, motionAnimator, isEnglish, labelTitle,
                     scrollReceiver, keyExtractor, clickHandler, itemClicker, onD
               );
               composer.updateRememberedValue(sheetContentRes);
            }

            Buttons.lazyList(bottomSheetStyle, motionUtil, null, null, null, null, false, null, (ObjectFunction) sheetContentRes, composer, 0, 508);
            composer.endReplaceGroup();
         }

         // Closes the list box. The column closes at 689 and the outer box at 694.
         composer.endNode();

         boolean bottomDividerChanged = composer.changed(motionUtil);
         Object statsRowRes = composer.rememberedValue();
         if (bottomDividerChanged || statsRowRes == empty) {
            statsRowRes = new KeyAction(motionUtil, (byte) 5);
            composer.updateRememberedValue(statsRowRes);
         }

         FeatureFlag.edgeDivider(0, 1, (NoArgAction) statsRowRes, composer, null);

         // The selection bar's visibility follows the selectionMode value. Its content is
         // LibraryStatusBody, built over libraryState, the remembered searchState and onA.
         VisibilityAnimations.animatedVisibility(
               (Boolean) selectionMode.getValue(), null, null, null, null,
               ComposableLambdaFactory.composableLambda(
                     -1167856750,
                     new LibraryStatusBody(libraryState, searchState, onA, (byte) 7),
                     composer
               ),
               composer, 1572870, 30
         );

         boolean selectionVisible = (Boolean) selectionMode.getValue();
         // Built on each pass from the consumed service and libraryState, then passed to
         // ToggleSection as its first button's action.
         BranchedThunk selectionListener = new BranchedThunk(insets, libraryState, (byte) 27);

         // filterChanged is true when filterState compared as changed. That rebuilds the second
         // button's LibraryFilterLambda.
         boolean filterChanged = filterFlags == 4;
         Object onSelectionChangedRes = composer.rememberedValue();
         if (filterChanged || onSelectionChangedRes == empty) {
            onSelectionChangedRes = new LibraryFilterLambda(filterState, (byte) 1);
            composer.updateRememberedValue(onSelectionChangedRes);
         }

         ToggleSection(null, selectionVisible, selectionListener, (NoArgAction) onSelectionChangedRes, composer, 0);

         composer.endNode();

         BoxAlignment bottomCenter = Alignment3.bottomCenter;
         // Placed after the column closes, so the snackbar host is a sibling of the column and is
         // aligned to the bottom center of the outer box.
         SnackbarHosts.host(requestFlow, ScopeOptions.INSTANCE.align(listBase, bottomCenter), composer, 0);

         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      final ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new LibraryScreenBlock(
               filterState, libraryState, statuses, onA, onB, onC, onD, labelTitle, changedPrimary
         );
      }
   }

   /**
    * Draws a shimmering full-width column of rounded bars as a loading placeholder. Bits 6 mark
    * the modifier pair as both bits set, so (flags & 3) != 2 can be true only when bit 0 of
    * changedPacked is set.
    */
   public static final void RatingStars(Modifier modifier, Composer composer, int changedPacked) {
      int changedPrimary = changedPacked;
      composer.startRestartGroup(1610427944);
      int flags = changedPrimary | 6;
      if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
         Modifier.Companion initializer = Modifier.Companion;
         Modifier baseModifier = SizeModifiers.fillMaxWidth(initializer, 1.0F);
         baseModifier = Placeholders.shimmer(baseModifier, composer, 1);

         ColumnLayoutPolicy rowLayout = RowLayoutFactory.measurePolicy(
               ComposeConstants.verticalArrangement,
               Alignment3.start,
               composer, 0
         );
         int key = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
         Modifier result = ApplyModifier.materialize(composer, baseModifier);
         ComposeNodeFactoryHolder.nodeFactory.getClass();

         composer.startReusableNode();
         if (composer.getInserting()) composer.createNode(ComposeInit.nodeConstructor);
         else composer.skipCurrentGroup();

         ComposeUpdater.set(ComposeNodeUpdateKeys.setPolicy, composer, rowLayout);
         ComposeUpdater.set(ComposeNodeUpdateKeys.setLocals, composer, context);
         Integer boxedKey = key;
         ComposeUpdater.set(ComposeNodeUpdateKeys.setKeyHash, composer, boxedKey);
         ComposeUpdater.finishKeyUpdate(composer);
         ComposeUpdater.set(ComposeNodeUpdateKeys.setModifier, composer, result);

         // A replaceable group wraps the loop so that a different number of bars still yields a
         // consistent group structure.
         composer.startReplaceableGroup(632221659);
         int starIndex = 0;
         int starCount = dotAlphas.length;

         // One bar per dotAlphas entry, in order. Example: the first entry 0.55 gives a bar
         // filling 55% of the padded width and 20 tall, with corners clipped at radius 4. The four
         // entries give four bars.
         for (int i = starIndex; i < starCount; i++) {
            float alpha = dotAlphas[i];
            Modifier starModifier = SizeModifiers.height(
                  SizeModifiers.fillMaxWidth(ModifierFactory.paddingSymmetric(initializer, 20.0F, 16.0F), alpha),
                  20.0F
            );

            starModifier = DrawModifiers.clip(starModifier, RoundedShapes.rounded(4.0F));
            Placeholders.placeholderBox(starModifier, 0L, composer, 0, 2);
         }

         composer.endReplaceGroup();
         composer.endNode();
         // On the executed path the restart block receives Modifier.Companion rather than the
         // passed modifier.
         modifier = initializer;
      } else {
         composer.skipToGroupEnd();
      }

      final ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new RowLambda(modifier, changedPrimary, (byte) 3);
      }
   }

   /**
    * Draws one status row on a surface-colored rounded background. An inner weighted row holds an
    * optional check icon and the label, and an optional drag handle follows it. The row is
    * clickable only when onClick is non-null.
    */
   public static final void StatusItem(
         final ReadingStatus status,
         final boolean isCustom,
         final boolean isEditable,
         final boolean isEditing,
         final ItemAction onEdit,
         final ObjectFunction onClick,
         Modifier modifier,
         Composer composer,
         final int changedA,
         int changedB
   ) {
      composer.startRestartGroup(1719174705);
      int flags = changedA;

      // The six leading arguments follow the rule used in LibraryScreen: a pair supplied by the
      // caller is kept, and otherwise the composer compares the argument.
      if ((changedA & 6) == 0) flags |= composer.changed(status) ? 4 : 2;
      if ((changedA & 48) == 0) flags |= composer.changed(isCustom) ? 32 : 16;
      if ((changedA & 384) == 0) flags |= composer.changed(isEditable) ? 256 : 128;
      if ((changedA & 3072) == 0) flags |= composer.changed(isEditing) ? 2048 : 1024;
      if ((changedA & 24576) == 0) flags |= composer.changed(onEdit) ? 16384 : 8192;
      if ((changedA & 196608) == 0) flags |= composer.changedInstance(onClick) ? 131072 : 65536;

      // Bit 64 of changedB means no modifier was supplied. Its pair then gets both bits and
      // Modifier.Companion is used in its place.
      int modifierDefault = changedB & 64;
      Modifier resultModifier = modifier;
      if (modifierDefault != 0) flags |= 1572864;
      else if ((changedA & 1572864) == 0) flags |= composer.changed(modifier) ? 1048576 : 524288;

      // The same 599187 mask covers bit 0 and the lower bits of the seven pairs from status
      // through modifier.
      if (composer.shouldExecute((flags & 599187) != 599186, flags & 1)) {
         Modifier.Companion counterWrapper = Modifier.Companion;
         if (modifierDefault != 0) {
            resultModifier = counterWrapper;
         }

         Modifier sizedModifier = SizeModifiers.fillMaxWidth(resultModifier, 1.0F);
         LocalKey colors = TypographyKey.localAppColors;
         sizedModifier = DrawModifiers.background(
               sizedModifier,
               ((ContentColors) composer.consume(colors)).surface,
               ItemShapes.rounded
         );

         VerticalAlignment verticalAlignment = Alignment3.centerVertically;
         RowLayoutPolicy stateHolder = ColumnPolicies.measurePolicy(
               ComposeConstants.horizontalArrangement, verticalAlignment, composer, 48);
         int pointerInputKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap renderCallback = composer.getCurrentCompositionLocalMap();
         Modifier finalModifier = ApplyModifier.materialize(composer, sizedModifier);

         ComposeNodeFactoryHolder.nodeFactory.getClass();
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         NodeConstructor constructor = ComposeInit.nodeConstructor;
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.skipCurrentGroup();
         }

         NodeSetter setPolicy = ComposeNodeUpdateKeys.setPolicy;
         ComposeUpdater.set(setPolicy, composer, stateHolder);
         NodeSetter setLocals = ComposeNodeUpdateKeys.setLocals;
         ComposeUpdater.set(setLocals, composer, renderCallback);
         Integer boxedKey = pointerInputKey;
         KeyHashSetter setKeyHash = ComposeNodeUpdateKeys.setKeyHash;
         ComposeUpdater.set(setKeyHash, composer, boxedKey);
         ComposeUpdater.finishKeyUpdate(composer);
         NodeSetter setModifier = ComposeNodeUpdateKeys.setModifier;
         ComposeUpdater.set(setModifier, composer, finalModifier);

         // The content color is primary when the row is editable and onSurface otherwise. Each
         // branch sits in its own keyed group.
         long contentColor;
         if (isEditable) {
            composer.startReplaceableGroup(-1709069293);
            contentColor = ((ColorProvider) composer.consume(ColorKey.localColors)).primary;
         } else {
            composer.startReplaceableGroup(-1709068072);
            contentColor = ((ContentColors) composer.consume(colors)).onSurface;
         }

         composer.endReplaceGroup();

         Border border = new Border(8.0F, true, new CornerShape((byte) 8));
         // This group wraps the click and semantics setup. The two inner groups keep the slot
         // layout distinct for the null and non-null onClick cases.
         composer.startReplaceableGroup(-1709061534);

         Modifier borderModifier = new WeightModifier(1.0F, true);
         Object stateWrapper = ComposerEmpty.EMPTY;

         Modifier interactionModifier;
         Modifier iconBase;

         if (onClick == null) {
            composer.startReplaceableGroup(-951132334);
            composer.endReplaceGroup();
            interactionModifier = counterWrapper;
            iconBase = interactionModifier;
         } else {
            composer.startReplaceableGroup(-951130804);
            // (flags & 458752) == 131072 tests onClick's changed bit, and (flags & 14) == 4 tests
            // status's. The click thunk is rebuilt when either changed.
            boolean clickChanged = (flags & 458752) == 131072 | (flags & 14) == 4;

            Object clickController = composer.rememberedValue();
            if (clickChanged || clickController == stateWrapper) {
               clickController = new BranchedThunk(onClick, status, (byte) 26);
               composer.updateRememberedValue(clickController);
            }

            // clickable is built on Modifier.Companion and appended after the weight, so the click
            // area is the weighted inner row.
            interactionModifier = UiFunctions.clickable(
                  counterWrapper, false, null, null, (NoArgAction) clickController, 15
            );

            iconBase = counterWrapper;
            composer.endReplaceGroup();
         }

         Modifier weightedModifier = borderModifier.then(interactionModifier);

         // (flags & 896) == 256 tests isEditable's changed bit. The semantics handler captures
         // isEditable, so it is rebuilt when isEditable changes.
         boolean selectedChanged = (flags & 896) == 256;
         Object stateMonitor = composer.rememberedValue();
         if (selectedChanged || stateMonitor == stateWrapper) {
            stateMonitor = new SelectionHandler((byte) 1, isEditable);
            composer.updateRememberedValue(stateMonitor);
         }

         Modifier animatedModifier = NodeModifiers.semantics(weightedModifier, false, (ObjectFunction) stateMonitor);

         AnchorSide itemSide = AnchorSide.itemSide;
         DragMode itemMode = DragMode.itemMode;
         animatedModifier.getClass();
         ItemAnimation itemAnimation = ItemAnimation.INSTANCE;

         // ClickableParams receives onEdit and isEditing together with the item-level side, mode
         // and animation. The third padding value shrinks from 20 to 8 while editing, with the
         // drag handle placed after the inner row.
         Modifier itemModifier = ModifierFactory.paddingEach(
               ApplyModifier.chain(animatedModifier, new ClickableParams(onEdit, isEditing, itemAnimation, itemSide, itemMode)),
               20.0F, 14.0F,
               isEditing ? 8.0F : 20.0F,
               14.0F
         );

         composer.endReplaceGroup();

         RowLayoutPolicy innerPolicy = ColumnPolicies.measurePolicy(border, verticalAlignment, composer, 54);
         int dataRegistryKey = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap renderNodeCallback = composer.getCurrentCompositionLocalMap();
         Modifier finalContainerModifier = ApplyModifier.materialize(composer, itemModifier);
         composer.startReusableNode();

         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.skipCurrentGroup();
         }

         ComposeUpdater.set(setPolicy, composer, innerPolicy);
         ComposeUpdater.set(setLocals, composer, renderNodeCallback);
         KeyHashHelper.apply(dataRegistryKey, composer, setKeyHash, composer);
         ComposeUpdater.set(setModifier, composer, finalContainerModifier);

         // The 20-size check icon appears only for editable rows and is tinted with the same
         // content color as the label.
         if (isEditable) {
            composer.startReplaceableGroup(-260259172);
            IconViews.icon(
                  RememberPainter.painter((DrawableResource) IconKeys.checkIcon.getValue(), composer, 0),
                  null,
                  SizeModifiers.size(iconBase, 20.0F),
                  contentColor,
                  composer, 440, 0
            );
            composer.endReplaceGroup();
         } else {
            composer.startReplaceableGroup(-260002151);
            composer.endReplaceGroup();
         }

         // The label switches to englishLabel when isCustom is true and uses label otherwise. It
         // is drawn at 16 sp in the row's content color.
         BasicText2.text(
               isCustom ? status.englishLabel : status.label,
               null,
               contentColor,
               TextUnits.sp(16),
               null,
               0L, null,
               0L, 2, false, 1, 0,
               null, composer, 24576, 24960, 241642
         );

         // Closing the inner row here places the drag handle beside it, inside the outer row that
         // closes at 971.
         composer.endNode();

         // While editing, a 24-size drag icon is tinted with onSurface at 0.5 alpha. Its
         // ClickableParams pass onEdit with true and the handle-level side, mode and animation.
         if (isEditing) {
            composer.startReplaceableGroup(-1440050266);
            PainterRef contentLayout = RememberPainter.painter((DrawableResource) IconKeys.dragIcon.getValue(), composer, 0);
            long tintColor = ColorTokens.withAlpha(((ContentColors) composer.consume(colors)).onSurface, 0.5F);
            Modifier clipShape = SizeModifiers.size(
                  ModifierFactory.paddingEachDefault(iconBase, 0.0F, 0.0F, 12.0F, 0.0F, 11), 24.0F);
            AnchorSide handleSide = AnchorSide.handleSide;
            DragMode handleMode = DragMode.handleMode;
            HandleAnimation handleAnimation = HandleAnimation.INSTANCE;
            clipShape.getClass();

            IconViews.icon(
                  contentLayout,
                  null,
                  ApplyModifier.chain(clipShape, new ClickableParams(onEdit, true, handleAnimation, handleSide, handleMode)),
                  tintColor,
                  composer, 56, 0
            );
            composer.endReplaceGroup();
         } else {
            composer.startReplaceableGroup(-1439595403);
            composer.endReplaceGroup();
         }

         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      final ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new StatusItemBlock(
               status, isCustom, isEditable, isEditing, onEdit, onClick, resultModifier, changedA, changedB
         );
      }
   }


   /**
    * Renders one status with its menu. The keys "read" and "progress" get a plain StatusItem
    * carrying the custom options. Any other key gets an animated, removable item whose menu starts
    * with a remove entry.
    */
   public static final void StatusSelector(
         final ReadingStatus status,
         final boolean availabilityFlag,
         final boolean comparisonFlag,
         final int enumFlag,
         final boolean isEditable,
         final ItemAction action,
         final ObjectFunction onItem,
         final ObjectFunction onCustomize,
         final ObjectFunction onChange,
         final ObjectFunction changeAction,
         final ObjectFunction beforeClick,
         Modifier modifier,
         Composer composer,
         final int changedA
   ) {
      composer.startRestartGroup(-1934401383);
      int flags = changedA;

      if ((changedA & 6) == 0) flags |= composer.changed(status) ? 4 : 2;
      if ((changedA & 48) == 0) flags |= composer.changed(availabilityFlag) ? 32 : 16;
      if ((changedA & 384) == 0) flags |= composer.changed(comparisonFlag) ? 256 : 128;
      if ((changedA & 3072) == 0) flags |= composer.changed(enumFlag) ? 2048 : 1024;
      if ((changedA & 24576) == 0) flags |= composer.changed(isEditable) ? 16384 : 8192;
      if ((changedA & 196608) == 0) flags |= composer.changed(action) ? 131072 : 65536;
      if ((changedA & 1572864) == 0) flags |= composer.changedInstance(onItem) ? 1048576 : 524288;
      if ((changedA & 12582912) == 0) flags |= composer.changedInstance(onCustomize) ? 8388608 : 4194304;
      if ((changedA & 100663296) == 0) flags |= composer.changedInstance(onChange) ? 67108864 : 33554432;
      if ((changedA & 805306368) == 0) flags |= composer.changedInstance(changeAction) ? 536870912 : 268435456;

      // beforeClick and modifier have their own pair word, with bits 1–2 for beforeClick and bits
      // 4–5 for modifier. (modifierParam & 19) != 18 is true when either one changed.
      int modifierParam = (composer.changedInstance(beforeClick) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);

      ScopeUpdate updateScope;
      // Mask 306783379 covers bit 0 and the lower bits of the ten pairs in flags. The body runs
      // when either word reports a change.
      if (composer.shouldExecute((flags & 306783379) != 306783378 || (modifierParam & 19) != 18, flags & 1)) {
         String label1 = UiFunctions.stringResource((TextResource) StringKeys.firstOptionText.getValue(), composer, 0);
         String label2 = UiFunctions.stringResource((TextResource) StringKeys.secondOptionText.getValue(), composer, 0);

         // (flags & 7168) == 2048 tests enumFlag's changed bit, and (flags & 57344) == 16384 tests
         // isEditable's. A change in either, or in either label, rebuilds the options.
         boolean dependentChange2 = (flags & 7168) == 2048
               | (flags & 57344) == 16384
               | composer.changed(label1)
               | composer.changed(label2);

         Object rememberedValue = composer.rememberedValue();
         Object empty = ComposerEmpty.EMPTY;
         if (dependentChange2 || rememberedValue == empty) {
            // A non-editable status gets an empty list. An editable one gets two entries bound to
            // enumFlag, the first calling through onItem and the second through onCustomize.
            rememberedValue = !isEditable
                  ? EmptyListHolder.INSTANCE
                  : ListBuilders.listOf(new MenuEntry[] {
                        new MenuEntry(label1, new StatusLambda(onItem, enumFlag, (byte) 0)),
                        new MenuEntry(label2, new StatusLambda(onCustomize, enumFlag, (byte) 1))
                  });
            composer.updateRememberedValue(rememberedValue);
         }

         List customOptions = (List) rememberedValue;
         String key = status.key;

         // Only these two keys take the fixed path, which has no remove entry and no animated
         // visibility.
         if (Strings2.areEqual(key, "read") || Strings2.areEqual(key, "progress")) {
            composer.startReplaceableGroup(2120475405);
            boolean optionsChanged = composer.changedInstance(customOptions);
            Object semanticsRes = composer.rememberedValue();
            if (optionsChanged || semanticsRes == empty) {
               semanticsRes = new SortComparator(customOptions, (byte) 11);
               composer.updateRememberedValue(semanticsRes);
            }

            Modifier itemModifier = NodeModifiers.semantics(modifier, false, (ObjectFunction) semanticsRes);
            // Worked mapping: flags & 1022 passes status, availabilityFlag and comparisonFlag into
            // StatusItem's first three pairs. shifted & 7168 moves isEditable's bits 13–14 into
            // isEditing's bits 10–11. shifted & 57344 moves action's bits 16–17 into onEdit's bits
            // 13–14. modifierParam << 15 moves beforeClick's bits 1–2 into onClick's bits 16–17.
            int shifted = flags >> 3;

            StatusItem(status, availabilityFlag, comparisonFlag, isEditable, action, beforeClick,
                  itemModifier, composer,
                  flags & 1022 | shifted & 7168 | shifted & 57344 | modifierParam << 15 & 458752,
                  0);

            composer.endReplaceGroup();
            // This path returns early, so it must end the restart group itself and register
            // RecomposeWrapper variant 0. The shared end path uses variant 1.
            updateScope = composer.endRestartGroup();
            if (updateScope != null) {
               updateScope.block = new RecomposeWrapper(
                     status, availabilityFlag, comparisonFlag, enumFlag, isEditable, action, onItem, onCustomize,
                     onChange, changeAction, beforeClick, modifier, changedA, (byte) 0
               );
            }
            return;
         }

         // An empty group keeps this branch's group structure distinct from the fixed-status
         // branch.
         composer.startReplaceableGroup(2120809833);
         composer.endReplaceGroup();

         LazyValue2 lazyValue = ModifierFactory.rememberUpdated(changeAction, composer);
         LazyValue2 dismiss = ModifierFactory.rememberUpdated(onChange, composer);
         LazyValue2 changedLazy = ModifierFactory.rememberUpdated(status, composer);

         // FlagState starts at TRUE and is remembered with no keys. Its state is the visibility
         // passed to animatedVisibilityState at 1129.
         rememberedValue = composer.rememberedValue();
         if (rememberedValue == empty) {
            rememberedValue = new FlagState(Boolean.TRUE);
            composer.updateRememberedValue(rememberedValue);
         }

         FlagState mainState = (FlagState) rememberedValue;
         Object mainValue = mainState.state.getValue();
         // The StatusCoroutine is rebuilt when the flag state or the changeAction or status
         // holders change. It is launched keyed on the flag's current value, so flipping the flag
         // restarts it.
         dependentChange2 = composer.changedInstance(mainState) | composer.changed(lazyValue) | composer.changed(changedLazy);

         rememberedValue = composer.rememberedValue();
         if (dependentChange2 || rememberedValue == empty) {
            rememberedValue = new StatusCoroutine(mainState, lazyValue, changedLazy, null, (byte) 12);
            composer.updateRememberedValue(rememberedValue);
         }

         ObjectFunction2 weightCallback = (ObjectFunction2) rememberedValue;
         ComposeHelper.launchedEffect(weightCallback, composer, mainValue);

         // The ObserveLambda is remembered once and reads onChange and status through their
         // holders. It is both the remove entry's action and an argument of the item content.
         Object anchorsUpdateRes = composer.rememberedValue();
         if (anchorsUpdateRes == empty) {
            anchorsUpdateRes = new ObserveLambda(mainState, dismiss, changedLazy, (byte) 6);
            composer.updateRememberedValue(anchorsUpdateRes);
         }

         NoArgAction receiver = (NoArgAction) anchorsUpdateRes;
         String deleteItem = UiFunctions.stringResource((TextResource) StringKeys.removeText.getValue(), composer, 0);

         // The remove entry always comes first. Example: an editable status yields [remove, first
         // option, second option], and a non-editable one yields [remove].
         dependentChange2 = composer.changed(deleteItem) | composer.changed(customOptions);
         rememberedValue = composer.rememberedValue();

         if (dependentChange2 || rememberedValue == empty) {
            rememberedValue = ListOps.plus(
                  (Collection) ListBuilders.listOfOne(new MenuEntry(deleteItem, new StatusLambda2(receiver, (byte) 0))),
                  (Iterable) customOptions
            );
            composer.updateRememberedValue(rememberedValue);
         }

         List closeHandler = (List) rememberedValue;
         // The enter transition combines an expandIn centered vertically with a fadeIn.
         AppearTransition menuLayoutParams = ScopeBuilder.expandIn(Alignment3.centerVertically, 13)
               .combine(ScopeBuilder.fadeIn(null, 3));

         boolean areItemsTheSame = composer.changedInstance(closeHandler);
         Object isDuplicateCheck = composer.rememberedValue();
         if (areItemsTheSame || isDuplicateCheck == empty) {
            isDuplicateCheck = new SortComparator(closeHandler, (byte) 12);
            composer.updateRememberedValue(isDuplicateCheck);
         }

         Modifier duplicateFilter = NodeModifiers.semantics(modifier, false, (ObjectFunction) isDuplicateCheck);

         // The item content is StatusLambda3, built from the remove receiver and the same row
         // arguments that the fixed path passes to StatusItem.
         VisibilityAnimations.animatedVisibilityState(
               mainState, duplicateFilter, null, menuLayoutParams, null,
               ComposableLambdaFactory.composableLambda(
                     1081261425,
                     new StatusLambda3(receiver, status, availabilityFlag, comparisonFlag, isEditable, action, beforeClick),
                     composer
               ),
               composer, 199680
         );
      } else {
         composer.skipToGroupEnd();
      }

      updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.block = new RecomposeWrapper(
               status, availabilityFlag, comparisonFlag, enumFlag, isEditable, action, onItem, onCustomize,
               onChange, changeAction, beforeClick, modifier, changedA, (byte) 1
         );
      }
   }

   /**
    * Draws a padded row of two equally weighted text buttons. The first runs removeCallback and
    * shows content built from availabilityFlag, and the second runs selectionChecker with fixed
    * content. Bits 6 treat the modifier pair as unchanged, and mask 1171 checks bit 0 and the
    * other three pairs.
    */
   public static final void ToggleSection(
         final Modifier modifier,
         final boolean availabilityFlag,
         final BranchedThunk removeCallback,
         final NoArgAction selectionChecker,
         Composer composer,
         final int changedA
   ) {
      composer.startRestartGroup(1980666045);
      int flags = changedA | 6
            | (composer.changed(availabilityFlag) ? 32 : 16)
            | (composer.changedInstance(removeCallback) ? 256 : 128)
            | (composer.changedInstance(selectionChecker) ? 2048 : 1024);

      Modifier resultModifier;
      if (composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
         Modifier.Companion emptyInitializer = Modifier.Companion;
         Modifier outerModifier = SizeModifiers.fillMaxWidth(emptyInitializer, 1.0F);

         outerModifier.getClass();
         // Pointer input keyed on Unit with the default handler sits inside 16 and 12 symmetric
         // padding.
         Modifier filterModifier = ModifierFactory.paddingSymmetric(
               PointerInputModifier.pointerInput(outerModifier, UnitValue.INSTANCE, PointerHandlers.defaultHandler),
               16.0F, 12.0F
         );

         RowLayoutPolicy polyRowLayout = ColumnPolicies.measurePolicy(
               new Border(12.0F, true, new CornerShape((byte) 8)), Alignment3.top, composer, 6);
         int statePermissions = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap ownerContext = composer.getCurrentCompositionLocalMap();

         filterModifier = ApplyModifier.materialize(composer, filterModifier);
         ComposeNodeFactoryHolder.nodeFactory.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeInit.nodeConstructor);
         } else {
            composer.skipCurrentGroup();
         }

         ComposeUpdater.set(ComposeNodeUpdateKeys.setPolicy, composer, polyRowLayout);
         ComposeUpdater.set(ComposeNodeUpdateKeys.setLocals, composer, ownerContext);
         Integer boxedKey = statePermissions;
         ComposeUpdater.set(ComposeNodeUpdateKeys.setKeyHash, composer, boxedKey);
         ComposeUpdater.finishKeyUpdate(composer);
         ComposeUpdater.set(ComposeNodeUpdateKeys.setModifier, composer, filterModifier);

         Padding emptyPadding = ButtonColorDefaults.contentPadding;

         // Both buttons share text-button colors whose second value is the theme's primary color.
         BorderColors highlightColors = ButtonColorDefaults.textButtonColors(
               0L, ((ColorProvider) composer.consume(ColorKey.localColors)).primary,
               0L, composer, 13
         );

         // Each button gets a WeightModifier of 1 with fill true. The constant passes the positive
         // check, and the clamp leaves it at 1.0.
         float minChildWeight = 1.0F;
         boolean isSelectable = true;
         if (!(minChildWeight > 0.0)) {
            Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
         }
         Modifier borderStroke = new WeightModifier(
               minChildWeight > Float.MAX_VALUE ? Float.MAX_VALUE : minChildWeight,
               isSelectable
         );

         // (flags >> 6) & 14 moves removeCallback's bits 7–8 into bits 1–2, the pair of the
         // button's first argument.
         CardLayout.textButton(
               removeCallback,
               borderStroke,
               false,
               null,
               highlightColors,
               null,
               ComposableLambdaFactory.composableLambda(
                     152495326,
                     new ToggleContent((byte) 1, availabilityFlag),
                     composer
               ),
               composer,
               flags >> 6 & 14 | 805306368,
               492
         );

         if (!(minChildWeight > 0.0)) {
            Requirements.throwIllegalArgument("invalid weight; must be greater than zero");
         }
         borderStroke = new WeightModifier(
               minChildWeight > Float.MAX_VALUE ? Float.MAX_VALUE : minChildWeight,
               isSelectable
         );

         // (flags >> 9) & 14 moves selectionChecker's bits 10–11 into bits 1–2 for this button.
         CardLayout.textButton(
               selectionChecker,
               borderStroke,
               false,
               null,
               highlightColors,
               null,
               ComposeConstants.secondButtonContent,
               composer,
               flags >> 9 & 14 | 805306368,
               492
         );

         composer.endNode();
         // The restart block gets Modifier.Companion after the body runs, and the passed modifier
         // when the body was skipped.
         resultModifier = emptyInitializer;
      } else {
         composer.skipToGroupEnd();
         resultModifier = modifier;
      }

      final ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new ToggleSectionBlock(
               resultModifier, availabilityFlag, removeCallback, selectionChecker, changedA
         );
      }
   }

   static {
      // Four width fractions produce four placeholder bars in RatingStars.
      dotAlphas = new float[] { 0.55F, 0.42F, 0.68F, 0.5F };

      // Registers six statuses once, when the class loads. The first two entries use "progress"
      // and "read", the values that StatusSelector checks against status.key. Each of the last
      // four passes one string three times.
      ModifierFactory.registerStatuses(new ReadingStatus[] {
            new ReadingStatus("progress", "\u0427\u0438\u0442\u0430\u044e", "In progress"),
            new ReadingStatus("read", "\u041f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u043e", "Done"),
            new ReadingStatus("\u041b\u044e\u0431\u0438\u043c\u043e\u0435", "\u041b\u044e\u0431\u0438\u043c\u043e\u0435", "\u041b\u044e\u0431\u0438\u043c\u043e\u0435"),
            new ReadingStatus("\u0427\u0442\u0435\u043d\u0438\u0435", "\u0427\u0442\u0435\u043d\u0438\u0435", "\u0427\u0442\u0435\u043d\u0438\u0435"),
            new ReadingStatus("\u041f\u0440\u0438\u043a\u043e\u043b\u044c\u043d\u043e\u0435", "\u041f\u0440\u0438\u043a\u043e\u043b\u044c\u043d\u043e\u0435", "\u041f\u0440\u0438\u043a\u043e\u043b\u044c\u043d\u043e\u0435"),
            new ReadingStatus("\u0421\u043b\u0430\u0434\u043a\u043e\u0435", "\u0421\u043b\u0430\u0434\u043a\u043e\u0435", "\u0421\u043b\u0430\u0434\u043a\u043e\u0435")
      });
   }
}
