package com.prinonor.ui.searchActivity

import com.prinonor.ui.base.extra.BaseIntentExtra

/**
 * What SearchActivity asks of its view model (Request) and what it shows back (State).
 */
sealed interface SearchEvent {

    sealed interface Request : SearchEvent {
        data class SearchManga(val query: String) : Request
        data class SearchGenre(val genre: String) : Request
    }

    data class State(val searchManga: String) : SearchEvent
}

// An extra opening the search carries a source and a genre to list
fun BaseIntentExtra.toParams(): SearchEvent.Request = SearchEvent.Request.SearchGenre(genre)
