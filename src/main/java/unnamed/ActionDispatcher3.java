/*
 * Packs thirty unrelated one-argument callbacks into one ObjectFunction class. The kind byte,
 * fixed at construction, picks which case of invoke runs. first and second hold the two captured
 * values, and that case casts them to its own types. The argument to invoke is the case's input,
 * such as a placement scope, a database handle, a motion event or an effect scope. Cases 11, 18,
 * 19, 25, 26 and 27 return an object built from what they registered. The rest return
 * UnitResult.INSTANCE, apart from the unreachable branch of case 16. No state is shared between
 * cases.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.database.SQLException;
import android.view.MotionEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ActionDispatcher3 implements ObjectFunction {
    /**
     * Selects the case in invoke; any value outside 0 to 28 falls to the default branch, which
     * bulk-inserts update entries.
     */
    public final byte kind;
    /**
     * Types of first and second depend on kind; only the casts in each case check them, so a kind
     * paired with the wrong captures fails with ClassCastException at invoke time, not at
     * construction.
     */
    public final Object first;
    public final Object second;


    /**
     * Parameter order is first, second, kind, which differs from the field order.
     */
    public ActionDispatcher3(Object first, Object second, byte kind) {this.kind = kind; this.first = first; this.second = second;}
    @Override
    public final Object invoke(Object arg1) {
        switch (kind) {
            case 0: {
                // Case 0 only appends a PendingEntry pairing the argument with the captured
                // registration; nothing else in the registry is touched here.
                final PendingRegistry this$0 = (PendingRegistry) first;
                final Registration $registration = (Registration) second;
                this$0.pending.add(new PendingEntry(arg1, $registration));
                return UnitResult.INSTANCE;
            }
            case 1: {
                final File this$02 = (File) first;
                final FileSource this$1 = (FileSource) second;
                final String fileName = (String) arg1;
                // Case 1 reacts only when the reported name equals the watched file's name
                // exactly; any other name returns at once. The FileSource must be a
                // ChannelFileSource or the cast below fails.
                if (ComposeUtils.areEqual(fileName, this$02.getName())) {
                    ChannelFileSource source = (ChannelFileSource) this$1;
                    Object sendResult = source.events.trySend(UnitResult.INSTANCE);
                    if (sendResult instanceof SendFailure) {
                        // the non-blocking send failed: send again, blocking
                        SuspendTask sendTask = new SuspendTask((byte) 17, null, source);
                        Object value = ((SendResult) FeatureFlag.runBlockingOn(EmptyContext.INSTANCE, sendTask)).holder;
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 2: {
                final CacheKey this$03 = (CacheKeyImpl) first;
                final FileSource this$2 = (FileSource) second;
                final Action it = (Action) arg1;
                // Case 2 cancels the captured key with a null cause before dispatching, so the
                // dispatch always follows the cancel.
                this$03.cancel(null);
                ((ChannelFileSource) this$2).dispatch(it);
                return UnitResult.INSTANCE;
            }
            case 3: {
                final PageSource this$04 = (PageSource) first;
                final BooleanStateFlow $pageAvailable = (LazyValue2) second;
                final Map it2 = (Map) arg1;
                // getClass here serves as a null check: a null map throws NullPointerException
                // before any scan.
                it2.getClass();
                // load again when any entry is still false
                boolean hasMissing = false;
                Iterable values = it2.values();
                // An empty collection skips the scan, so an empty map counts as nothing missing
                // and takes the supplier branch. Example: {a=true, b=false} stops at b and
                // relaunches; {a=true} invokes the supplier.
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    Iterator it3 = values.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        } else if (!((Boolean) it3.next()).booleanValue()) {
                            hasMissing = true;
                            break;
                        }
                    }
                }
                if (hasMissing) {
                    // The reload runs as a LoadCoroutine on a scope derived from the page source
                    // rather than inline in this callback.
                    final LaunchScope pageLoadScope = ComposeHelper.scopeOf(this$04);
                    AsyncLauncher.launch(pageLoadScope, null, null, new LoadCoroutine((byte) 29, null, this$04), 3);
                } else {
                    // The supplier is read from the state at call time, so whichever value is
                    // current then is the one invoked.
                    Supplier value2 = (Supplier) $pageAvailable.getValue();
                    value2.invoke();
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                final OffsetPlacementNode this$05 = (OffsetPlacementNode) first;
                final PlaceableItem $placeable = (PlaceableItem) second;
                PlacingScope scope = (PlacingScope) arg1;
                // The provider is asked again on every placement pass. Its packed long holds x in
                // the upper 32 bits and y in the lower 32. Example: 0x0000000A00000014 gives x =
                // 10 and y = 20. Low bits 0xFFFFFFFF give y = -1 through the int cast, so negative
                // coordinates survive.
                final long placementOffset = ((PackedIntOffset) this$05.offsetProvider.invoke(scope)).packed;
                final int x = (int) (placementOffset >> 32);
                final int y = (int) (placementOffset & 4294967295L);
                // rtlAware picks placeRelativeOffset; otherwise the plain placement helper is used
                // with its defaults.
                if (this$05.rtlAware) {
                    PlacingScope.placeRelativeOffset(scope, $placeable, x, y);
                } else {
                    PlacingScope.placeWithDefaults(scope, $placeable, x, y, null, 12);
                }
                return UnitResult.INSTANCE;
            }
            case 5: {
                final PaddingOffsetNode this$06 = (PaddingOffsetNode) first;
                final PlaceableItem $placeable2 = (PlaceableItem) second;
                PlacingScope scope = (PlacingScope) arg1;
                // Case 5 rounds the node's stored offsets to pixels on each placement, choosing
                // placeRelative when rtlAware and place otherwise.
                if (this$06.rtlAware) {
                    PlacingScope.placeRelative(scope, $placeable2, scope.roundToPx(this$06.offsetX), scope.roundToPx(this$06.offsetY));
                } else {
                    scope.place($placeable2, scope.roundToPx(this$06.offsetX), scope.roundToPx(this$06.offsetY), 0.0f);
                }
                return UnitResult.INSTANCE;
            }
            case 6: {
                final ViewportState this$07 = (ViewportState) first;
                final LongHolder $previousOffset = (LongHolder) second;
                final OffsetAnimationScope it4 = (OffsetAnimationScope) arg1;
                // The transform is captured before the offset is applied so the two can be
                // compared afterwards.
                final PageTransform previousTransform = this$07.getTransform();
                // Only the change since the last frame is applied: the animated value minus the
                // stored previous one. Example: previous (0,0) and now (5,3) applies (5,3); a next
                // frame at (8,3) applies (3,0). The store on the following line keeps that delta
                // frame-to-frame.
                this$07.applyOffset(PackedOffset.minus(((PackedOffset) it4.valueState.getValue()).packed, $previousOffset.value));
                $previousOffset.value = ((PackedOffset) it4.valueState.getValue()).packed;
                // stop the animation once panning no longer changes the transform
                if (ComposeUtils.areEqual(this$07.getTransform(), previousTransform)) {
                    it4.cancel();
                }
                return UnitResult.INSTANCE;
            }
            case 7: {
                final SuspendFunction2 $vm = (SuspendFunction2) first;
                final MultiPurposeHolder this$08 = (MultiPurposeHolder) second;
                // Case 7 hands the event position and the holder state's value, read at each
                // event, to the captured function.
                $vm.invoke(((PositionEvent) arg1).position, this$08.getState().value);
                return UnitResult.INSTANCE;
            }
            case 8: {
                final BooleanStateFlow $allReady = (LazyValue2) first;
                final ArrayList $placeableList = (ArrayList) second;
                PlacingScope scope = (PlacingScope) arg1;
                // The inPlacement flag is raised only while the placement action runs on this
                // scope and lowered right after it returns.
                ObjectFunction placement = new PlacementAction($placeableList, (byte) 4);
                scope.inPlacement = true;
                placement.invoke(scope);
                scope.inPlacement = false;
                $allReady.getValue();
                return UnitResult.INSTANCE;
            }
            case 9: {
                final PiracyDao this$09 = (PiracyDao) first;
                final PiracyRecord[] $marksToRemove = (PiracyRecord[]) second;
                SqlDatabase sqlDatabase2 = (SqlDatabase) arg1;
                sqlDatabase2.getClass();
                // Case 9 deletes all given records in one call on the database handle passed in,
                // after getClass null-checks that handle.
                this$09.queries.deleteAll(sqlDatabase2, $marksToRemove);
                return UnitResult.INSTANCE;
            }
            case 10: {
                final TouchDispatchState this$010 = (TouchDispatchState) first;
                final TouchEventHost this$1_1 = (TouchEventHost) second;
                final MotionEvent it5 = (MotionEvent) arg1;
                // ACTION_DOWN decides whether the whole gesture is dispatched
                if (it5.getActionMasked() == 0) {
                    Object invoke = ((MotionHandler) this$1_1.requireView()).invoke(it5);
                    // A true result sets Dispatching and false sets NotDispatching. For any other
                    // action the handler still runs, but its result is dropped and the mode stays
                    // as the last down event left it.
                    this$010.dispatchMode = ((Boolean) invoke).booleanValue() ? DispatchMode.Dispatching : DispatchMode.NotDispatching;
                } else {
                    ((MotionHandler) this$1_1.requireView()).invoke(it5);
                }
                return UnitResult.INSTANCE;
            }
            case 11: {
                final SemanticsRegistry this_1 = (SemanticsRegistry) first;
                final SemanticsEntry $semantics = (SemanticsEntry) second;
                EffectScope effectScope = (EffectScope) arg1;
                // Case 11 registers the entry when the effect starts and returns an EffectDisposer
                // built from the same registry and entry.
                this_1.register($semantics);
                return new EffectDisposer(this_1, $semantics, (byte) 7);
            }
            case 12: {
                final BookDao this$011 = (BookDao) first;
                final BookRecord $book = (BookRecord) second;
                SqlDatabase sqlDatabase = (SqlDatabase) arg1;
                sqlDatabase.getClass();
                // Case 12 inserts one book through the DAO's queries on the given handle.
                this$011.queries.insert(sqlDatabase, $book);
                return UnitResult.INSTANCE;
            }
            case 13: {
                final LaunchScope $scope = (LaunchScope) first;
                final InsetsTracker this$1_2 = (InsetsTracker) second;
                final Supplier insetsListener = (Supplier) arg1;
                insetsListener.getClass();
                // Case 13 launches an InsetsUpdateTask on the captured scope for each listener
                // passed in; the listener is null-checked first.
                AsyncLauncher.launch($scope, null, null, new InsetsUpdateTask(this$1_2, insetsListener, null, (byte) 1), 3);
                return UnitResult.INSTANCE;
            }
            case 14: {
                final List $items = (ItemList) first;
                final ObjectFunction $itemContent = (ObjectFunction) second;
                final LazyListBuilder $this$LazyColumn = (LazyListBuilder) arg1;
                $this$LazyColumn.getClass();
                // Case 14 declares one lazy item per list entry, with key and content lambdas
                // built around the same list; the count is the list size at the moment of this
                // call.
                $this$LazyColumn.items($items.size(), new KeyLambda($items, (byte) 16), new KeyLambda($items, (byte) 17), new ContentLambda(2039820996, true, new ItemContentLambda((byte) 2, $itemContent, $items)));
                return UnitResult.INSTANCE;
            }
            case 15: {
                final List $errorSuggestions = (ItemList) first;
                final ContentLambda $content$delegate = (ContentLambda) second;
                final LazyColumnBuilder $this$LazyColumn2 = (LazyColumnBuilder) arg1;
                $this$LazyColumn2.getClass();
                TextTransformer textTransformer = SpecDefaults.DefaultSpec;
                // The key lambda exists only when SpecDefaults.DefaultSpec is non-null; otherwise
                // null is passed as the key argument.
                $this$LazyColumn2.items($errorSuggestions.size(), textTransformer != null ? new KeyLambda((byte) 18, textTransformer, $errorSuggestions) : null, new KeyLambda($errorSuggestions, (byte) 19), new ContentLambda(-1942245546, true, new ItemContentLambda((byte) 3, $content$delegate, $errorSuggestions)));
                return UnitResult.INSTANCE;
            }
            case 16: {
                final ReaderViewModel this$012 = (ReaderViewModel) first;
                final EventHandler $onEvent = (EventHandler) second;
                final Alignment2 it6 = (Alignment2) arg1;
                it6.getClass();
                // Case 16 reads the current preference from the UI state. CENTER always sends
                // CenterAnchor. Other alignments need a non-null preference with enabled set, or
                // no event is sent.
                SettingsEvent settingsEvent = ((ReaderUiState) this$012.uiStateFlow.state.getValue()).preference;
                Object anchor = null;
                if (it6 == Alignment2.CENTER) {
                    anchor = CenterAnchor.INSTANCE;
                } else if (settingsEvent != null) {
                    boolean ltr = settingsEvent.ltr;
                    if (settingsEvent.enabled) {
                        // Ordinals 1 and 2 send an edge anchor only when ltr is false: false for
                        // 1, true for 2. Ordinals 3 and 4 send one only when ltr is true: false
                        // for 3, true for 4. Any other ordinal reaches Errors.unreachable.
                        // Example: ordinal 3 with ltr true sends EdgeAnchor(false); with ltr false
                        // it sends nothing.
                        int ordinal = it6.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        Errors.unreachable();
                                        return null;
                                    }
                                    EdgeAnchor edge = new EdgeAnchor(true);
                                    if (ltr) {
                                        anchor = edge;
                                    }
                                } else {
                                    EdgeAnchor edge = new EdgeAnchor(false);
                                    if (ltr) {
                                        anchor = edge;
                                    }
                                }
                            } else {
                                EdgeAnchor edge = new EdgeAnchor(true);
                                if (!ltr) {
                                    anchor = edge;
                                }
                            }
                        } else {
                            EdgeAnchor edge = new EdgeAnchor(false);
                            if (!ltr) {
                                anchor = edge;
                            }
                        }
                    }
                }
                if (anchor != null) {
                    ((ObjectFunction) $onEvent).invoke(anchor);
                }
                return UnitResult.INSTANCE;
            }
            case 17: {
                final LazyValue2 $wasReady = (LazyValue2) first;
                final BooleanStateFlow $lazyReady = (LazyValue2) second;
                final Boolean isReady = (Boolean) arg1;
                isReady.getClass();
                // Case 17 records that readiness was reported before forwarding the flag to the
                // current callback; wasReady becomes true even when isReady is false.
                $wasReady.setValue(Boolean.valueOf(true));
                ObjectFunction value4 = (ObjectFunction) $lazyReady.getValue();
                value4.invoke(isReady);
                return UnitResult.INSTANCE;
            }
            case 18: {
                final LifecycleProvider $lifecycle = (LifecycleProvider) first;
                final LazyValue2 $lazyPauseEvent = (LazyValue2) second;
                ((EffectScope) arg1).getClass();
                // Each effect start gets its own paused flag, shared only with the observer
                // created next.
                FlagHolder paused = new FlagHolder();
                PauseObserver lifecycleObserver = new PauseObserver(paused, $lazyPauseEvent, (byte) 2);
                $lifecycle.getLifecycle().addObserver(lifecycleObserver);
                // The disposer is built from the same lifecycle and observer that were just added.
                return new EffectDisposer($lifecycle, lifecycleObserver, (byte) 8);
            }
            case 19: {
                final Context this_2 = (Context) first;
                final LazyValue2 $batteryFlow = (LazyValue2) second;
                ((EffectScope) arg1).getClass();
                // Case 19 registers for battery-change broadcasts with a receiver built around the
                // captured state; the returned disposer holds the same context and receiver.
                StateReceiver receiver = new StateReceiver($batteryFlow, (byte) 3);
                IconButtonHelper.registerReceiver(this_2, receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), null, 2);
                return new EffectDisposer(this_2, receiver, (byte) 9);
            }
            case 20: {
                final ChapterStore this$013 = (ChapterStore) first;
                final List $entryList = (List) second;
                SqlDatabase sqlDatabase3 = (SqlDatabase) arg1;
                sqlDatabase3.getClass();
                UpsertAdapter upsertAdapter = this$013.upsertAdapter;
                Iterable entries = (Iterable) $entryList;
                upsertAdapter.getClass();
                // Case 20 handles each entry on its own: an insert is tried first, and a
                // SQLException passes through checkUniqueness before the update runs. A null list
                // writes nothing.
                if (entries != null) {
                    for (Object entry : entries) {
                        try {
                            ((InsertAdapter) upsertAdapter.insertAdapter).insert(sqlDatabase3, entry);
                        } catch (SQLException conflict) {
                            // the row exists already: update it instead
                            UpsertAdapter.checkUniqueness(conflict);
                            ((UpdateAdapter) upsertAdapter.updateAdapter).update(sqlDatabase3, entry);
                        }
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 21: {
                final ChapterStore this$014 = (ChapterStore) first;
                final SqlDatabase $db = (SqlDatabase) second;
                LongKeyedMap it7 = (LongKeyedMap) arg1;
                it7.getClass();
                // Case 21 applies the map of updates against the captured database rather than the
                // argument.
                this$014.applyUpdates($db, it7);
                return UnitResult.INSTANCE;
            }
            case 22: {
                final ChapterStore this$015 = (ChapterStore) first;
                final RemoteChapter $chapterRemote = (RemoteChapter) second;
                SqlDatabase sqlDatabase4 = (SqlDatabase) arg1;
                sqlDatabase4.getClass();
                // Case 22 upserts one remote chapter through the same adapter case 20 uses entry
                // by entry.
                this$015.upsertAdapter.upsert(sqlDatabase4, $chapterRemote);
                return UnitResult.INSTANCE;
            }
            case 23: {
                final ResultConsumer this$016 = (ResultConsumer) first;
                final DisposeCallback $dispose = (DisposeCallback) second;
                // Case 23 always feeds the consumer first; the dispose callback runs second and
                // only when one was captured.
                this$016.accept(arg1);
                if ($dispose != null) {
                    $dispose.accept(arg1);
                }
                return UnitResult.INSTANCE;
            }
            case 24: {
                final WorkCoordinator this$017 = (WorkCoordinator) first;
                final Throwable $oldValue = (Throwable) second;
                final Throwable newValue = (Throwable) arg1;
                // Case 24 runs every step under stateLock, so closeCause and runState change
                // together for code holding the same lock. The new error is added as suppressed to
                // the old one only when both exist and the new one is no CancellationException.
                // The old throwable becomes closeCause even when null, and the state becomes
                // ShutDown. Example: old IOException, new IllegalStateException gives closeCause =
                // the IOException carrying the other as suppressed.
                synchronized (this$017.stateLock) {
                    if ($oldValue != null && newValue != null && !(newValue instanceof CancellationException)) {
                        ThrowableUtils.addSuppressed($oldValue, newValue);
                    }
                    this$017.closeCause = $oldValue;
                    StateCell stateCell = this$017.runState;
                    stateCell.getClass();
                    stateCell.setValue(RunState.ShutDown);
                }
                return UnitResult.INSTANCE;
            }
            case 25: {
                final LifecycleProvider $lastLifecycleState = (LifecycleProvider) first;
                final LifecycleHolder this$018 = (LifecycleHolder) second;
                EffectScope effectScope = (EffectScope) arg1;
                LifecycleStateObserver observer = new LifecycleStateObserver(this$018, (byte) 1);
                // With a provider, the observer is added to its lifecycle when that lifecycle is
                // non-null. With no provider, the holder is set straight to ON_RESUME's target
                // state and refreshed instead.
                if ($lastLifecycleState != null) {
                    LifecycleHandle lifecycle = $lastLifecycleState.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.addObserver(observer);
                    }
                }
                if ($lastLifecycleState == null) {
                    LifecycleEvent lifecycleEvent = LifecycleEvent.ON_RESUME;
                    this$018.getClass();
                    this$018.currentState = lifecycleEvent.targetState();
                    this$018.refresh();
                }
                // The returned action carries the provider, observer and holder, so it can reach
                // the same lifecycle the observer joined.
                return new DisposeAction($lastLifecycleState, observer, this$018, (byte) 2);
            }
            case 26: {
                final LazyViewModelHolder this_3 = (LazyViewModelHolder) first;
                final Object $key = second;
                EffectScope effectScope = (EffectScope) arg1;
                // Get-or-create on the view model's entry map: a missing key gets a new
                // HolderEntry stored under it, an existing one is reused. Each effect start raises
                // refCount by one, so two effects with the same key share one entry at count 2.
                EntryMap $this$getOrPut$iv = this_3.getViewModel().entries;
                Object value5 = $this$getOrPut$iv.get($key);
                if (value5 == null) {
                    value5 = new HolderEntry($key);
                    $this$getOrPut$iv.set($key, value5);
                }
                HolderEntry entry$iv = (HolderEntry) value5;
                entry$iv.refCount++;
                HolderLease holder$iv = new HolderLease(entry$iv, this_3, $key);
                return new LeaseRelease(holder$iv, (byte) 16);
            }
            case 27: {
                final LazyViewModelHolder this_4 = (LazyViewModelHolder) first;
                final LifecycleHandle $divider = (LifecycleHandle) second;
                EffectScope effectScope = (EffectScope) arg1;
                // Case 27 repeats case 26's get-or-create and count increment, but always under
                // HolderKeys.DEFAULT, and its returned action also carries the captured lifecycle
                // handle.
                HolderKeys defaultKey = HolderKeys.DEFAULT;
                EntryMap $this$getOrPut$iv2 = this_4.getViewModel().entries;
                Object value6 = $this$getOrPut$iv2.get(defaultKey);
                if (value6 == null) {
                    value6 = new HolderEntry(defaultKey);
                    $this$getOrPut$iv2.set(defaultKey, value6);
                }
                HolderEntry entry$iv2 = (HolderEntry) value6;
                entry$iv2.refCount++;
                HolderLease holder$iv2 = new HolderLease(entry$iv2, this_4, defaultKey);
                return new DisposeAction(holder$iv2, $divider, this_4, (byte) 3);
            }
            case 28: {
                final UpdateStore this$019 = (UpdateStore) first;
                final UpdateRecord $update = (UpdateRecord) second;
                SqlDatabase sqlDatabase5 = (SqlDatabase) arg1;
                sqlDatabase5.getClass();
                // Case 28 inserts one update record on the given handle.
                this$019.queries.insert(sqlDatabase5, $update);
                return UnitResult.INSTANCE;
            }
            default: {
                final DatabaseQueries this$020 = (DatabaseQueries) first;
                final UpdateEntry[] $updates = (UpdateEntry[]) second;
                SqlDatabase sqlDatabase6 = (SqlDatabase) arg1;
                sqlDatabase6.getClass();
                // The default branch, reached by kind 29 or any other unlisted value, inserts all
                // update entries in one call.
                this$020.queries.insertAll(sqlDatabase6, $updates);
                return UnitResult.INSTANCE;
            }
        }
    }
}
