package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Builds a new search state from the latest update, query, filters and access. A missing update
 * falls back to empty lists and maps.
 */
public final class SuspendBuilderContinuation extends SuspendLambda2 implements Function5Block {
    public ChapterUpdate update;
    public SearchQuery query;
    public SearchFilters filters;
    public ContentAccess access;
    public final SearchViewModel viewModel;

    public SuspendBuilderContinuation(SearchViewModel searchViewModel, Continuation continuation) {
        super(5, continuation);
        this.viewModel = searchViewModel;
    }

    @Override // unnamed.Continuation
    public final Object invokeSuspend(Object obj) {
        ChapterUpdate chapterUpdate = this.update;
        SearchQuery searchQuery = this.query;
        SearchFilters searchFilters = this.filters;
        ContentAccess contentAccess = this.access;
        zg.g0(obj);
        SearchUiState current = this.viewModel.currentState();
        SearchMode mode = searchFilters.mode;
        ju3 empty = RegularList.EMPTY;
        ju3 items = chapterUpdate != null ? chapterUpdate.items : null;
        if (items == null) {
            items = empty;
        }
        ChapterMap statusMap = chapterUpdate != null ? chapterUpdate.statusMap : null;
        if (statusMap == null) {
            statusMap = ChapterMaps.EMPTY;
        }
        ChapterMap progressMap = chapterUpdate != null ? chapterUpdate.progressMap : null;
        if (progressMap == null) {
            progressMap = ChapterMaps.EMPTY;
        }
        PersistentIdSet selection = searchFilters.selection;
        ju3 results = searchQuery.results;
        if (results != null) {
            empty = results;
        }
        // Page count is capacity / 120, e.g. 360 gives 3; with no update it is 120 / 120 = 1.
        // Loading flags are true while no update or no results have arrived. The more-items flags
        // need fewer items than limit, and the last one also fewer than capacity.
        return SearchUiState.copy(current, mode, items, statusMap, progressMap, selection, empty, searchQuery.title, searchQuery.subtitle, searchQuery.kind, searchQuery.order, (chapterUpdate != null ? chapterUpdate.capacity : 120) / 120, chapterUpdate != null ? chapterUpdate.items.size() < chapterUpdate.limit : false, chapterUpdate != null ? chapterUpdate.limit : 0, chapterUpdate != null ? chapterUpdate.total : 0, chapterUpdate == null, searchQuery.results == null, chapterUpdate != null ? chapterUpdate.items.size() < chapterUpdate.capacity && chapterUpdate.items.size() < chapterUpdate.limit : false, searchFilters.refreshing, searchFilters.loading, contentAccess, 1048576);
    }

    @Override // unnamed.Function5Block
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ChapterUpdate chapterUpdate = (ChapterUpdate) obj;
        SearchQuery searchQuery = (SearchQuery) obj2;
        SearchFilters searchFilters = (SearchFilters) obj3;
        ContentAccess contentAccess = (ContentAccess) obj4;
        Continuation continuation = (Continuation) obj5;
        // Each call gets a fresh instance, so simultaneous combinations never share the four
        // captured fields.
        SuspendBuilderContinuation suspendBuilderContinuation = new SuspendBuilderContinuation(this.viewModel, continuation);
        suspendBuilderContinuation.update = chapterUpdate;
        suspendBuilderContinuation.query = searchQuery;
        suspendBuilderContinuation.filters = searchFilters;
        suspendBuilderContinuation.access = contentAccess;
        return suspendBuilderContinuation.invokeSuspend(s19.a);
    }
}
