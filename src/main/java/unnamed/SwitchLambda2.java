/*
 * Holds many small three-argument bodies in one class, where the kind byte fixed at construction
 * picks the switch branch that invoke runs and the captured object supplies that branch's state.
 * The branches fall into a few groups: layout measure blocks that measure one child and return a
 * layout, composable content blocks driven by Composer and a changed-flags integer, coroutine
 * completion handlers taking a throwable, value and context, text selection handlers returning a
 * boolean, and modifier factories. Composable branches read and write the composer's remembered
 * slots in a fixed order, so each recomposition must make the same sequence of rememberedValue
 * calls. Kind 14 builds kind 8 instances itself and caches them per key.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import android.os.Bundle;
// settab: the library types the kinds pass to each other (Compose, lifecycle, Koin, coroutines, resources).
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.coroutines.CoroutineContext;
import org.jetbrains.compose.resources.StringResource;
import org.koin.core.scope.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Several small three-argument lambdas share this class; kind selects the body that runs.
public final class SwitchLambda2 implements ComposableFunction3 {
   /**
    * Selects the branch in invoke; values 0 through 27 have their own case, and any other value
    * goes to the default forwarding call.
    */
   public final byte kind;
   /**
    * State for the selected branch; each case casts it to its own type, so a captured object that
    * doesn't match the kind throws ClassCastException on the first invoke.
    */
   public final Object captured;
   // Kind 3's channel, whose undelivered-element handler gets the element.
   public ChannelSource source;

   /**
    * Always builds the kind 3 body, which captures the channel and the element.
    */
   public SwitchLambda2(ChannelSource source, Object element) {
      this.kind = 3;
      this.captured = element;
      this.source = source;
   }

   /**
    * General constructor: the caller must pair each kind with a captured object of the type that
    * kind's case casts to.
    */
   public SwitchLambda2(Object captured, byte kind) {
      this.kind = kind;
      this.captured = captured;
   }

   /**
    * Builds the kind 9 body around the lock; only the lock is stored.
    */
   public SwitchLambda2(MutexLock captured, LockWaiter waiter) {
      this.kind = 9;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // Sentinel that rememberedValue returns for a slot never written; comparing against it by
      // identity tells the first composition apart from later ones.
      Object empty = ComposerEmpty.EMPTY;
      switch (this.kind) {
         // Measures the child to the peek height read from the sheet state on each measure pass.
         case 0: {
            SheetLayoutState sheet = (SheetLayoutState)this.captured;
            MeasureContext scope = (MeasureContext)first;
            MeasurableChild measurable = (MeasurableChild)second;
            PackedConstraints constraints = (PackedConstraints)third;
            float peek = ((DpValue)sheet.peekHeight.getValue()).value;
            int peekPx = scope.roundToPx(peek);
            // The size arguments handed to ConstraintsFactory.of are 0 and Integer.MAX_VALUE, then
            // peekPx and either peekPx or Integer.MAX_VALUE, the latter when the peek height
            // equals 0 dp; constrain fits the result into the incoming constraints. For example, a
            // 56 dp peek at density 2 gives peekPx 112 in both height slots.
            PlacedItem placed = measurable.measure(ConstraintsFactory.constrain(constraints.value, ConstraintsFactory.of(0, Integer.MAX_VALUE, peekPx, DpValue.isSame(peek, 0.0F) ? Integer.MAX_VALUE : peekPx)));
            // Reports the child's own measured size and places it through a kind 5 placement
            // lambda, with no alignment lines.
            return scope.layout(placed.width, placed.height, EmptyMaps.EMPTY, new PlacementLambda(placed, (byte)5));
         }
         // Composable body that resolves a view model for the entry and renders it.
         case 1: {
            ContentHost host = (ContentHost)this.captured;
            ScreenEntry entry = (ScreenEntry)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            entry.getClass();
            // When bits 1 and 2 are both clear the caller gave no change information, so the entry
            // is compared here and 4 (changed) or 2 (unchanged) is ORed in.
            if ((changed & 6) == 0) {
               changed |= composer.changed(entry) ? 4 : 2;
            }

            // shouldExecute gets whether the masked flags differ from the pattern 18 and the low
            // bit; when it declines, skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               int entryBits = changed & 0xe;
               Object parameters = composer.rememberedValue();
               // entryBits equal to 4 means the entry changed, which forces a fresh parameter
               // lambda even though the slot already holds one.
               if (entryBits == 4 || parameters == empty) {
                  parameters = new ParameterLambda(entry, (byte)14);
                  composer.updateRememberedValue(parameters);
               }

               ValueSupplier parameterSupplier = (ValueSupplier)parameters;
               ViewModelStoreOwner owner = LocalStoreOwner.current(composer);
               // Without a store owner the branch logs and returns null instead of the unit
               // result, leaving the remaining remembered slots unread in this pass.
               if (owner == null) {
                  ErrorLog.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  return null;
               }

               CreationExtras extras = ArrayHelpers.extrasOf(owner);
               Scope scope = DiScopes.current(composer);
               // Resolves the view model from the owner's store, the creation extras and the
               // current DI scope, passing the remembered supplier so parameters come from the
               // current entry.
               EntryViewModel viewModel = (EntryViewModel)ViewModelResolver.resolve(ClassRefs.kotlinClass(EntryViewModel.class), owner.getViewModelStore(), extras, scope, parameterSupplier);
               // The non-short-circuit | makes composer.changed(host) run on every pass, so its
               // slot is consumed whether or not the entry changed.
               boolean invalid = composer.changed(host) | entryBits == 4;
               Object callback = composer.rememberedValue();
               if (invalid || callback == empty) {
                  callback = new CallbackLambda(host, entry, (byte)18);
                  composer.updateRememberedValue(callback);
               }

               AppUtils.render(viewModel, (ValueSupplier)callback, composer, 8);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Returns a new slot lambda built from the third argument, the captured provider and the
         // scope; the second argument is not read.
         case 2: {
            ImageProvider provider = (ImageProvider)this.captured;
            SlotScope scope = (SlotScope)first;
            return new SlotLambda(third, provider, scope, (byte)4);
         }
         case 3: {
            Throwable cause = (Throwable)first;
            // The channel's handler gets the captured element and the context; the throwable and
            // second argument are not used.
            kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(this.source.onUndeliveredElement, this.captured, (CoroutineContext)third);
            return UnitResult.INSTANCE;
         }
         // Completion handler that passes the throwable to the captured error handler; the value
         // and the context are not read.
         case 4: {
            ErrorHandler handler = (ErrorHandler)this.captured;
            Throwable cause = (Throwable)first;
            CoroutineContext context = (CoroutineContext)third;
            handler.invoke(cause);
            return UnitResult.INSTANCE;
         }
         // Applies a selection request to the legacy text field, taking start and end as offsets
         // and the flag saying whether they already refer to the original text.
         case 5: {
            // Returns whether the selection change was applied.
            LegacyTextFieldModel model = (LegacyTextFieldModel)this.captured;
            int start = (Integer)first;
            int end = (Integer)second;
            boolean original = (Boolean)third;
            // Offsets given in transformed text are mapped back through the offset mapping, so the
            // comparisons and the new selection below all use original-text offsets.
            if (!original) {
               start = model.offsetMapping.transformedToOriginal(start);
               end = model.offsetMapping.transformedToOriginal(end);
            }

            if (!model.editable) {
               return false;
            }

            long selection = model.value.selection;
            int rangeMarker = SelectionRange.ZERO;
            // The packed selection holds start in the high 32 bits and end in the low 32 bits; a
            // request matching both returns false and changes nothing.
            if (start == (int)(selection >> 32) && end == (int)(selection & 0xffffffffL)) {
               return false;
            }

            int min = Math.min(start, end);
            HandleState none = HandleState.None;
            // Both offsets must lie in 0..text length; for text "hello", the pair (1, 5) passes
            // and (2, 6) fails.
            if (min >= 0 && Math.max(start, end) <= model.value.text.text.length()) {
               // A non-collapsed range in transformed coordinates enters selection mode; a
               // collapsed range or one given in original coordinates hides the toolbar and
               // handles.
               if (!original && start != end) {
                  model.selectionController.enterSelection(true);
               } else {
                  SelectionController controller = model.selectionController;
                  controller.setShowToolbar(false);
                  controller.setHandleState(none);
               }

               ValueCallback onValueChange = model.callbacks.onValueChange;
               StyledText text = model.value.text;
               long newSelection = RangeUtils.pack(start, end);
               // Sends a new value with the same text and the packed range; the value only changes
               // through this callback.
               onValueChange.invoke(new TextValue(text, newSelection, null));
               return true;
            }

            // An out-of-range request also hides the toolbar and handles before reporting false.
            SelectionController controller = model.selectionController;
            controller.setShowToolbar(false);
            controller.setHandleState(none);
            return false;
         }
         // Composable body drawing a surface brush whose index comes from the captured source on
         // each run.
         case 6: {
            IndexSource index = (IndexSource)this.captured;
            RaritySurfaceBrush brush = (RaritySurfaceBrush)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            brush.getClass();
            if ((changed & 6) == 0) {
               // Bit 8 chooses instance comparison over equality comparison when the caller has
               // not supplied change bits for the brush.
               changed |= ((changed & 8) == 0 ? composer.changed(brush) : composer.changedInstance(brush)) ? 4 : 2;
            }

            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               Alignment3 renderer = Alignment3.DEFAULT;
               int current = index.current();
               ShapeSpec shape = brush.shape;
               PaletteSpec palette = brush.palette;
               // Draws with offsets 0 and 0 and the content color read from the current color
               // local at composition time.
               renderer.draw(new SurfaceBrushSpec(shape, current, palette), 0.0F, 0.0F, ((ContentColors)composer.consume(ColorLocals.CURRENT)).contentColor, null, composer, 196608);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Measures the sheet with the incoming constraints and rebuilds its drag anchors from the
         // child's width.
         case 7: {
            BottomSheetModel sheet = (BottomSheetModel)this.captured;
            MeasureContext scope = (MeasureContext)first;
            MeasurableChild measurable = (MeasurableChild)second;
            PackedConstraints constraints = (PackedConstraints)third;
            scope.getClass();
            measurable.getClass();
            PlacedItem placed = measurable.measure(constraints.value);
            float hiddenOffset = placed.width;
            AnchorsBuilder builder = new AnchorsBuilder();
            builder.put(SheetPosition.Expanded, 0.0F);
            // Anchors run from Expanded at 0 to Hidden at the child's width; a 320 px wide child
            // gives Hidden at 320.
            builder.put(SheetPosition.Hidden, hiddenOffset);
            float[] positions = builder.positions;
            ArrayList keys = builder.keys;
            int size = keys.size();
            positions.getClass();
            // The builder's position array can be longer than its key list, so the range is
            // checked and only the first size entries are copied, keeping keys and positions
            // paired one to one.
            RangeChecks.checkRange(size, positions.length);
            float[] trimmed = Arrays.copyOfRange(positions, 0, size);
            trimmed.getClass();
            AnchorTable anchors = new AnchorTable(keys, trimmed);
            AnchoredDrag dragState = sheet.anchoredState;
            // Passes the current target value along with the new anchors so the drag state keeps
            // aiming at the same position.
            dragState.updateAnchors(anchors, ((ComputedValue)dragState.targetValue).getValue());
            // The placement lambda gets both the sheet and the measured child.
            return scope.layout(placed.width, placed.height, EmptyMaps.EMPTY, new SheetPlacementLambda(sheet, placed, (byte)29));
         }
         // Composable body that inserts the captured movable content with the first argument as
         // its parameter; kind 14 creates these instances.
         case 8: {
            MovableContentHolder content = (MovableContentHolder)this.captured;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if ((changed & 6) == 0) {
               // As in kind 6, bit 8 switches between instance and equality comparison of the
               // argument.
               changed |= ((changed & 8) == 0 ? composer.changed(first) : composer.changedInstance(first)) ? 4 : 2;
            }

            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               composer.insertMovableContent(content.content, first);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Completion handler that clears the lock's owner field and then releases it; the
         // throwable, value and context are not read.
         case 9: {
            MutexLock lock = (MutexLock)this.captured;
            Throwable cause = (Throwable)first;
            UnitResult result = (UnitResult)second;
            CoroutineContext context = (CoroutineContext)third;
            // Clearing the owner comes before release so the lock no longer names the finished
            // holder when it is freed.
            MutexLock.OWNER.set(lock, null);
            lock.release(null);
            return UnitResult.INSTANCE;
         }
         // Measures a list box at most five item heights tall.
         case 10: {
            IntCell itemHeight = (IntCell)this.captured;
            MeasureContext scope = (MeasureContext)first;
            MeasurableChild measurable = (MeasurableChild)second;
            PackedConstraints constraints = (PackedConstraints)third;
            scope.getClass();
            measurable.getClass();
            int height = itemHeight.get();
            // A non-positive stored item height falls back to 48 dp in pixels; five heights are
            // then clamped into the incoming height bounds. For example, 60 px items give 300,
            // which a 250 px maximum cuts to 250.
            int maxHeight = RangeChecks.coerceIn((height <= 0 ? scope.roundToPx(48.0F) : height) * 5, PackedConstraints.minHeight(constraints.value), PackedConstraints.maxHeight(constraints.value));
            // Measures with a copy of the incoming constraints carrying the computed maxHeight.
            PlacedItem placed = measurable.measure(PackedConstraints.copyWith(0, constraints.value, 0, 0, maxHeight, 7));
            return scope.layout(placed.width, placed.height, EmptyMaps.EMPTY, new PlacementLambda(placed, (byte)14));
         }
         // Composable body that renders the holder's current status value.
         case 11: {
            StatusHolder status = (StatusHolder)this.captured;
            RowItemScope scope = (RowItemScope)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            scope.getClass();
            // With the first argument unused for change tracking, only the mask 0x11 is tested
            // against 16 before deciding to run or skip.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               StatusViews.status((StatusModel)status.getValue(), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Composable body that renders the captured card.
         case 12: {
            CardModel card = (CardModel)this.captured;
            VisibilityScope scope = (VisibilityScope)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            scope.getClass();
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               CardViews.card(card, null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Composable body that hands the entry's key and a content lambda for the entry to the
         // host.
         case 13: {
            KeyedHost host = (KeyedHost)this.captured;
            KeyedEntry entry = (KeyedEntry)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if ((changed & 6) == 0) {
               changed |= composer.changed(entry) ? 4 : 2;
            }

            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               // Wraps the entry content in a composable lambda keyed by a fixed integer so the
               // composer can track it across recompositions.
               host.content(entry.key, LambdaFactory.composable(121262920, new EntryContentLambda(entry, (byte)1), composer), composer, 48);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Composable body that shows an entry through movable content cached per key, unless the
         // key is in the hidden set.
         case 14: {
            LambdaCache cache = (LambdaCache)this.captured;
            KeyedEntry entry = (KeyedEntry)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if ((changed & 6) == 0) {
               changed |= composer.changed(entry) ? 4 : 2;
            }

            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               Object key = entry.key;
               // Hidden keys take the else branch, which opens and closes an empty group so the
               // group structure still differs between the two cases.
               if (!((Set)composer.consume(HiddenEntries.LOCAL)).contains(key)) {
                  composer.startReplaceGroup(1574916499);
                  // The movable group is keyed by the entry key, so its remembered slots follow
                  // the key when entries reorder.
                  composer.startMovableGroup(1159182959, key);
                  Object remembered = composer.rememberedValue();
                  // On first composition at this key the cache is consulted before creating
                  // anything, so a key seen earlier gets back its existing cached lambda and the
                  // movable content inside it.
                  if (remembered == empty) {
                     Object stored = cache.get(key);
                     if (stored == null) {
                        MovableContentHolder content = new MovableContentHolder();
                        SwitchLambda2 body = new SwitchLambda2(content, (byte)8);
                        // The cached lambda wraps a kind 8 instance whose holder is fresh for this
                        // key; putting it in the cache makes later compositions reuse it.
                        stored = new CachedLambda(1032736913, true, body);
                        cache.put(key, stored);
                     }

                     remembered = (ComposableFunction3)stored;
                     composer.updateRememberedValue(remembered);
                  }

                  ((ComposableFunction3)remembered).invoke(LambdaFactory.composable(-804085656, new EntryContentLambda(entry, (byte)2), composer), composer, 54);
                  // Two end calls balance the replace group and the movable group started above.
                  composer.endReplaceGroup();
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(1576267665);
                  composer.endReplaceGroup();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Modifier factory that appends a resize modifier tracking a remembered size for the
         // target.
         case 15: {
            MeasuredTarget target = (MeasuredTarget)this.captured;
            Modifier modifier = (Modifier)first;
            Composer composer = (Composer)second;
            ((Integer)third).getClass();
            composer.startReplaceGroup(-1914520728);
            Density density = (Density)composer.consume(UiLocals.DENSITY);
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
               // The size state starts as a packed size of 0 and is kept for the life of this
               // group.
               remembered = StateFactory.mutableStateOf(new PackedSize(0L));
               composer.updateRememberedValue(remembered);
            }

            MutableState size = (MutableState)remembered;
            boolean targetChanged = composer.changedInstance(target);
            Object sizeCallback = composer.rememberedValue();
            // The size callback is rebuilt only when the target instance changes or the slot is
            // new; it shares the remembered size state with the density callback.
            if (targetChanged || sizeCallback == empty) {
               sizeCallback = new SizeChangedLambda(target, size, (byte)0);
               composer.updateRememberedValue(sizeCallback);
            }

            ValueSupplier onSize = (ValueSupplier)sizeCallback;
            boolean densityChanged = composer.changed(density);
            Object densityCallback = composer.rememberedValue();
            // The density callback is likewise rebuilt only on a density change or a new slot.
            if (densityChanged || densityCallback == empty) {
               densityCallback = new DensityLambda(density, size, (byte)0);
               composer.updateRememberedValue(densityCallback);
            }

            ObjectFunction onDensity = (ObjectFunction)densityCallback;
            Modifier result = ModifierSupport.then(modifier, new ResizeModifier(onSize, onDensity));
            composer.endReplaceGroup();
            return result;
         }
         // Completion handler that cancels the captured request; its three arguments are not read.
         case 16: {
            PendingRequest request = (PendingRequest)this.captured;
            Throwable cause = (Throwable)first;
            UnitResult result = (UnitResult)second;
            CoroutineContext context = (CoroutineContext)third;
            request.cancel();
            return UnitResult.INSTANCE;
         }
         // Composable body for the settings tab: resolves the settings view model, binds its
         // lifecycle callbacks and renders the tab.
         case 17: {
            Navigator navigation = (Navigator)this.captured;
            SettingsTabRoute route = (SettingsTabRoute)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            route.getClass();
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               UriHandler linkOpener = LinkOpeners.remember(composer);
               ViewModelStoreOwner owner = LocalStoreOwner.current(composer);
               // A missing store owner logs and returns null, as in kind 1.
               if (owner == null) {
                  ErrorLog.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  return null;
               }

               CreationExtras extras = ArrayHelpers.extrasOf(owner);
               Scope scope = DiScopes.current(composer);
               // No parameter supplier is given, unlike kind 1, so the view model is resolved from
               // the class, store, extras and scope alone.
               SettingsViewModel viewModel = (SettingsViewModel)ViewModelResolver.resolve(ClassRefs.kotlinClass(SettingsViewModel.class), owner.getViewModelStore(), extras, scope, null);
               // The start, stop and resume callbacks are each remembered in their own slot and
               // rebuilt only when the view model instance changes; the effect lambda kinds 0, 1
               // and 2 select which call each makes.
               boolean startChanged = composer.changedInstance(viewModel);
               Object onStart = composer.rememberedValue();
               if (startChanged || onStart == empty) {
                  onStart = new SettingsEffectLambda(viewModel, (byte)0);
                  composer.updateRememberedValue(onStart);
               }

               LifecycleEffects.onStart((ValueSupplier)onStart, composer, 0);
               boolean stopChanged = composer.changedInstance(viewModel);
               Object onStop = composer.rememberedValue();
               if (stopChanged || onStop == empty) {
                  onStop = new SettingsEffectLambda(viewModel, (byte)1);
                  composer.updateRememberedValue(onStop);
               }

               LifecycleEffects.onStop((ValueSupplier)onStop, composer, 0);
               boolean resumeChanged = composer.changedInstance(viewModel);
               Object onResume = composer.rememberedValue();
               if (resumeChanged || onResume == empty) {
                  onResume = new SettingsEffectLambda(viewModel, (byte)2);
                  composer.updateRememberedValue(onResume);
               }

               Arrangements.onResume((ValueSupplier)onResume, composer, 0);
               boolean openerChanged = composer.changed(linkOpener);
               Object onLink = composer.rememberedValue();
               // The link callback follows the remembered URI handler, so a new handler yields a
               // new callback.
               if (openerChanged || onLink == empty) {
                  onLink = new LinkLambda(linkOpener, (byte)2);
                  composer.updateRememberedValue(onLink);
               }

               SettingsScreens.tab(viewModel, navigation, (ObjectFunction)onLink, null, composer, 8);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Measures the child with the incoming constraints and exposes a center alignment line.
         case 18: {
            OrientedLayoutNode node = (OrientedLayoutNode)this.captured;
            MeasureContext scope = (MeasureContext)first;
            PlacedItem placed = ((MeasurableChild)second).measure(((PackedConstraints)third).value);
            // When isSame reports the two NaN values equal, the line sits at half the width for
            // vertical orientation and half the height otherwise; a 200 by 80 vertical child gives
            // 100. Otherwise the NaN dp value is rounded to pixels.
            int center = DpValue.isSame(Float.NaN, Float.NaN) ? (node.orientation == LayoutOrientation.Vertical ? placed.width / 2 : placed.height / 2) : scope.roundToPx(Float.NaN);
            int width = placed.width;
            int height = placed.height;
            Map lines = Collections.singletonMap(AlignmentLines.CENTER, center);
            lines.getClass();
            return scope.layout(width, height, lines, new PlacementLambda(placed, (byte)18));
         }
         // Composable body that draws the action icon labelled with the action's localized label.
         case 19: {
            ActionEntry action = (ActionEntry)this.captured;
            ButtonScope scope = (ButtonScope)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            scope.getClass();
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               // The cast to LabeledAction requires the captured action to be of that type.
               UiKit.icon((DrawableResource)IconResources.ACTION_ICON.getValue(), Resources2.string(((LabeledAction)action).label, composer, 0), null, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Composable body that renders a badge whose text and color depend on the status ordinal.
         case 20: {
            StatusKind status = (StatusKind)this.captured;
            VisibilityScope scope = (VisibilityScope)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            scope.getClass();
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               status.getClass();
               StringResource label;
               // Ordinals 0 to 6 each map to their own string; any other ordinal calls noMatch and
               // returns null.
               switch (status.ordinal()) {
                  case 0:
                     label = (StringResource)StatusStrings.FIRST.getValue();
                     break;
                  case 1:
                     label = (StringResource)StatusStrings.SECOND.getValue();
                     break;
                  case 2:
                     label = (StringResource)StatusStrings.THIRD.getValue();
                     break;
                  case 3:
                     label = (StringResource)StatusStrings.FOURTH.getValue();
                     break;
                  case 4:
                     label = (StringResource)StatusStrings.FIFTH.getValue();
                     break;
                  case 5:
                     label = (StringResource)StatusStrings.SIXTH.getValue();
                     break;
                  case 6:
                     label = (StringResource)StatusStrings.SEVENTH.getValue();
                     break;
                  default:
                     WhenErrors.noMatch();
                     return null;
               }

               String text = Resources2.string(label, composer, 0);
               long color;
               // Colors are grouped by ordinal: 0 highlight, 1 and 2 accent, 3 the primary color
               // from the local, and 4 to 6 muted; an unexpected ordinal throws.
               switch (status.ordinal()) {
                  case 0:
                     composer.startReplaceGroup(1944148218);
                     composer.endReplaceGroup();
                     color = BrandColors.HIGHLIGHT;
                     break;
                  case 1:
                  case 2:
                     composer.startReplaceGroup(1944146231);
                     composer.endReplaceGroup();
                     color = ColorTokens.ACCENT;
                     break;
                  case 3:
                     composer.startReplaceGroup(1944150424);
                     // Only ordinal 3 reads a composition local, and it does so inside its group
                     // so the read stays tied to that branch.
                     color = ((ContentColors)composer.consume(TypographyKey.LOCAL)).primary;
                     composer.endReplaceGroup();
                     break;
                  case 4:
                  case 5:
                  case 6:
                     composer.startReplaceGroup(1944154111);
                     composer.endReplaceGroup();
                     color = ColorTokens.MUTED;
                     break;
                  default:
                     throw ComposeError.noBranch(1944143821, composer, false);
               }

               PremiumComponents.badge(text, new ColorBox(color), null, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Composable body that emits a column node holding an error footer and a caption.
         case 21: {
            List items = (List)this.captured;
            VisibilityScope scope = (VisibilityScope)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            scope.getClass();
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               MeasurePolicy policy = AlignmentKt.columnPolicy(Arrangements.TOP, Alignment3.START, composer, 0);
               int hashCode = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier modifier = ModifierSupport.materialize(composer, Modifier.Companion);
               ComposeNodeFactoryHolder.COMPANION.getClass();
               // A reusable node is created on insertion and reused otherwise; the updater sets
               // policy, locals, key hash and modifier on it, and endNode closes it.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(LazyLayoutItem.FACTORY);
               } else {
                  composer.useNode();
               }

               ComposeUpdater.set(ComposeNodeUpdateKeys.MEASURE_POLICY, composer, policy);
               ComposeUpdater.set(ComposeNodeUpdateKeys.LOCALS, composer, locals);
               Integer keyHash = hashCode;
               ComposeUpdater.set(ComposeNodeUpdateKeys.KEY_HASH, composer, keyHash);
               ComposeUpdater.applyKeyHash(composer);
               ComposeUpdater.set(ComposeNodeUpdateKeys.MODIFIER, composer, modifier);
               Iterable iterable = (Iterable)items;
               boolean anyError = false;
               // The empty check lets an empty collection skip iteration, leaving anyError false;
               // otherwise the loop stops at the first item with a non-null error.
               if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
                  Iterator iterator = iterable.iterator();
                  while (iterator.hasNext()) {
                     if (((ItemState)iterator.next()).error != null) {
                        anyError = true;
                        break;
                     }
                  }
               }

               // The footer appears only when some item has an error, fading in and out over 180
               // ms.
               ColorKey.visibility(anyError, null, FadeTransitions.fadeIn(UiKit.tween(180, 0, null, 6), 2), FadeTransitions.fadeOut(UiKit.tween(180, 0, null, 6), 2), null, FooterSlot.CONTENT,
                       composer, 1600518, 18);
               PremiumComponents.caption(Resources2.string((StringResource)ThemeTextStyles.FOOTER.getValue(), composer, 0), composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Applies a selection request to the text field state, where the flag says whether the
         // offsets refer to untransformed text.
         case 22: {
            // Returns whether the selection request was accepted.
            TextFieldController controller = (TextFieldController)this.captured;
            int start = (Integer)first;
            int end = (Integer)second;
            boolean untransformed = (Boolean)third;
            TextInputUtils state = controller.state;
            TextSnapshot snapshot;
            // The flag picks the snapshot used for both bounds checking and the current selection:
            // buffer text when untransformed, visible text otherwise.
            if (untransformed) {
               snapshot = state.buffer.currentText();
            } else {
               snapshot = state.visibleText();
            }

            long selection = snapshot.selection;
            // Requires an enabled controller and offsets within 0..text length; any failure
            // returns false without touching the state.
            if (controller.enabled && Math.min(start, end) >= 0 && Math.max(start, end) <= snapshot.text.length()) {
               int rangeMarker = SelectionRange.ZERO;
               // A request equal to the current selection, start in the high 32 bits and end in
               // the low 32, is accepted with no change.
               if (start == (int)(selection >> 32) && end == (int)(selection & 0xffffffffL)) {
                  return true;
               }

               long newSelection = RangeUtils.pack(start, end);
               // Only a non-collapsed range in visible coordinates switches the toolbar to
               // selection mode; everything else sets it to none.
               if (!untransformed && start != end) {
                  controller.toolbar.setMode(SelectionMode.Selection);
               } else {
                  controller.toolbar.setMode(SelectionMode.None);
               }

               TextInputUtils current = controller.state;
               // The new selection goes to the untransformed or visible setter to match the
               // coordinates it was given in.
               if (untransformed) {
                  current.selectUntransformed(newSelection);
                  return true;
               }

               current.selectVisible(newSelection);
               return true;
            }

            return false;
         }
         // Modifier factory like kind 15, with the selection controller as the target of the size
         // callback.
         case 23: {
            SelectionController selectionController = (SelectionController)this.captured;
            Modifier modifier = (Modifier)first;
            Composer composer = (Composer)second;
            ((Integer)third).getClass();
            composer.startReplaceGroup(1980580247);
            Density density = (Density)composer.consume(UiLocals.DENSITY);
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
               remembered = StateFactory.mutableStateOf(new PackedSize(0L));
               composer.updateRememberedValue(remembered);
            }

            MutableState size = (MutableState)remembered;
            boolean controllerChanged = composer.changedInstance(selectionController);
            Object sizeCallback = composer.rememberedValue();
            if (controllerChanged || sizeCallback == empty) {
               // Size callback kind 10 and density callback kind 2 differ from kind 15's kinds 0
               // and 0; the remembered slot order is the same.
               sizeCallback = new SizeChangedLambda(selectionController, size, (byte)10);
               composer.updateRememberedValue(sizeCallback);
            }

            ValueSupplier onSize = (ValueSupplier)sizeCallback;
            boolean densityChanged = composer.changed(density);
            Object densityCallback = composer.rememberedValue();
            if (densityChanged || densityCallback == empty) {
               densityCallback = new DensityLambda(density, size, (byte)2);
               composer.updateRememberedValue(densityCallback);
            }

            ObjectFunction onDensity = (ObjectFunction)densityCallback;
            Modifier result = ModifierSupport.then(modifier, new ResizeModifier(onSize, onDensity));
            composer.endReplaceGroup();
            return result;
         }
         // Composable body that shows up to three detail rows for the captured info.
         case 24: {
            DetailsInfo info = (DetailsInfo)this.captured;
            SectionScope scope = (SectionScope)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            scope.getClass();
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               String primary = info.primary;
               String secondary = info.secondary;
               int count = info.count;
               // Blank primary or secondary strings skip their row; each outcome still opens a
               // group of its own so row presence changes are tracked.
               if (!TextChecks.isBlank(primary)) {
                  composer.startReplaceGroup(924756174);
                  DetailsSurfaceHolder.infoRow((DrawableResource)DetailIcons.PRIMARY.getValue(), info.primary, Resources2.string((StringResource)ResourceHolder.PRIMARY_LABEL.getValue(), composer, 0),
                          ((ContentColors)composer.consume(ColorLocals.CURRENT)).contentColor, composer, 0, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(925006995);
                  composer.endReplaceGroup();
               }

               if (!TextChecks.isBlank(secondary)) {
                  composer.startReplaceGroup(925055262);
                  DetailsSurfaceHolder.infoRow((DrawableResource)DetailIcons.SECONDARY.getValue(), secondary, Resources2.string((StringResource)ResourceHolder.SECONDARY_LABEL.getValue(), composer, 0), 0L, composer, 0, 8);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(925259955);
                  composer.endReplaceGroup();
               }

               // The count row appears only for a positive count, formatted into the count string;
               // zero or negative counts show nothing.
               if (count > 0) {
                  composer.startReplaceGroup(925307881);
                  String countText = Resources2.format((StringResource)ResourceHolder.COUNT_FORMAT.getValue(), new Object[]{count}, composer);
                  DetailsSurfaceHolder.infoRow((DrawableResource)DetailIcons.COUNT.getValue(), countText, null, 0L, composer, 384, 8);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(925563507);
                  composer.endReplaceGroup();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Composable body that draws the panel's selected surface with the given modifier.
         case 25: {
            DetailsPanelState panel = (DetailsPanelState)this.captured;
            Modifier modifier = (Modifier)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            modifier.getClass();
            if ((changed & 6) == 0) {
               changed |= composer.changed(modifier) ? 4 : 2;
            }

            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               BrushKey selectedKey = panel.selectedKey;
               // The surface is looked up by the selected key and drawn highlighted when either
               // flag is set. The shift moves the modifier's change bits 1 to 3 up to bits 10 to
               // 12, so changed 4 passes 2048.
               DetailsSurfaceHolder.surface((DetailsSurface)ListUtils2.lookup(panel.surfaces, selectedKey), panel.palette, panel.highlighted || panel.selected, modifier, composer, changed << 9 & 0x1c00);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Composable body that gives each entry a store owner of its own, provides it to the
         // content and removes it when the entry leaves.
         case 26: {
            EntryStoreHolder holder = (EntryStoreHolder)this.captured;
            KeyedEntry entry = (KeyedEntry)first;
            Composer composer = (Composer)second;
            int changed = (Integer)third;
            if ((changed & 6) == 0) {
               changed |= composer.changed(entry) ? 4 : 2;
            }

            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               Object key = entry.key;
               SavedStateRegistryOwner stateOwner = (SavedStateRegistryOwner)composer.consume(SavedStateLocals.OWNER);
               // Each changed call runs on every pass because of the non-short-circuit |, so the
               // slot sequence stays fixed.
               boolean invalid = composer.changed(holder) | composer.changed(key) | composer.changed(stateOwner);
               Object remembered = composer.rememberedValue();
               if (invalid || remembered == empty) {
                  Bundle arguments = holder.arguments;
                  CreationExtras extras = holder.extras;
                  NavParameters parameters = holder.parameters;
                  arguments.getClass();
                  extras.getClass();
                  parameters.getClass();
                  KeyedStoreMap stores = holder.registry().stores;
                  // One store entry per key: an existing entry is reused and a missing one is
                  // created and inserted, so recompositions with the same key share a store.
                  Object storeEntry = stores.lookup(key);
                  if (storeEntry == null) {
                     storeEntry = new StoreEntry(key);
                     stores.insert(key, storeEntry);
                  }

                  ModelStore store = ((StoreEntry)storeEntry).store;
                  // Without a saved-state owner a plain owner is built; with one, its registry and
                  // lifecycle go into a saved-state-aware owner.
                  if (stateOwner == null) {
                     remembered = new SimpleStoreOwner(store, parameters, extras, arguments);
                  } else {
                     SavedStateRegistry savedStateRegistry = stateOwner.getSavedStateRegistry();
                     Lifecycle lifecycle = stateOwner.getLifecycle();
                     savedStateRegistry.getClass();
                     lifecycle.getClass();
                     remembered = new SavedStateStoreOwner(savedStateRegistry, store, lifecycle, parameters, extras, arguments);
                  }

                  composer.updateRememberedValue(remembered);
               }

               ViewModelStoreOwner owner = (ViewModelStoreOwner)remembered;
               boolean holderChanged = composer.changedInstance(holder) | composer.changedInstance(key);
               Object onDispose = composer.rememberedValue();
               if (holderChanged || onDispose == empty) {
                  onDispose = new DisposeLambda(holder, key, (byte)26);
                  composer.updateRememberedValue(onDispose);
               }

               // The dispose callback captures holder and key, so the cleanup on leave targets the
               // store created for this key.
               ComposeHelper.disposeOnLeave(owner, (ObjectFunction)onDispose, composer);
               // Provides the new owner as the local store owner to the entry's content, so view
               // models resolved inside use this entry's store.
               StateFactory.provide(LocalStoreOwner.INSTANCE.provides(owner), LambdaFactory.composable(1108866301, new EntryContentLambda(entry, (byte)3), composer), composer, 56);
            } else {
               composer.skipToGroupEnd();
            }

            return UnitResult.INSTANCE;
         }
         // Measures the child at the full width and a height derived from the stored ratio, then
         // reports the incoming maximum height.
         case 27: {
            AspectRatioState aspect = (AspectRatioState)this.captured;
            MeasureContext scope = (MeasureContext)first;
            MeasurableChild measurable = (MeasurableChild)second;
            PackedConstraints constraints = (PackedConstraints)third;
            scope.getClass();
            measurable.getClass();
            int width = PackedConstraints.maxWidth(constraints.value);
            int maxHeight = PackedConstraints.maxHeight(constraints.value);
            FloatCell ratioCell = (FloatCell)aspect.ratio;
            IntCell heightCell = (IntCell)aspect.height;
            float ratio = ratioCell.get();
            // Ratios below 1 stretch the height beyond the maximum: a 400 px maximum with ratio
            // 0.5 gives 800; ratios of 1 or more keep 400.
            heightCell.set(ratio < 1.0F ? (int)(maxHeight / ratio) : maxHeight);
            int height = heightCell.get();
            // The non-short-circuit & evaluates both checks; a negative width or height fails
            // before measuring.
            if (!(width >= 0 & height >= 0)) {
               Checks.fail("width and height must be >= 0");
            }

            // Fixed constraints force the child to exactly width by height, while the layout below
            // reports width by maxHeight.
            PlacedItem placed = measurable.measure(ConstraintsFactory.create(width, width, height, height));
            return scope.layout(width, maxHeight, EmptyMaps.EMPTY, new AspectPlacementLambda(placed, aspect, (byte)3));
         }
         default:
            // Any kind outside 0 to 27 forwards the captured object and the three arguments, the
            // third unboxed to a boolean, to ix2.a and returns its result.
            return yads.ix2.a((yads.ix2)this.captured, (yads.ar4)first, (yads.my3)second, ((Boolean)third).booleanValue());
      }
   }
}
