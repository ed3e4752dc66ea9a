/*
 * View model for a searchable, sortable list of entries. Collection, query text, sort type, sort
 * order and page number live in state flows. They are combined, with the typed text debounced, and
 * mapped into searchResults. uiState is built from searchResults, the collection list,
 * mode/selection/loading status, background update work and display settings. Entry actions are
 * forwarded to the injected delegate, which is bound to the view model scope after every flow is
 * built. consumeSelection and setMode change the selection, mode and search input flows, which
 * produce new uiState values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.prinonor.core.model.FavSortOrder;
import com.prinonor.core.model.FavSortType;
import com.prinonor.core.worker.update.scheduler.UpdateScheduler;

import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState;

import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SearchViewModel extends BaseViewModel implements EntryActions {
    public final EntryActions delegate;
    public final MangaRepository mangaRepository;
    public final UserSettings settings;
    public final DataProvider filterSource;
    public final SettingsSource holder;
    public final MutableSharedFlow events;
    public final SharedFlow eventFlow;
    public final MutableStateFlow sortType;
    public final MutableStateFlow selection;
    public final MutableStateFlow loading;
    public final MutableStateFlow lastQuery;
    public final UpdateScheduler eventSource;
    public final MutableStateFlow searchInput;
    public final MutableStateFlow selectedKind;
    public final MutableStateFlow sortOrder;
    public final MutableStateFlow pageNumber;
    public final StateFlow searchResults;
    public final StateFlow uiState;
    public int newChaptersCount;
    public PersistentMap<Object, Integer> chapterCounts;
    public final MutableStateFlow selectionItems;
    public Job cacheKey;
    // dispatch: two fields ActionDispatcher kind 17 (handleIntent) reads; no file sets them up. The category
    // dialog's visibility (Show/HideDialog) starts hidden; the router the open-route intents navigate with is
    // given to the view model by nobody in the files (null until a screen sets it).
    public final MutableStateFlow dialogVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public Router router;

    public SearchViewModel(MangaRepository repository, UserSettings settings, UpdateScheduler statusMapper, DataProvider dataProvider, SettingsSource settingsSource, EntryActions delegate) {
        this.delegate = delegate;
        this.mangaRepository = repository;
        this.settings = settings;
        this.eventSource = statusMapper;
        this.filterSource = dataProvider;
        this.holder = settingsSource;
        // Replay 1 plus one extra buffer slot with DROP_OLDEST: emit never suspends, the oldest
        // pending event is dropped, and a new collector receives the latest event.
        this.events = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
        this.eventFlow = FlowKt.asSharedFlow(this.events);
        this.sortType = StateFlowKt.MutableStateFlow(FavoriteState.DEFAULT);
        this.selection = StateFlowKt.MutableStateFlow(ExtensionsKt.persistentSetOf());
        Boolean initialLoading = Boolean.FALSE;
        this.loading = StateFlowKt.MutableStateFlow(initialLoading);
        PreferenceDelegate collectionDelegate = settings.currentCollectionId;
        KProperty[] properties = UserSettings.PROPERTIES;
        // Initial collection, sort type and sort order are read from stored preferences, so the
        // first search uses the saved choices.
        this.lastQuery = StateFlowKt.MutableStateFlow((String) collectionDelegate.getValue(settings, properties[14]));
        this.searchInput = StateFlowKt.MutableStateFlow("");
        this.selectedKind = StateFlowKt.MutableStateFlow((FavSortType) settings.favSortType.readValue(settings, properties[0]));
        this.sortOrder = StateFlowKt.MutableStateFlow((FavSortOrder) settings.favSortOrder.readValue(settings, properties[1]));
        this.pageNumber = StateFlowKt.MutableStateFlow(1);
        this.chapterCounts = ExtensionsKt.persistentMapOf();
        this.selectionItems = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        FlowLambda flowLambda = new FlowLambda((byte) 6);
        MutableStateFlow sortOrderFlow = this.sortOrder;
        // Only the typed search text is debounced; collection, sort and page changes reach the
        // combiner immediately.
        Flow searchFlow = FlowKt.debounce(this.searchInput, flowLambda);
        SearchCombiner searchCombiner = new SearchCombiner(null);
        Flow[] searchSources = {this.lastQuery, searchFlow, this.selectedKind, sortOrderFlow, this.pageNumber};
        // distinctUntilChanged drops consecutive equal outputs of the transform, so an input
        // change that maps to the same value starts no new load downstream.
        Flow s = FlowOps.distinctUntilChanged(FlowOps.transform(new CombinedFlow(searchSources, searchCombiner, (byte) 7), new SuspendTask2((byte) 3, null, this)));
        CombinedFlow resultsFlow = new CombinedFlow(s, this, (byte) 2);
        CoroutineScope scope = Resources2.viewModelScope(this);
        CoroutineDispatcher dispatcher = IoDispatchers.IO;
        // Shared on the view model scope plus the IO dispatcher with a null initial value, so
        // readers such as consumeSelection must handle null before the first emission.
        this.searchResults = FlowOperators.stateIn(resultsFlow, CollectionUtils.plus(scope, dispatcher), SharingStarts.defaultStart(), null);
        Flow collectionsFlow = repository.getCollectionsFlow();
        StateFlow collectionsState = FlowOperators.stateIn(new MappedFlow(collectionsFlow, (byte) 1), CollectionUtils.plus(Resources2.viewModelScope(this), dispatcher), SharingStarts.defaultStart(), null);
        UpdateScheduler workStatusMapper = statusMapper;
        // Tracks background work tagged updating_oneshot; the derived flag starts as false.
        List oneShotTags = CollectionUtils.listOf("updating_oneshot");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        CollectionsKt.addAll(arrayList3, (Iterable) oneShotTags);
        // A WorkQuery needs at least one criterion; here the tags list always holds one entry, so
        // this check passes.
        if (arrayList.isEmpty() && arrayList2.isEmpty() && arrayList3.isEmpty() && arrayList4.isEmpty()) {
            Errors.illegalArgument("Must specify ids, uniqueNames, tags or states when building a WorkQuery");
            throw null;
        }
        WorkQuery workQuery = new WorkQuery(arrayList, arrayList2, arrayList3, arrayList4);
        WorkManager workManagerHolder = workStatusMapper.getWorkManager();
        StateFlow results = this.searchResults;
        Flow workFlow = workManagerHolder.getWorkInfosFlow(workQuery);
        StateFlow updatingState = FlowOperators.stateIn(new FlowMapper(workFlow, (byte) 4), CollectionUtils.plus(Resources2.viewModelScope(this), dispatcher), SharingStarts.defaultStart(), initialLoading);
        ListCombiner listCombiner = new ListCombiner(null);
        // This combination reads the raw searchInput, not the debounced flow, so it reacts to
        // every keystroke.
        Flow[] listSources = {this.lastQuery, this.searchInput, this.selectedKind, sortOrderFlow, collectionsState};
        CombinedFlow listFlow = new CombinedFlow(listSources, listCombiner, (byte) 7);
        StatusCombiner statusCombiner = new StatusCombiner(5, null);
        // Mode, selection, loading and the update-work flag together make up the status part of
        // the state.
        Flow[] statusSources = {this.sortType, this.selection, this.loading, updatingState};
        CombinedFlow statusFlow = new CombinedFlow(statusSources, statusCombiner, (byte) 6);
        StateFlow settingsState = settingsSource.state;
        SuspendBuilderContinuation stateBuilder = new SuspendBuilderContinuation(this, null);
        Flow[] stateSources = {results, listFlow, statusFlow, settingsState};
        // Until the combined flow first emits, uiState holds buildState() passed through copy with
        // a fixed set of arguments.
        this.uiState = FlowOperators.stateIn(new CombinedFlow(stateSources, stateBuilder, (byte) 6), CollectionUtils.plus(Resources2.viewModelScope(this), dispatcher), SharingStarts.defaultStart(), SearchUiState.copy(buildState(), null, null, null, null, null, null, null, null, null, null, 0, false, 0, 0, true, true, false, false, false, null, 2047999));
        // The delegate is bound only after all the flows above are created.
        delegate.bind(Resources2.viewModelScope(this));
    }

    @Override
    public final void onAction(EntryAction action) {
        // Every EntryActions call passes straight to the delegate; this class adds no handling of
        // its own.
        delegate.onAction(action);
    }

    @Override
    public final void onLongAction(EntryAction action) {
        delegate.onLongAction(action);
    }

    @Override
    public final void onActions(List actions) {
        delegate.onActions(actions);
    }

    @Override
    public final void onStatus(ReadingStatus action) {
        delegate.onStatus(action);
    }

    @Override
    public final void bind(CoroutineScope actor) {
        delegate.bind(actor);
    }

    @Override
    public final void onStatusLong(ReadingStatus action) {
        delegate.onStatusLong(action);
    }

    public final void consumeSelection(ObjectFunction objectFunction) {
        MutableStateFlow mutableStateFlow = this.selection;
        // Selected keys are matched against the current search results; keys with no matching item
        // are ignored.
        Set set = (Set) mutableStateFlow.getValue();
        ChapterUpdate current = (ChapterUpdate) this.searchResults.getValue();
        ArrayList result = new ArrayList();
        if (current != null) {
            for (Object item : (Iterable) current.items) {
                if (set.contains(((ResultItem) item).key)) {
                    result.add(item);
                }
            }
        }
        // If no result matches (or results are still null), the callback is not called and the
        // selection and mode stay as they are.
        if (result.isEmpty()) {
            return;
        }
        // The callback runs before the selection is cleared and the mode returns to DEFAULT. For
        // example, keys {a, b} with only a in the results pass a one-item list, and then the
        // selection becomes empty.
        objectFunction.invoke(result);
        mutableStateFlow.setValue(ExtensionsKt.persistentSetOf());
        MutableStateFlow mutableStateFlow2 = this.sortType;
        mutableStateFlow2.setValue(FavoriteState.DEFAULT);
    }

    public final void setMode(FavoriteState newMode) {
        MutableStateFlow mutableStateFlow = this.sortType;
        // Setting the current mode again does nothing, so the search text and selection survive.
        if (mutableStateFlow.getValue() == newMode) {
            return;
        }
        // Leaving search mode clears non-empty search text and resets the page to 1; both are
        // search inputs, so a new search follows. Empty text is left alone and the page is not
        // reset.
        if (newMode != FavoriteState.SEARCH) {
            MutableStateFlow mutableStateFlow2 = this.searchInput;
            if (!Intrinsics.areEqual(mutableStateFlow2.getValue(), "")) {
                mutableStateFlow2.setValue("");
                resetPageNumber();
            }
        }
        // Any mode other than SELECTION drops the selection; for example, switching from SELECTION
        // to SEARCH empties it.
        if (newMode != FavoriteState.SELECTION) {
            this.selection.setValue(ExtensionsKt.persistentSetOf());
        }
        mutableStateFlow.setValue(newMode);
    }

    public final SearchUiState currentState() {
        return (SearchUiState) this.uiState.getValue();
    }

    public final SearchUiState buildState() {
        // Display settings and the progress flag are read at call time; every other field is a
        // fixed default: collection all, empty query, sort by chapters descending, page 1.
        Object displaySettings = this.holder.state.getValue();
        boolean isMangaProgressEnabled2 = this.settings.isMangaProgressEnabled();
        PersistentMap emptyMap = ExtensionsKt.persistentMapOf();
        return new SearchUiState(FavoriteState.DEFAULT, ExtensionsKt.persistentListOf(), emptyMap, emptyMap, ExtensionsKt.persistentSetOf(), ExtensionsKt.persistentListOf(), "all", "", FavSortType.CHAPTERS, FavSortOrder.DESC, 1, false, 0, 0, false, false, false, false, false, displaySettings, isMangaProgressEnabled2);
    }

    public final void resetPageNumber() {
        Integer firstPage = 1;
        MutableStateFlow mutableStateFlow = this.pageNumber;
        // A StateFlow ignores a value equal to its current one, so calling this while already on
        // page 1 starts no new search.
        mutableStateFlow.setValue(firstPage);
    }
}
