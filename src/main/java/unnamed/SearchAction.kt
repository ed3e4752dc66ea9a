package unnamed

/**
 * The explore screen's user actions, handled by SearchViewModel2.onAction (HistoryItemSelected
 * implements it too). Written from that handler: each action carries what its branch reads.
 */
interface SearchAction

data object ShowSourcePicker : SearchAction

data class SelectSource(val source: Plan) : SearchAction

data object DismissSourcePicker : SearchAction

data object ToggleSearch : SearchAction

data class QueryChanged(val query: String) : SearchAction

data object SubmitQuery : SearchAction

data object ExpandSearch : SearchAction

data object ClearQuery : SearchAction

data object CollapseSearch : SearchAction

/** SearchViewModel2's name for HistoryItemSelected (the history entry's query). */
typealias HistoryItemClicked = HistoryItemSelected

data class DeleteHistoryItem(val query: String) : SearchAction

data object ClearHistory : SearchAction

data class SortChanged(val sortOrder: SortOrder) : SearchAction

/** A genre option's id (FilterOption.id). */
data class ToggleGenre(val id: String) : SearchAction

data object ResetFilters : SearchAction

data object ShowFilterSheet : SearchAction

data object DismissFilterSheet : SearchAction

data object LoadNextPage : SearchAction

data object DismissPreview : SearchAction

data object DismissNotice : SearchAction

data class CategorySelected(val category: Category) : SearchAction

data class CreateCategory(val name: String) : SearchAction

data class UpdateCategory(val category: Category) : SearchAction

data class ReorderCategories(val categories: List<Category>) : SearchAction

data object DismissCategoryDialog : SearchAction

data object OpenSettings : SearchAction

data class HandleLaunchArgs(val args: LaunchArgs) : SearchAction
