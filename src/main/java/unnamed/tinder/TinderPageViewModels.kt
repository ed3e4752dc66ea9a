package unnamed.tinder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.relations.TinderRecentAndManga
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.MangaRepository

/*
 * The swipe screen's match and recent pages (strings page_match, tinder_recent_empty): their view models are in
 * no file and nothing in the files calls them; both read the swipes FilterViewModel writes (recent_tinder).
 */

/** The match page: the liked manga, the latest swipe first. */
class TinderMatchViewModel(repository: MangaRepository) : ViewModel() {
    val matches: StateFlow<List<TinderRecentAndManga>> = repository.recentTinderFlow
        .map { swipes -> swipes.filter { it.tinderRecentEntity.state } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}

/** The recent page: every swipe, liked or skipped, the latest first. */
class TinderRecentViewModel(repository: MangaRepository) : ViewModel() {
    val recent: StateFlow<List<TinderRecentAndManga>> = repository.recentTinderFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
