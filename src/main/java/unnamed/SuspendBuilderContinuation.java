/*
 * A five-argument suspend lambda that merges a chapter update, a favorites query, search filters
 * and content access into a new SearchUiState copied from the view model's current state. invoke
 * builds a fresh instance for each call, stores the four inputs on it and runs invokeSuspend at
 * once, which reads them back. A missing update or missing query results fall back to empty lists
 * and maps, so these collections never reach the state as null.
 */
package unnamed;

import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState;

import kotlin.coroutines.Continuation;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.collections.immutable.ImmutableSet;

public final class SuspendBuilderContinuation extends SuspendLambda2 implements Function5Block {
    public ChapterUpdate update;
    public FavoritesListQuery query;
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
        FavoritesListQuery searchQuery = this.query;
        SearchFilters searchFilters = this.filters;
        ContentAccess contentAccess = this.access;
        zg.g0(obj);
        SearchUiState current = this.viewModel.currentState();
        // The mode always comes from the filters, even when no update has arrived.
        FavoriteState mode = searchFilters.mode;
        ImmutableList empty = ExtensionsKt.persistentListOf();
        ImmutableList items = chapterUpdate != null ? chapterUpdate.items : null;
        if (items == null) {
            items = empty;
        }
        ImmutableMap statusMap = chapterUpdate != null ? chapterUpdate.counts : null;
        if (statusMap == null) {
            statusMap = ExtensionsKt.persistentMapOf();
        }
        ImmutableMap progressMap = chapterUpdate != null ? chapterUpdate.otherCounts : null;
        if (progressMap == null) {
            progressMap = ExtensionsKt.persistentMapOf();
        }
        ImmutableSet selection = searchFilters.selection;
        ImmutableList results = searchQuery.results;
        // A query without results reuses the same empty list that the items fell back to.
        if (results != null) {
            empty = results;
        }
        // Example: position 240 passes 2 and a null update passes 1 (120 / 120); 50 items of a
        // count of 80 sets the first flag. A null update marks one flag and null results another.
        // With 100 items, position 120 and count 300, the last flag is true because the items are
        // below both.
        return SearchUiState.copy(current, mode, items, statusMap, progressMap, selection, empty, searchQuery.title, searchQuery.subtitle, searchQuery.kind, searchQuery.order, (chapterUpdate != null ? chapterUpdate.position : 120) / 120, chapterUpdate != null ? chapterUpdate.items.size() < chapterUpdate.count : false, chapterUpdate != null ? chapterUpdate.count : 0, chapterUpdate != null ? chapterUpdate.newChaptersCount : 0, chapterUpdate == null, searchQuery.results == null, chapterUpdate != null ? chapterUpdate.items.size() < chapterUpdate.position && chapterUpdate.items.size() < chapterUpdate.count : false, searchFilters.refreshing, searchFilters.loading, contentAccess, 1048576);
    }

    @Override // unnamed.Function5Block
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        ChapterUpdate chapterUpdate = (ChapterUpdate) obj;
        FavoritesListQuery searchQuery = (FavoritesListQuery) obj2;
        SearchFilters searchFilters = (SearchFilters) obj3;
        ContentAccess contentAccess = (ContentAccess) obj4;
        Continuation continuation = (Continuation) obj5;
        SuspendBuilderContinuation suspendBuilderContinuation = new SuspendBuilderContinuation(this.viewModel, continuation);
        suspendBuilderContinuation.update = chapterUpdate;
        suspendBuilderContinuation.query = searchQuery;
        suspendBuilderContinuation.filters = searchFilters;
        suspendBuilderContinuation.access = contentAccess;
        // Each invocation runs on its own new instance, so inputs from concurrent calls never
        // overwrite one another.
        return suspendBuilderContinuation.invokeSuspend(s19.a);
    }
}
