/*
 * Routes one-argument calls to many view-model and UI handlers through a single function type,
 * choosing the handler by the opcode byte given at construction. invoke casts both the stored
 * receiver and the argument to the types its case expects, then either forwards the call or runs
 * the handler inline. The inline handlers share one pattern: they update MutableStateFlow state
 * with compareAndSet retry loops, send one-off effects through channels or shared flows, and start
 * coroutine work in the receiver's view-model scope. The favorites handler creates further
 * dispatchers with opcodes 18 and 19 and passes them to consumeSelection, and those later arrive
 * back in invoke with a List argument.
 */
package unnamed;

import org.jetbrains.compose.resources.StringResource;
import com.prinonor.core.worker.update.UpdateWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
// dispatch:
import androidx.compose.runtime.MutableState;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import com.prinonor.core.model.FavSortOrder;
import com.prinonor.core.model.FavSortType;
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentSet;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import com.prinonor.core.model.ChapterSortOrder;
import com.prinonor.core.worker.update.scheduler.UpdateScheduler;
import unnamed.dispatch.AnchorPoint;
import unnamed.dispatch.AnchorTransform;
import unnamed.dispatch.ChapterList;
import unnamed.dispatch.EnumSelection;
import unnamed.dispatch.EnumSelectionState;
import unnamed.dispatch.MutableList;
import unnamed.dispatch.NavigationBarItems;
import unnamed.dispatch.PageState;
import unnamed.dispatch.PointerEvent;
import unnamed.dispatch.RecentFeedStore;
import unnamed.dispatch.SearchResult;
import unnamed.dispatch.SyncTask;
import unnamed.dispatch.VisibilityAnimator;
import unnamed.mangasite.MangaSiteSourceApi;

public final class ActionDispatcher extends FunctionRef implements ObjectFunction {
    /**
     * Chooses the branch in invoke. Values 0 to 28 each have their own case, and any other value
     * runs the default pointer-offset branch.
     */
    public final byte opcode;

    /**
     * The first six arguments go unchanged to FunctionRef. For example, handleAction builds
     * dispatchers with arity 1, a SearchViewModel receiver and opcode 18 or 19, so their later
     * invoke calls run the matching favorites list handlers.
     */
    public ActionDispatcher(int arity, Object receiver, Class type, String name, String signature, int flags, byte opcode) {
        super(arity, receiver, type, name, signature, flags);
        this.opcode = opcode;
    }

    /**
     * Handles favorites-screen ClickEvents on a SearchViewModel receiver and is reached through
     * opcode 17. It returns Unit once a branch has run. If the event matches no branch, it returns
     * null after calling Errors.noWhenBranchMatched, if that call returns at all.
     */
    private final Object handleAction(Object action) {
        ClickEvent event = (ClickEvent) action;
        // Reading the class forces a NullPointerException on a null event before any state is
        // read.
        event.getClass();
        SearchViewModel receiver = (SearchViewModel) this.receiver;
        MutableStateFlow mode = receiver.sortType;
        Router router = receiver.router;
        MutableStateFlow selection = receiver.selection;
        StateFlow uiState = receiver.uiState;
        MutableStateFlow dialogVisible = receiver.dialogVisible;
        UserSettings settings = receiver.settings;
        if (event.equals(FavoritesRefresh.INSTANCE)) {
            CoroutineScope scope = Resources2.viewModelScope(receiver);
            CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
            // Refresh starts a BackgroundTaskCoroutine with opcode 11 in the view-model scope and
            // uses DefaultDispatchers.INSTANCE as the context, so the handler returns right away.
            CoroutineBuildersKt.launch(scope, DefaultDispatchers.INSTANCE, null, new BackgroundTaskCoroutine((byte) 11, null, receiver), 2);
        } else if (event instanceof FavoritesModeChange) {
            receiver.setMode(((FavoritesModeChange) event).mode);
        } else {
            boolean equals = event.equals(FavoritesExitSelection.INSTANCE);
            FavoriteState defaultMode = FavoriteState.DEFAULT;
            if (equals) {
                // Leaving selection sets the mode to DEFAULT and leaves the selected id set as it
                // is.
                receiver.setMode(defaultMode);
            } else if (event instanceof FavoritesQueryChange) {
                String query = ((FavoritesQueryChange) event).query;
                MutableStateFlow queryFlow = receiver.searchInput;
                // The query is written and the page reset only when the text actually changes, so
                // repeating the same query keeps the current paging.
                if (!ObjectsUtil.areEqual(queryFlow.getValue(), query)) {
                    queryFlow.setValue(query);
                    receiver.resetPageNumber();
                }
            } else if (event instanceof FavoritesSortTypeChange) {
                FavSortType sortType = ((FavoritesSortTypeChange) event).sortType;
                MutableStateFlow sortTypeFlow = receiver.selectedKind;
                // Sort types are compared by identity. A new type is saved to settings first
                // (property slot 0), then published, and the page number is reset only when the
                // type changed.
                if (sortTypeFlow.getValue() != sortType) {
                    settings.getClass();
                    settings.favSortType.setValue(settings, UserSettings.PROPERTIES[0], sortType);
                    sortTypeFlow.setValue(sortType);
                    receiver.resetPageNumber();
                }
            } else if (event.equals(FavoritesSortOrderToggle.INSTANCE)) {
                MutableStateFlow sortOrderFlow = receiver.sortOrder;
                // The sort order flips between two values: ASC becomes DESC, and any other current
                // value, DESC included, becomes ASC. The result is saved (property slot 1) before
                // the flow and the paging are updated.
                Object value = sortOrderFlow.getValue();
                FavSortOrder order = FavSortOrder.ASC;
                if (value == order) {
                    order = FavSortOrder.DESC;
                }
                settings.getClass();
                settings.favSortOrder.setValue(settings, UserSettings.PROPERTIES[1], order);
                sortOrderFlow.setValue(order);
                receiver.resetPageNumber();
            } else if (event instanceof FavoritesCategoryChange) {
                String category = ((FavoritesCategoryChange) event).category;
                MutableStateFlow categoryFlow = receiver.lastQuery;
                // The category lives in the lastQuery flow but is saved as currentCollectionId in
                // property slot 14. Both writes and the page reset are skipped when the category
                // has not changed.
                if (!ObjectsUtil.areEqual(categoryFlow.getValue(), category)) {
                    settings.getClass();
                    settings.currentCollectionId.setValue(settings, UserSettings.PROPERTIES[14], category);
                    categoryFlow.setValue(category);
                    receiver.resetPageNumber();
                }
            } else if (event.equals(FavoritesShowDialog.INSTANCE)) {
                Boolean visible = Boolean.TRUE;
                dialogVisible.getClass();
                dialogVisible.setValue(visible);
            } else if (event.equals(FavoritesHideDialog.INSTANCE)) {
                Boolean visible = Boolean.FALSE;
                dialogVisible.getClass();
                dialogVisible.setValue(visible);
            } else if (event instanceof FavoritesOpenRoute) {
                String value;
                // The same route value fills all three TripleRoute arguments.
                router.navigate(new TripleRoute(value = ((FavoritesOpenRoute) event).value, value, value));
            } else if (event instanceof MangaClicked) {
                router.navigateById(((MangaClicked) event).mangaId);
            } else if (event instanceof FavoritesOpenByKey) {
                router.navigateByKey(((FavoritesOpenByKey) event).key);
            } else if (event.equals(FavoritesLoadMore.INSTANCE)) {
                MutableStateFlow page = receiver.pageNumber;
                SearchUiState state = (SearchUiState) uiState.getValue();
                // the next page is requested only once every loaded page is full
                if (state != null && state.items.size() < state.limit && state.items.size() == ((Number) page.getValue()).intValue() * 120) {
                    Object current;
                    // Retries until the increment lands on an unchanged value, so two concurrent
                    // load-more events each add exactly one page.
                    while (!page.compareAndSet(current = page.getValue(), ((Number) current).intValue() + 1)) {
                    }
                }
            } else if (event.equals(FavoritesUpdateNow.INSTANCE)) {
                UpdateScheduler scheduler = (UpdateScheduler) receiver.eventSource;
                scheduler.getClass();
                // Builds a one-time UpdateWorker request with the scheduler's constraints and the
                // tag "updating_oneshot". Under WorkManager's out-of-quota policy the request runs
                // as normal work instead of failing when expedited quota is used up.
                androidx.work.Constraints constraints = UpdateScheduler.Companion.createConstraints();
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UpdateWorker.class);
                builder.setConstraints(constraints);
                builder.addTag("updating_oneshot");
                builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
                OneTimeWorkRequest request = builder.build();
                scheduler.getWorkManager().enqueue(request);
            } else if (event instanceof FavoritesItemEvent) {
                // tryEmit does not suspend, and its boolean result is ignored here.
                receiver.events.tryEmit(new FavoritesItemEffect(((FavoritesItemEvent) event).item));
            } else {
                boolean isToggle = event instanceof FavoritesToggleSelection;
                FavoriteState selectionMode = FavoriteState.SELECTION;
                if (isToggle) {
                    long id = ((FavoritesToggleSelection) event).id;
                    Object expected;
                    Set updated;
                    // Copy-on-write toggle: reads the persistent id set, builds a new set with the
                    // id removed or added, and retries while another writer changed the set in
                    // between.
                    do {
                        Object value;
                        expected = value = selection.getValue();
                        PersistentSet ids = (PersistentSet) value;
                        Long boxedId = id;
                        if (ids.contains(boxedId)) {
                            updated = ExtensionsKt.minus(ids, boxedId);
                        } else {
                            updated = ExtensionsKt.plus(ids, id);
                        }
                    } while (!selection.compareAndSet(expected, updated));
                    // The mode follows the result. Toggling 5 in {5} gives {}, so the mode goes
                    // back to DEFAULT. Toggling 7 in {5} gives {5, 7}, so the mode becomes
                    // SELECTION.
                    FavoriteState newMode = !updated.isEmpty() ? selectionMode : defaultMode;
                    mode.getClass();
                    mode.setValue(newMode);
                } else if (event.equals(FavoritesSelectAll.INSTANCE)) {
                    SearchUiState state = (SearchUiState) uiState.getValue();
                    // Select-all needs a non-null state with at least one item. Otherwise both the
                    // selection and the mode stay as they are.
                    if (state != null) {
                        List items = state.items;
                        if (!items.isEmpty()) {
                            // Item keys are collected into a set, so duplicate keys count once.
                            // The set is then turned into a persistent set before it is published.
                            HashSet ids = new HashSet<>(items.size());
                            Iterator iterator = items.iterator();
                            while (iterator.hasNext()) {
                                ids.add(((ResultItem) iterator.next()).key);
                            }
                            PersistentSet allIds = ExtensionsKt.toPersistentSet(ids);
                            selection.getClass();
                            selection.setValue(allIds);
                            mode.getClass();
                            mode.setValue(selectionMode);
                        }
                    }
                } else if (event.equals(FavoritesDelete.INSTANCE)) {
                    // The dispatcher given to consumeSelection uses opcode 18, so when it is
                    // invoked with a List it runs the delete handler further down in invoke.
                    receiver.consumeSelection(new ActionDispatcher(1, receiver, SearchViewModel.class, "deleteFavorites", "deleteFavorites(Ljava/util/List;)V", 0, (byte) 18));
                } else if (event.equals(FavoritesClear.INSTANCE)) {
                    CoroutineScope scope = Resources2.viewModelScope(receiver);
                    CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
                    // Clearing runs as a ScopedJob with opcode 4 in the view-model scope under the
                    // same default context as refresh.
                    CoroutineBuildersKt.launch(scope, DefaultDispatchers.INSTANCE, null, new ScopedJob((byte) 4, null, receiver), 2);
                } else if (event.equals(FavoritesCheck.INSTANCE)) {
                    // Opcode 19 sends the list the dispatcher later receives to the check handler
                    // in invoke.
                    receiver.consumeSelection(new ActionDispatcher(1, receiver, SearchViewModel.class, "checkFavorites", "checkFavorites(Ljava/util/List;)V", 0, (byte) 19));
                } else {
                    // Any remaining event must be a FavoritesSelectionAction. That event is
                    // wrapped whole in a SelectionJob and handed to consumeSelection.
                    if (!(event instanceof FavoritesSelectionAction)) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    receiver.consumeSelection(new SelectionJob(receiver, event, (byte) 4));
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object rawInput) {
        byte opcode = this.opcode;
        // Stays null on the paths that call Errors.noWhenBranchMatched and then return. Completed
        // multi-branch handlers set it to Unit.
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        switch (opcode) {
            case 0:
                {
                    // Unboxing throws NullPointerException on a null argument. True enables, and
                    // false replays pending work and then disables.
                    boolean booleanValue = (Boolean) rawInput;
                    Settings2 receiver = (Settings2) this.receiver;
                    CacheClient pendingEvents = receiver.pendingEvents;
                    if (booleanValue) {
                        receiver.onEnabled();
                    } else {
                        // Pending events and the last event are launched again only while a
                        // session exists. The clearing and disabling below run in either case.
                        if (receiver.session != null) {
                            // walks every occupied slot of the pending set, eight slots per metadata word
                            Object[] elements = pendingEvents.elements;
                            long[] metadata = pendingEvents.metadata;
                            // lastIndex is the last metadata word to scan. With fewer than two
                            // words it is negative and the scan is skipped entirely.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int groupIndex = 0;
                                while (true) {
                                    long word = metadata[groupIndex];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Trace: while groupIndex is below lastIndex the
                                        // difference is negative, its complement is non-negative
                                        // and the shift yields 0, so all 8 slots are read. At
                                        // groupIndex == lastIndex the complement of 0 is -1, the
                                        // shift yields 1, and only 7 slots are read.
                                        int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // The lowest byte of the word describes the current
                                            // slot, and a value under 128 selects it for launch.
                                            // The shift by 8 at the end of the loop moves the next
                                            // slot's byte into place.
                                            if ((word & 0xffL) < 128L) {
                                                // Elements are laid out 8 per metadata word. For
                                                // example, group 2, slot 3 reads elements[19].
                                                ProgressEvent pending = (ProgressEvent) elements[(groupIndex << 3) + slot];
                                                // Each pending event gets its own EventTask with
                                                // opcode 0, launched in the receiver's coroutine
                                                // scope.
                                                CoroutineBuildersKt.launch(receiver.coroutineScope(), null, null, new EventTask(receiver, pending, null, (byte) 0), 3);
                                            }
                                            word >>= 8;
                                        }
                                        // A group with fewer than 8 slots is the final one, so the
                                        // scan ends after it.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }
                            ProgressEvent lastEvent = receiver.lastEvent;
                            if (lastEvent != null) {
                                // The last event is launched separately with EventTask opcode 1,
                                // after all pending events.
                                CoroutineBuildersKt.launch(receiver.coroutineScope(), null, null, new EventTask(receiver, lastEvent, null, (byte) 1), 3);
                            }
                        }
                        // The set is cleared only after every launch has taken its event, so no
                        // pending event is lost. lastEvent is then reset and onDisabled runs last.
                        pendingEvents.clear();
                        receiver.lastEvent = null;
                        receiver.onDisabled();
                    }
                    return unit;
                }
            case 1:
                {
                    ScreenEvent tabEvent = (ScreenEvent) rawInput;
                    tabEvent.getClass();
                    ((ScreenViewModel) this.receiver).onEvent(tabEvent);
                    return unit;
                }
            case 2:
                {
                    PointerEvent pointer = (PointerEvent) rawInput;
                    pointer.getClass();
                    AnchorTransform receiver = (AnchorTransform) this.receiver;
                    receiver.getClass();
                    MutableState anchor = receiver.anchor;
                    Rect bounds = receiver.bounds;
                    // The anchor is set only once: bounds must be known and no anchor may be
                    // stored yet. Later pointer events leave it unchanged.
                    if (bounds != null && (AnchorPoint) anchor.getValue() == null) {
                        long size = pointer.size();
                        // The size is packed with the width in the high 32 bits and the height in
                        // the low 32 bits. A zero in either dimension skips the update, which also
                        // keeps the scale division below away from zero.
                        int width = (int) (size >> 32);
                        if (width != 0) {
                            int height = (int) (size & 0xffffffffL);
                            if (height != 0) {
                                float widthF = width;
                                // Packs half the width and half the height as two float bit
                                // patterns in the same high/low layout, giving an offset value.
                                // For example, 400x300 gives (200.0, 150.0).
                                long halfSize = (long) Float.floatToRawIntBits(widthF / 2.0F) << 32 | Float.floatToRawIntBits(height / 2.0F) & 0xffffffffL;
                                // The scale is the bounds width divided by the pointer node's
                                // width. Bounds 200 wide over a node 400 wide gives 0.5.
                                float scale = (bounds.right - bounds.left) / widthF;
                                // The anchor offset is the window position of the bounds' center
                                // minus the half-size, which places the node's center on that
                                // point.
                                long offset = Offset.minus(pointer.localToWindow(bounds.center()), halfSize);
                                anchor.setValue(new AnchorPoint(offset, scale));
                            }
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    DrawCanvas canvas = (DrawCanvas) rawInput;
                    ((NavigationBarItems) this.receiver).draw(canvas);
                    return unit;
                }
            case 4:
                {
                    DrawCanvas canvas = (DrawCanvas) rawInput;
                    ((NavigationBarItems) this.receiver).draw(canvas);
                    return unit;
                }
            case 5:
                {
                    ScreenEvent gesture = (ScreenEvent) rawInput;
                    gesture.getClass();
                    ((MainViewModel) this.receiver).handleEvent(gesture);
                    return unit;
                }
            case 6:
                {
                    PrefEvent pref = (PrefEvent) rawInput;
                    pref.getClass();
                    EnumSelection receiver = (EnumSelection) this.receiver;
                    receiver.getClass();
                    EnumSelectionState state = receiver.state;
                    // Choosing a value other than the current one resets the receiver first.
                    // Choosing the current value again skips the reset and only selects it again.
                    if (pref != state.current()) {
                        receiver.reset();
                    }
                    state.select(pref);
                    return unit;
                }
            case 7:
                {
                    SerializableRoute route = (SerializableRoute) rawInput;
                    route.getClass();
                    EnumSelection receiver = (EnumSelection) this.receiver;
                    receiver.getClass();
                    MutableList backStack = receiver.backStack;
                    // Pops the back stack only when its top entry equals the given route. Any
                    // other route leaves the stack unchanged.
                    if (ObjectsUtil.areEqual(backStack.get(CollectionUtils.lastIndex(backStack)), route)) {
                        backStack.remove(CollectionUtils.lastIndex(backStack));
                    }
                    return unit;
                }
            case 8:
                {
                    PageAction pageAction = (PageAction) rawInput;
                    pageAction.getClass();
                    ((AuthenticationRoute) this.receiver).onAction(pageAction);
                    return unit;
                }
            case 9:
                {
                    PageEvent pageEvent = (PageEvent) rawInput;
                    pageEvent.getClass();
                    ((NavigationState) this.receiver).onEvent(pageEvent);
                    return unit;
                }
            case 10:
                {
                    BackupEvent event = (BackupEvent) rawInput;
                    event.getClass();
                    BackupViewModel receiver = (BackupViewModel) this.receiver;
                    MutableStateFlow state = receiver.state;
                    Channel effects = receiver.effects;
                    if (event.equals(BackupCreateClick.INSTANCE)) {
                        // The file name uses the current instant converted to the system's default
                        // time zone, so it reflects local wall-clock time.
                        kotlinx.datetime.Instant now = kotlinx.datetime.Clock.System.INSTANCE.now();
                        kotlinx.datetime.TimeZone timeZone = kotlinx.datetime.TimeZone.Companion.currentSystemDefault();
                        kotlinx.datetime.LocalDateTime dateTime = kotlinx.datetime.TimeZoneKt.toLocalDateTime(now, timeZone);
                        kotlinx.datetime.format.DateTimeFormat formatter = BackupViewModel.FILE_NAME_FORMAT;
                        formatter.getClass();
                        // The file name is "prinonor_", then the current local date and time in
                        // the configured format, then ".backup".
                        String fileName = BuilderUtil.concat("prinonor_", formatter.format(dateTime), ".backup");
                        // offer sends without suspending, and its return value is not checked.
                        effects.offer(new BackupFileNameReady(fileName));
                    } else {
                        boolean equals = event.equals(BackupLoadFileClick.INSTANCE);
                        BackupKind loadFile = BackupKind.LOAD_FILE;
                        if (equals) {
                            // Each of the three action clicks only records the kind that is
                            // waiting for confirmation. The actual work starts on the confirm
                            // click.
                            receiver.requestConfirmation(loadFile);
                        } else {
                            boolean equals1 = event.equals(BackupCloudImportClick.INSTANCE);
                            BackupKind cloudImport = BackupKind.CLOUD_IMPORT;
                            if (equals1) {
                                receiver.requestConfirmation(cloudImport);
                            } else {
                                boolean equals2 = event.equals(BackupCloudExportClick.INSTANCE);
                                BackupKind cloudExport = BackupKind.CLOUD_EXPORT;
                                if (equals2) {
                                    receiver.requestConfirmation(cloudExport);
                                } else if (event.equals(BackupConfirmClick.INSTANCE)) {
                                    BackupKind pendingKind = ((BackupState) state.getValue()).pendingKind;
                                    int branch;
                                    // With no pending kind the branch is -1 and confirm does
                                    // nothing. Otherwise the kind's ordinal is mapped through
                                    // BackupKindSwitchMap to a branch number from 1 to 4.
                                    if (pendingKind == null) {
                                        branch = -1;
                                    } else {
                                        branch = BackupKindSwitchMap.$SwitchMap$unnamed$BackupKind[pendingKind.ordinal()];
                                    }
                                    if (branch != -1) {
                                        if (branch != 1) {
                                            if (branch != 2) {
                                                if (branch != 3) {
                                                    if (branch != 4) {
                                                        Errors.noWhenBranchMatched();
                                                        return result;
                                                    }
                                                } else if (receiver.beginOperation(cloudExport)) {
                                                    CoroutineBuildersKt.launch(Resources2.viewModelScope(receiver), null, null, new BackupSuspend(receiver, null), 3);
                                                }
                                            } else if (receiver.beginOperation(cloudImport)) {
                                                CoroutineBuildersKt.launch(Resources2.viewModelScope(receiver), null, null, new BackupSuspend2(receiver, null, (byte) 1), 3);
                                            }
                                        } else {
                                            Object value;
                                            // Branch 1 replaces the state with a copy built from
                                            // the current value, retrying while the state changes,
                                            // and then asks the UI to pick a file.
                                            while (!state.compareAndSet(value = state.getValue(), BackupState.copy((BackupState) value, false, false, false, null, null, 31))) {
                                            }
                                            effects.offer(BackupPickFile.INSTANCE);
                                        }
                                    }
                                } else if (event.equals(BackupDismissClick.INSTANCE)) {
                                    Object value;
                                    // Dismiss applies the same copy-and-retry replacement as
                                    // branch 1 but sends no effect.
                                    while (!state.compareAndSet(value = state.getValue(), BackupState.copy((BackupState) value, false, false, false, null, null, 31))) {
                                    }
                                } else if (event instanceof BackupFileCreated) {
                                    String uri = ((BackupFileCreated) event).uri;
                                    // A null uri is ignored. The task is built before the check,
                                    // but SearchWorker is launched only when beginOperation
                                    // accepts CREATE_FILE.
                                    if (uri != null) {
                                        StringResource message = (StringResource) ChaptersKind.createBackupMessage.getValue();
                                        StringResource title = (StringResource) ChaptersKind.createBackupTitle.getValue();
                                        SuspendLambda3 task = new SuspendLambda3(receiver, uri, null, (byte) 0);
                                        if (receiver.beginOperation(BackupKind.CREATE_FILE)) {
                                            CoroutineBuildersKt.launch(Resources2.viewModelScope(receiver), null, null, new SearchWorker(receiver, title, message, task, null, (byte) 1), 3);
                                        }
                                    }
                                } else if (event instanceof BackupFileSelected) {
                                    String uri = ((BackupFileSelected) event).uri;
                                    // Same flow as file creation, but it uses the load messages,
                                    // SuspendLambda3 with opcode 1, and the LOAD_FILE operation
                                    // kind.
                                    if (uri != null) {
                                        StringResource message = (StringResource) ChaptersKind.loadBackupMessage.getValue();
                                        StringResource title = (StringResource) ChaptersKind.loadBackupTitle.getValue();
                                        SuspendLambda3 task = new SuspendLambda3(receiver, uri, null, (byte) 1);
                                        if (receiver.beginOperation(loadFile)) {
                                            CoroutineBuildersKt.launch(Resources2.viewModelScope(receiver), null, null, new SearchWorker(receiver, title, message, task, null, (byte) 1), 3);
                                        }
                                    }
                                } else if (event.equals(BackupSyncClick.INSTANCE)) {
                                    Job syncJob = receiver.syncJob;
                                    // At most one sync job runs at a time. A new one starts only
                                    // when none was stored or the stored one is no longer active,
                                    // and its Job replaces the stored reference.
                                    if (syncJob == null || !syncJob.isActive()) {
                                        receiver.syncJob = CoroutineBuildersKt.launch(Resources2.viewModelScope(receiver), null, null, new BackupSuspend2(receiver, null, (byte) 2), 3);
                                    }
                                } else {
                                    if (!event.equals(BackupBackClick.INSTANCE)) {
                                        Errors.noWhenBranchMatched();
                                        return result;
                                    }
                                    // Back is the only remaining event type. It becomes a
                                    // navigation effect on the channel.
                                    effects.offer(BackupNavigateBack.INSTANCE);
                                }
                            }
                        }
                    }
                    result = unit;
                    return result;
                }
            case 11:
                {
                    ChapterEvent event = (ChapterEvent) rawInput;
                    event.getClass();
                    ChapterState receiver = (ChapterState) this.receiver;
                    String sourceKey = receiver.sourceKey;
                    MutableStateFlow state = receiver.state;
                    // Each branch of the chapter reader handler replaces the PageState with a copy
                    // in a compareAndSet loop. A concurrent change makes the loop read the latest
                    // value and rebuild the copy.
                    if (event instanceof ReaderFocusChange) {
                        Object expected;
                        PageState updated;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            PageState current = (PageState) value;
                            if (((ReaderFocusChange) event).focused) {
                                updated = PageState.copy(current, null, null, null, true, 0.0F, false, null, 103);
                            } else {
                                PageLoadState loadState = current.loadState;
                                // Losing focus turns AWAITING_PAGE into READY. Every other load
                                // state is kept as it was, and gaining focus does not touch the
                                // load state.
                                if (loadState == PageLoadState.AWAITING_PAGE) {
                                    loadState = PageLoadState.READY;
                                }
                                updated = PageState.copy(current, null, null, null, false, 0.0F, false, loadState, 55);
                            }
                        } while (!state.compareAndSet(expected, updated));
                    } else if (event instanceof ReaderContentChange) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(), PageState.copy((PageState) value, null, null, ((ReaderContentChange) event).content, false, 0.0F, false, null, 123))) {
                        }
                    } else if (event instanceof ReaderProgressChange) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(), PageState.copy((PageState) value, null, null, null, false, ((ReaderProgressChange) event).progress, false, null, 111))) {
                        }
                    } else if (event instanceof ReaderFlagChange) {
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(), PageState.copy((PageState) value, null, null, null, false, 0.0F, ((ReaderFlagChange) event).enabled, null, 95))) {
                        }
                    } else if (event instanceof ReaderOpenLink) {
                        MangaKeyRef key = ((ReaderOpenLink) event).key;
                        // Links open only while the load state is NONE. The site URL comes from
                        // the parser registered under this source key.
                        if (((PageState) state.getValue()).loadState == PageLoadState.NONE) {
                            SearchResultLoader loader = receiver.loader;
                            sourceKey.getClass();
                            MangaSiteSourceApi parser = (MangaSiteSourceApi) loader.getParserMap().get(sourceKey);
                            String url;
                            if (parser != null) {
                                url = parser.getSiteUrl(key);
                            } else {
                                url = null;
                            }
                            // Without a parser, or when the parser returns no URL, nothing is
                            // launched.
                            if (url != null) {
                                CoroutineBuildersKt.launch(Resources2.viewModelScope(receiver), null, null, new ResolveSuspend(receiver, url, null), 3);
                            }
                        }
                    } else {
                        if (!event.equals(ReaderSourceClick.INSTANCE)) {
                            Errors.noWhenBranchMatched();
                            return result;
                        }
                        // The source looked up by key is passed to SourceJob with opcode 14 as it
                        // is, even if the lookup returned null.
                        MangaSource source = receiver.sources.get(sourceKey);
                        CoroutineBuildersKt.launch(Resources2.viewModelScope(receiver), null, null, new SourceJob(receiver, source, null, (byte) 14), 3);
                    }
                    result = unit;
                    return result;
                }
            case 12:
                {
                    Continuation continuation = (Continuation) rawInput;
                    // Suspending pass-through: the continuation goes to SyncTask.run, and its
                    // result is returned as given.
                    return ((SyncTask) this.receiver).run(continuation);
                }
            case 13:
                {
                    ChapterAction action = (ChapterAction) rawInput;
                    action.getClass();
                    RecentFeedStore receiver = (RecentFeedStore) this.receiver;
                    Channel effects = receiver.effects;
                    MutableStateFlow state = receiver.state;
                    StateFlow uiState = receiver.uiState;
                    if (action instanceof ChapterClick) {
                        String id = ((ChapterClick) action).id;
                        // Whether a click selects or opens is decided from uiState, but selection
                        // changes are written to the separate state flow.
                        if (((ChapterList) uiState.getValue()).selectionMode) {
                            Object expected;
                            ChapterList current;
                            LinkedHashSet set;
                            do {
                                Object value;
                                expected = value = state.getValue();
                                current = (ChapterList) value;
                                boolean contains = current.selectedIds.contains(id);
                                Set selectedIds = current.selectedIds;
                                // Removal rebuilds the set in order, skipping only the first equal
                                // element. Clicking b in {a, b, c} gives {a, c}, and clicking d
                                // adds it at the end to give {a, b, c, d}.
                                if (contains) {
                                    selectedIds.getClass();
                                    int capacity = RangesKt.mapCapacity(selectedIds.size());
                                    set = new LinkedHashSet<>(capacity);
                                    Iterator iterator = selectedIds.iterator();
                                    int removed = 0;
                                    while (iterator.hasNext()) {
                                        Object element = iterator.next();
                                        int keep;
                                        if (removed == 0 && ObjectsUtil.areEqual(element, id)) {
                                            keep = 0;
                                            removed = 1;
                                        } else {
                                            keep = 1;
                                        }
                                        if (keep != 0) {
                                            set.add(element);
                                        }
                                    }
                                } else {
                                    selectedIds.getClass();
                                    int capacity = RangesKt.mapCapacity(selectedIds.size() + 1);
                                    set = new LinkedHashSet<>(capacity);
                                    set.addAll(selectedIds);
                                    set.add(id);
                                }
                            } while (!state.compareAndSet(expected, ChapterList.copy(current, null, null, false, ModifierFactory.toIdList(set), false, 95)));
                        } else {
                            long mangaId = receiver.mangaId;
                            // Outside selection mode a click sends an OpenChapterEffect carrying
                            // the store's manga id and the chapter id.
                            effects.offer(new OpenChapterEffect(mangaId, id));
                        }
                    } else if (action instanceof ChapterLongClick) {
                        String id = ((ChapterLongClick) action).id;
                        Object expected;
                        ChapterList current;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            current = (ChapterList) value;
                            // A long click enters selection mode with exactly the pressed id. If
                            // selection mode is already on, the same state object is written back
                            // and nothing changes.
                            if (!current.selectionMode) {
                                String[] ids = { id };
                                PersistentSet selected = ExtensionsKt.persistentSetOf();
                                List list = Arrays.asList(ids);
                                list.getClass();
                                Collection collection = (Collection) list;
                                selected.getClass();
                                // The one-element list is never empty, so the builder always adds
                                // the id to the empty persistent set.
                                if (!collection.isEmpty()) {
                                    PersistentSet.Builder builder = selected.builder();
                                    builder.addAll(collection);
                                    selected = builder.build();
                                }
                                current = ChapterList.copy(current, null, null, true, selected, false, 79);
                            }
                        } while (!state.compareAndSet(expected, current));
                    } else if (action.equals(ChaptersExitSelection.INSTANCE)) {
                        receiver.exitSelection();
                    } else if (action instanceof ChaptersSetSelection) {
                        Object value;
                        // Replaces the selected ids with the given collection converted by
                        // ModifierFactory.toIdList.
                        while (!state.compareAndSet(value = state.getValue(), ChapterList.copy((ChapterList) value, null, null, false, ModifierFactory.toIdList(((ChaptersSetSelection) action).ids), false, 95))) {
                        }
                    } else if (action.equals(ChaptersSelectAllToggle.INSTANCE)) {
                        List chapters = ((ChapterList) uiState.getValue()).chapters;
                        Object expected;
                        ChapterList current;
                        Set selected;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            current = (ChapterList) value;
                            // The toggle compares counts, not contents. With 3 chapters and 3
                            // selected ids the selection is cleared, and with 2 selected all 3
                            // keys are selected. An empty chapter list selects nothing.
                            if (!chapters.isEmpty() && current.selectedIds.size() == chapters.size()) {
                                selected = ExtensionsKt.persistentSetOf();
                            } else {
                                int size = chapters.size();
                                LinkedHashSet set = new LinkedHashSet<>(size);
                                Iterator iterator = chapters.iterator();
                                while (iterator.hasNext()) {
                                    set.add(((ChapterCandidate) iterator.next()).key);
                                }
                                selected = ModifierFactory.toIdList(set);
                            }
                        } while (!state.compareAndSet(expected, ChapterList.copy(current, null, null, false, selected, false, 95)));
                    } else if (action.equals(ChaptersSelectRange.INSTANCE)) {
                        List chapters = ((ChapterList) uiState.getValue()).chapters;
                        Object expected;
                        ChapterList current;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            current = (ChapterList) value;
                            Set selectedIds = current.selectedIds;
                            // A range needs at least two selected ids. With fewer, the state is
                            // written back unchanged.
                            if (selectedIds.size() >= 2) {
                                Iterator iterator = chapters.iterator();
                                int first = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        first = -1;
                                        break;
                                    }
                                    if (selectedIds.contains(((ChapterCandidate) iterator.next()).key)) {
                                        break;
                                    }
                                    first++;
                                }
                                // Scans backward from the end. After previous() returns the match,
                                // nextIndex() is that element's own index, so last is the position
                                // of the last selected chapter.
                                ListIterator reverseIterator = chapters.listIterator(chapters.size());
                                int last;
                                while (true) {
                                    if (!reverseIterator.hasPrevious()) {
                                        last = -1;
                                        break;
                                    }
                                    if (selectedIds.contains(((ChapterCandidate) reverseIterator.previous()).key)) {
                                        last = reverseIterator.nextIndex();
                                        break;
                                    }
                                }
                                // Example: chapters k0 to k5 with {k1, k4} selected gives first 1
                                // and last 4, so subList(1, 5) selects k1 through k4. If no
                                // selected id is among the chapters, first is -1 and nothing
                                // changes.
                                if (first != -1 && last > first) {
                                    Iterable range = chapters.subList(first, last + 1);
                                    LinkedHashSet set = new LinkedHashSet<>(last - first + 1);
                                    for (ChapterCandidate chapter : (Iterable<ChapterCandidate>) range) {
                                        set.add(chapter.key);
                                    }
                                    current = ChapterList.copy(current, null, null, false, ModifierFactory.toIdList(set), false, 95);
                                }
                            }
                        } while (!state.compareAndSet(expected, current));
                    } else if (action.equals(ChaptersRefreshClick.INSTANCE)) {
                        CoroutineScope scope = Resources2.viewModelScope(receiver);
                        CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
                        CoroutineBuildersKt.launch(scope, DefaultDispatchers.INSTANCE, null, new ChapterSuspend((byte) 5, null, receiver), 2);
                    } else if (action.equals(ChaptersSortToggle.INSTANCE)) {
                        MutableStateFlow sortOrder = receiver.sortOrder;
                        ChapterSortOrder value = (ChapterSortOrder) sortOrder.getValue();
                        value.getClass();
                        ChapterSortOrder newOrder = ChapterSortOrder.DESC;
                        // DESC becomes ASC and any other order becomes DESC. The new order is
                        // saved in property slot 2 before the flow is updated.
                        if (value == newOrder) {
                            newOrder = ChapterSortOrder.ASC;
                        }
                        UserSettings settings = receiver.settings;
                        settings.getClass();
                        settings.chapterSortOrder.setValue(settings, UserSettings.PROPERTIES[2], newOrder);
                        sortOrder.setValue(newOrder);
                    } else if (action instanceof ChaptersMarkClick) {
                        ChapterUpdateRef mark = ((ChaptersMarkClick) action).mark;
                        ChapterList value = (ChapterList) uiState.getValue();
                        // Outside selection mode the mark runs with a null id set. In selection
                        // mode it runs only with a non-empty copy of the selected ids.
                        if (!value.selectionMode) {
                            CoroutineScope scope = Resources2.viewModelScope(receiver);
                            CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
                            CoroutineBuildersKt.launch(scope, DefaultDispatchers.INSTANCE, null, new ChapterLoad(receiver, mark, null, null), 2);
                        } else {
                            Set set = ListUtils2.toSet(value.selectedIds);
                            if (!set.isEmpty()) {
                                CoroutineScope scope = Resources2.viewModelScope(receiver);
                                CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
                                CoroutineBuildersKt.launch(scope, DefaultDispatchers.INSTANCE, null, new ChapterLoad(receiver, mark, set, null), 2);
                                // The ids were copied into a set before exitSelection runs, so the
                                // launched job keeps the selection that existed when the click
                                // happened.
                                receiver.exitSelection();
                            }
                        }
                    } else if (action.equals(ChaptersSyncClick.INSTANCE)) {
                        CoroutineScope scope = Resources2.viewModelScope(receiver);
                        CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
                        CoroutineBuildersKt.launch(scope, DefaultDispatchers.INSTANCE, null, new ChapterRefresh(receiver, null), 2);
                    } else if (action.equals(ChaptersConfirmClick.INSTANCE)) {
                        ChapterList value = (ChapterList) uiState.getValue();
                        Set set;
                        if (value.selectionMode) {
                            set = ListUtils2.toSet(value.selectedIds);
                        } else {
                            set = null;
                        }
                        // The set is null outside selection mode and then always proceeds. In
                        // selection mode an empty selection does nothing. Otherwise the effect is
                        // sent, selection is exited, and ChapterSuspend2 with opcode 11 is
                        // launched.
                        if (set == null || !set.isEmpty()) {
                            effects.offer(ChaptersConfirmedEffect.INSTANCE);
                            if (value.selectionMode) {
                                receiver.exitSelection();
                            }
                            CoroutineScope scope = Resources2.viewModelScope(receiver);
                            CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
                            CoroutineBuildersKt.launch(scope, DefaultDispatchers.INSTANCE, null, new ChapterSuspend2(receiver, set, null, (byte) 11), 2);
                        }
                    } else {
                        if (!action.equals(ChaptersDeleteClick.INSTANCE)) {
                            Errors.noWhenBranchMatched();
                            return result;
                        }
                        Set set = ListUtils2.toSet(((ChapterList) uiState.getValue()).selectedIds);
                        // Delete needs at least one selected id. Selection is exited before
                        // ChapterSuspend2 with opcode 10 is launched on the copied set.
                        if (!set.isEmpty()) {
                            receiver.exitSelection();
                            CoroutineScope scope = Resources2.viewModelScope(receiver);
                            CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
                            CoroutineBuildersKt.launch(scope, DefaultDispatchers.INSTANCE, null, new ChapterSuspend2(receiver, set, null, (byte) 10), 2);
                        }
                    }
                    result = unit;
                    return result;
                }
            case 14:
                // Applies the receiver's function and returns its result as a Function0 instead of
                // Unit.
                return (Function0) ((Function1Holder) this.receiver).apply(rawInput);
            case 15:
                {
                    PreviewEvent event = (PreviewEvent) rawInput;
                    event.getClass();
                    Loader receiver = (Loader) this.receiver;
                    StateFlow uiState = receiver.uiState;
                    HashMap jobs = receiver.jobs;
                    MutableStateFlow selection = receiver.selection;
                    if (event.equals(PreviewFirstPage.INSTANCE)) {
                        // Page loads, retries, refreshes and fetches all go through
                        // Loader.launchWith, each with its own suspend block and opcode.
                        Loader.launchWith(receiver, new PreviewSuspend(receiver, null, (byte) 0));
                    } else if (event.equals(PreviewLastPage.INSTANCE)) {
                        Loader.launchWith(receiver, new PreviewSuspend(receiver, null, (byte) 1));
                    } else if (event.equals(PreviewRetry.INSTANCE)) {
                        Loader.launchWith(receiver, new PreviewSuspend2(receiver, null, (byte) 0));
                    } else if (event.equals(PreviewRefresh.INSTANCE)) {
                        Loader.launchWith(receiver, new PreviewSuspend2(receiver, null, (byte) 1));
                    } else if (event instanceof PreviewPageRequest) {
                        Loader.launchWith(receiver, new PreviewSuspend3(receiver, event, null, (byte) 0));
                    } else if (event instanceof PreviewSearchRequest) {
                        Loader.launchWith(receiver, new PreviewSuspend3(receiver, event, null, (byte) 1));
                    } else if (event instanceof PreviewFetchRequest) {
                        Loader.launchWith(receiver, new FetchBlock2(receiver, event, null, (byte) 7));
                    } else if (event instanceof PreviewStartWatch) {
                        PreviewStartWatch watch = (PreviewStartWatch) event;
                        PreviewItemKey key = watch.key;
                        long interval = watch.interval;
                        Job existing = (Job) jobs.get(key);
                        // Each key has at most one watch job in the map. A new start replaces a
                        // job only if it is missing or inactive, so an active watch keeps its
                        // original interval.
                        if (existing == null || !existing.isActive()) {
                            WatchFetch fetch = new WatchFetch((byte) 0, interval, null, receiver, key);
                            FetchLambda source = new FetchLambda(fetch, (byte) 3);
                            WatchStep onEach = new WatchStep(receiver, key, null, (byte) 6);
                            // The watch flow combines the fetch source with a per-item step and is
                            // collected in the view-model scope with the IO dispatcher added. Its
                            // Job is stored under the key so that stop can cancel it.
                            jobs.put(key, Resources2.launchIn(new FlowBuilder(source, onEach, (byte) 2), CollectionUtils.plus(Resources2.viewModelScope(receiver), IoDispatchers.dispatcher)));
                        }
                    } else if (event instanceof PreviewStopWatch) {
                        // Removing before cancelling means a later start for the same key always
                        // finds no entry. Stopping a key that has no job does nothing.
                        Job job = (Job) jobs.remove(((PreviewStopWatch) event).key);
                        if (job != null) {
                            job.cancel(null);
                        }
                    } else if (event instanceof PreviewToggleExpanded) {
                        MutableStateFlow expanded = receiver.expanded;
                        Object expected;
                        PersistentSet keys;
                        PreviewItemKey key;
                        do {
                            Object value;
                            expected = value = expanded.getValue();
                            keys = (PersistentSet) value;
                            key = ((PreviewToggleExpanded) event).key;
                        } while (!expanded.compareAndSet(expected, keys.contains(key) ? ExtensionsKt.minus(keys, key) : ExtensionsKt.plus(keys, key)));
                    } else if (event.equals(PreviewSelectAll.INSTANCE)) {
                        List items = ((SearchResult) uiState.getValue()).items;
                        int size = items.size();
                        ArrayList ids = new ArrayList<>(size);
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            // Item ids go into a persistent set, so duplicate ids collapse to one
                            // entry.
                            ids.add(((ChapterRef) iterator.next()).id);
                        }
                        PersistentSet allIds = ExtensionsKt.toPersistentSet(ids);
                        selection.getClass();
                        selection.setValue(allIds);
                    } else if (event.equals(PreviewClearSelection.INSTANCE)) {
                        selection.setValue(ExtensionsKt.persistentSetOf());
                    } else if (event instanceof PreviewToggleSelected) {
                        Object expected;
                        PersistentSet ids;
                        long id;
                        Long boxedId;
                        do {
                            Object value;
                            expected = value = selection.getValue();
                            ids = (PersistentSet) value;
                            id = ((PreviewToggleSelected) event).id;
                            boxedId = id;
                        } while (!selection.compareAndSet(expected, ids.contains(boxedId) ? ExtensionsKt.minus(ids, boxedId) : ExtensionsKt.plus(ids, boxedId)));
                    } else if (event.equals(PreviewDeleteSelected.INSTANCE)) {
                        SearchResult state = (SearchResult) uiState.getValue();
                        Iterable items = state.items;
                        ArrayList list = new ArrayList<>();
                        for (Object element : items) {
                            Object candidate, selected = candidate = element;
                            ChapterRef item = (ChapterRef) candidate;
                            // Matches items against the selectedIds carried in uiState, not
                            // against the selection flow directly, and keeps them in item order.
                            if (state.selectedIds.contains(item.id)) {
                                list.add(selected);
                            }
                        }
                        // The delete task starts only for a non-empty match. The selection is
                        // cleared in every case.
                        if (!list.isEmpty()) {
                            CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
                            CoroutineDispatcher context = DefaultDispatchers.INSTANCE;
                            SelectedItemsTask task = new SelectedItemsTask(list, receiver, null);
                            CoroutineBuildersKt.launch(Resources2.viewModelScope(receiver), context, null, new FetchBlock((byte) 1, null, task), 2);
                        }
                        selection.setValue(ExtensionsKt.persistentSetOf());
                    } else {
                        if (!(event instanceof PreviewOpen)) {
                            Errors.noWhenBranchMatched();
                            return result;
                        }
                        Channel effects = receiver.effects;
                        long id = ((PreviewOpen) event).id;
                        // Opening sends a PreviewOpenEffect with the item id and changes no state.
                        effects.offer(new PreviewOpenEffect(id));
                    }
                    result = unit;
                    return result;
                }
            case 16:
                {
                    PageEventPayload payload = (PageEventPayload) rawInput;
                    payload.getClass();
                    ((PageLoader) this.receiver).onEvent(payload);
                    return unit;
                }
            case 17:
                // Runs the favorites handler above, whose receiver must be a SearchViewModel.
                return handleAction(rawInput);
            case 18:
                {
                    List list = (List) rawInput;
                    list.getClass();
                    SearchViewModel receiver = (SearchViewModel) this.receiver;
                    receiver.getClass();
                    // An empty list launches nothing and emits nothing. Otherwise the delete job
                    // is stored in cacheKey, and the deleted effect is emitted right after the
                    // launch, before the job finishes.
                    if (!list.isEmpty()) {
                        CoroutineScope scope = Resources2.viewModelScope(receiver);
                        CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
                        receiver.cacheKey = CoroutineBuildersKt.launch(scope, DefaultDispatchers.INSTANCE, null, new ChapterLoad(receiver, list, null, (byte) 3), 2);
                        receiver.events.tryEmit(FavoritesDeletedEffect.INSTANCE);
                    }
                    return unit;
                }
            case 19:
                {
                    List list = (List) rawInput;
                    list.getClass();
                    SearchViewModel receiver = (SearchViewModel) this.receiver;
                    receiver.getClass();
                    // Unlike delete, the check task is launched even when the list is empty.
                    CoroutineScope scope = Resources2.viewModelScope(receiver);
                    CoroutineDispatcher dispatcher = IoDispatchers.dispatcher;
                    CoroutineBuildersKt.launch(scope, DefaultDispatchers.INSTANCE, null, new FilterPanelSuspend(list, receiver, null, (byte) 2), 2);
                    return unit;
                }
            case 20:
                {
                    String input = (String) rawInput;
                    input.getClass();
                    FilterViewModel2 receiver = (FilterViewModel2) this.receiver;
                    receiver.getClass();
                    StringBuilder builder = new StringBuilder();
                    int length = input.length();
                    // Keeps only the characters for which Character.isDigit is true, which
                    // includes digits from other scripts as well as 0 to 9. For example, "1a2-3"
                    // is stored as "123".
                    for (int i = 0; i < length; i++) {
                        char charAt = input.charAt(i);
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    String digits = builder.toString();
                    receiver.primaryText.setValue(digits);
                    return unit;
                }
            case 21:
                {
                    String input = (String) rawInput;
                    input.getClass();
                    FilterViewModel2 receiver = (FilterViewModel2) this.receiver;
                    receiver.getClass();
                    StringBuilder builder = new StringBuilder();
                    int length = input.length();
                    // Same digit filter as case 20, but the result goes to the secondary text.
                    for (int i = 0; i < length; i++) {
                        char charAt = input.charAt(i);
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    String digits = builder.toString();
                    receiver.secondaryText.setValue(digits);
                    return unit;
                }
            case 22:
                {
                    String value = (String) rawInput;
                    value.getClass();
                    FilterViewModel2 receiver = (FilterViewModel2) this.receiver;
                    receiver.getClass();
                    MutableState includedTags = receiver.primaryValue;
                    // Replaces the list with the result of FilterPanel.toggleItem for the value.
                    // Cases 22 to 25 differ only in which of the four lists they update.
                    includedTags.setValue(FilterPanel.toggleItem((ImmutableList) includedTags.getValue(), value));
                    return unit;
                }
            case 23:
                {
                    String value = (String) rawInput;
                    value.getClass();
                    FilterViewModel2 receiver = (FilterViewModel2) this.receiver;
                    receiver.getClass();
                    MutableState excludedTags = receiver.secondaryValue;
                    excludedTags.setValue(FilterPanel.toggleItem((ImmutableList) excludedTags.getValue(), value));
                    return unit;
                }
            case 24:
                {
                    String value = (String) rawInput;
                    value.getClass();
                    FilterViewModel2 receiver = (FilterViewModel2) this.receiver;
                    receiver.getClass();
                    MutableState includedTypes = receiver.tertiaryValue;
                    includedTypes.setValue(FilterPanel.toggleItem((ImmutableList) includedTypes.getValue(), value));
                    return unit;
                }
            case 25:
                {
                    String value = (String) rawInput;
                    value.getClass();
                    FilterViewModel2 receiver = (FilterViewModel2) this.receiver;
                    receiver.getClass();
                    MutableState excludedTypes = receiver.quaternaryValue;
                    excludedTypes.setValue(FilterPanel.toggleItem((ImmutableList) excludedTypes.getValue(), value));
                    return unit;
                }
            case 26:
                {
                    ((Set) rawInput).getClass();
                    SelectionHandle receiver = (SelectionHandle) this.receiver;
                    ReentrantLock lock = receiver.lock;
                    lock.lock();
                    List list;
                    // The observers are copied under the lock, so the iteration below runs after
                    // the lock has been released.
                    try {
                        list = ListUtils2.toList((Iterable) receiver.observers.values());
                    } finally {
                        lock.unlock();
                    }
                    Iterator iterator = ((Iterable) list).iterator();
                    if (iterator.hasNext()) {
                        ((StoreObserver) iterator.next()).getClass();
                        throw null;
                    }
                    return unit;
                }
            case 27:
                {
                    Throwable error = (Throwable) rawInput;
                    ((ErrorHandler) this.receiver).onError(error);
                    return unit;
                }
            case 28:
                {
                    Continuation continuation = (Continuation) rawInput;
                    // Suspending pass-through to MangaSiteSource.load, whose result is returned as
                    // given.
                    return ((MangaSiteSource) this.receiver).load(continuation);
                }
            default:
                {
                    PointerEvent pointer = (PointerEvent) rawInput;
                    pointer.getClass();
                    VisibilityAnimator receiver = (VisibilityAnimator) this.receiver;
                    receiver.getClass();
                    // Adds three values: the root-relative y taken from the low 32 bits of the
                    // packed offset, the top padding, and the height from the low 32 bits of the
                    // size. For example, y 100 with padding 16 and height 48 gives 164.
                    float offset = Float.intBitsToFloat((int) (pointer.localToRoot(0L) & 0xffffffffL)) + receiver.layout.padding.top() + (int) (pointer.size() & 0xffffffffL);
                    receiver.offset.update(offset);
                    return unit;
                }
        }
    }
}
