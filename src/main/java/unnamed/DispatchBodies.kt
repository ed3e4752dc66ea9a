package unnamed

// dispatch: the suspend work of ActionDispatcher's written jobs (Java lambdas hand on to these).

/** deleteFavorites (ChapterLoad kind 3): each selected favourite (ResultItem keyed by manga id) leaves the favourites. */
suspend fun deleteFavorites(repository: MangaRepository, items: List<*>) {
    val favorites = repository.database.getFavoritesDao()
    for (item in items) {
        favorites.deleteFavoriteMangaByMangaId((item as ResultItem).key as Long)
    }
}
