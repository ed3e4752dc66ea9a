package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * The other-sources search screen's state: UserPlanViewModel's uiState (it says UserPlanUiState),
 * whose settings CoroutineTaskRunner kind 18 copies in (it says UserPlanState). The class is in no
 * file: the fields and their order come from the view model's first state and from kind 18's copy
 * mask (8 fields, settings the 6th). The 8th is set false and named by no caller; the screen's
 * strings other_sources_switch_title/other_sources_show_all give its name.
 */
data class UserPlanState(
    val isLoading: Boolean,
    val isError: Boolean,
    val queries: ImmutableList<SearchQuery>,
    val selectedQuery: SearchQuery?,
    val plans: ImmutableList<PlanSearchState>,
    val settings: ContentAccess,
    val isMangaProgressEnabled: Boolean,
    val showAll: Boolean,
)

typealias UserPlanUiState = UserPlanState
