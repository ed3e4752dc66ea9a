package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public final class SearchViewModel extends BaseViewModel implements EntryActions {
    public final EntryActions delegate;
    public final MangaRepository repository;
    public final UserSettings settings;
    public final DataProvider filterSource;
    public final SettingsSource holder;
    public final EventStream events;
    public final EventFlowView eventFlow;
    public final rx7 sortType;
    public final rx7 selection;
    public final rx7 loading;
    public final rx7 lastQuery;
    public final StatusMapper eventSource;
    public final rx7 searchInput;
    public final rx7 chaptersKind;
    public final rx7 sortOrder;
    public final rx7 pageNumber;
    public final hq6 searchResults;
    public final hq6 uiState;
    public int counter;
    public ChapterMap chapterMap;
    public final rx7 selectionItems;
    public CacheKey cacheKey;

    public SearchViewModel(MangaRepository repository, UserSettings settings, StatusMapper statusMapper, DataProvider dataProvider, SettingsSource settingsSource, EntryActions delegate) {
        this.delegate = delegate;
        this.repository = repository;
        this.settings = settings;
        this.eventSource = statusMapper;
        this.filterSource = dataProvider;
        this.holder = settingsSource;
        this.events = SharedFlows.create(1, 1, OverflowPolicy.DROP_OLDEST);
        this.eventFlow = new EventFlowView(this.events);
        this.sortType = sx7.a(ViewMode.DEFAULT);
        this.selection = sx7.a(OrderedSet.EMPTY);
        Boolean initialLoading = Boolean.FALSE;
        this.loading = sx7.a(initialLoading);
        PrefDelegate collectionDelegate = settings.currentCollectionId;
        PropertyRef[] properties = UserSettings.PROPERTIES;
        this.lastQuery = sx7.a((String) collectionDelegate.getValue(settings, properties[14]));
        this.searchInput = sx7.a("");
        this.chaptersKind = sx7.a((ChaptersKind) settings.favSortType.readValue(settings, properties[0]));
        this.sortOrder = sx7.a((SortOrder) settings.favSortOrder.readValue(settings, properties[1]));
        this.pageNumber = sx7.a(1);
        this.chapterMap = ChapterMapImpl.EMPTY;
        this.selectionItems = sx7.a(EmptyCollections.EMPTY);
        FlowLambda flowLambda = new FlowLambda((byte) 6);
        rx7 sortOrderFlow = this.sortOrder;
        DebounceCollector debounced = new DebounceCollector(flowLambda, this.searchInput, null);
        ColdFlow searchFlow = new ColdFlow(debounced, (byte) 1);
        SearchCombiner searchCombiner = new SearchCombiner(null);
        FlowSource[] searchSources = {this.lastQuery, searchFlow, this.chaptersKind, sortOrderFlow, this.pageNumber};
        FlowSource s = CommonExtensions.distinct(FlowOps.transform(new CombinedFlow(searchSources, searchCombiner, (byte) 7), new SuspendTask2((byte) 3, null, this)));
        CombinedFlow resultsFlow = new CombinedFlow(s, this, (byte) 2);
        ScopeHandle scope = Resources2.viewModelScope(this);
        my1 dispatcher = IoDispatchers.IO;
        this.searchResults = ComposableLambdaFactory.stateIn(resultsFlow, CollectionUtils.plus(scope, dispatcher), SharingStarts.defaultStart(), null);
        QueryFlow collectionsFlow = repository.collectionsFlow;
        hq6 collectionsState = ComposableLambdaFactory.stateIn(new MappedFlow(collectionsFlow, (byte) 1), CollectionUtils.plus(Resources2.viewModelScope(this), dispatcher), SharingStarts.defaultStart(), null);
        WorkStatusMapper workStatusMapper = (WorkStatusMapper) statusMapper;
        List oneShotTags = CollectionUtils.listOf("updating_oneshot");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        CollectionAdds.addAll(arrayList3, (Iterable) oneShotTags);
        if (arrayList.isEmpty() && arrayList2.isEmpty() && arrayList3.isEmpty() && arrayList4.isEmpty()) {
            Errors.illegalArgument("Must specify ids, uniqueNames, tags or states when building a WorkQuery");
            throw null;
        }
        WorkQuerySpec workQuery = new WorkQuerySpec(arrayList, arrayList2, arrayList3, arrayList4, (byte) 1);
        WorkManagerHolder workManagerHolder = workStatusMapper.workManagerHolder;
        WorkSpecDao dao = workManagerHolder.database.workSpecDao();
        TaskDispatcher taskDispatcher = workManagerHolder.taskExecutor.dispatcher;
        RawQuery rawQuery = QueryBuilders.build(workQuery);
        TreeMap queryPool = PooledQuery.POOL;
        PooledQuery query = QueryBuilders.acquire(rawQuery);
        hq6 results = this.searchResults;
        String sql;
        QueryCallable callable = new QueryCallable(sql = query.sql(), new QueryRelease(query, (byte) 7));
        QueryFlow workInfoFlow = TrackedFlows.create(dao.db, false, new String[]{"WorkTag", "WorkProgress", "WorkSpec"}, new TagQueryLambda(sql, callable, dao, (byte) 1));
        FlowSource workFlow = Buttons.flowOn(CommonExtensions.distinct(new MappedFlow(workInfoFlow, (byte) 6)), taskDispatcher);
        hq6 updatingState = ComposableLambdaFactory.stateIn(new FlowMapper(workFlow, (byte) 4), CollectionUtils.plus(Resources2.viewModelScope(this), dispatcher), SharingStarts.defaultStart(), initialLoading);
        ListCombiner listCombiner = new ListCombiner(null);
        FlowSource[] listSources = {this.lastQuery, this.searchInput, this.chaptersKind, sortOrderFlow, collectionsState};
        CombinedFlow listFlow = new CombinedFlow(listSources, listCombiner, (byte) 7);
        StatusCombiner statusCombiner = new StatusCombiner(5, null);
        FlowSource[] statusSources = {this.sortType, this.selection, this.loading, updatingState};
        CombinedFlow statusFlow = new CombinedFlow(statusSources, statusCombiner, (byte) 6);
        hq6 settingsState = settingsSource.state;
        SuspendBuilderContinuation stateBuilder = new SuspendBuilderContinuation(this, null);
        FlowSource[] stateSources = {results, listFlow, statusFlow, settingsState};
        this.uiState = ComposableLambdaFactory.stateIn(new CombinedFlow(stateSources, stateBuilder, (byte) 6), CollectionUtils.plus(Resources2.viewModelScope(this), dispatcher), SharingStarts.defaultStart(), SearchUiState.copy(buildState(), null, null, null, null, null, null, null, null, null, null, 0, false, 0, 0, true, true, false, false, false, null, 2047999));
        delegate.bind(Resources2.viewModelScope(this));
    }

    @Override
    public final void onAction(EntryAction action) {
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
    public final void bind(ScopeHandle actor) {
        delegate.bind(actor);
    }

    @Override
    public final void onStatusLong(ReadingStatus action) {
        delegate.onStatusLong(action);
    }

    public final void consumeSelection(ObjectFunction objectFunction) {
        rx7 mutableStateFlow = this.selection;
        Set set = (Set) mutableStateFlow.getValue();
        SearchResult current = (SearchResult) this.searchResults.c.getValue();
        ArrayList result = new ArrayList();
        if (current != null) {
            for (Object item : (Iterable) current.items) {
                if (set.contains(((ResultItem) item).key)) {
                    result.add(item);
                }
            }
        }
        if (result.isEmpty()) {
            return;
        }
        objectFunction.invoke(result);
        mutableStateFlow.l(OrderedSet.EMPTY);
        rx7 mutableStateFlow2 = this.sortType;
        mutableStateFlow2.m(null, ViewMode.DEFAULT);
    }

    public final void setMode(ViewMode newMode) {
        rx7 mutableStateFlow = this.sortType;
        if (mutableStateFlow.getValue() == newMode) {
            return;
        }
        if (newMode != ViewMode.SEARCH) {
            rx7 mutableStateFlow2 = this.searchInput;
            if (!Equality.areEqual(mutableStateFlow2.getValue(), "")) {
                mutableStateFlow2.m(null, "");
                resetPageNumber();
            }
        }
        if (newMode != ViewMode.SELECTION) {
            this.selection.l(OrderedSet.EMPTY);
        }
        mutableStateFlow.m(null, newMode);
    }

    public final SearchUiState buildState() {
        DisplaySettings displaySettings = (DisplaySettings) this.holder.state.c.getValue();
        boolean isMangaProgressEnabled2 = this.settings.isMangaProgressEnabled2();
        ChapterMapImpl emptyMap = ChapterMapImpl.EMPTY;
        return new SearchUiState(ViewMode.DEFAULT, ItemList.EMPTY, emptyMap, emptyMap, OrderedSet.EMPTY, ItemList.EMPTY, "all", "", ChaptersKind.CHAPTERS, SortOrder.DESC, 1, false, 0, 0, false, false, false, false, false, displaySettings, isMangaProgressEnabled2);
    }

    public final void resetPageNumber() {
        Integer firstPage = 1;
        rx7 mutableStateFlow = this.pageNumber;
        mutableStateFlow.m(null, firstPage);
    }
}
