package unnamed

/**
 * The manga details screen's view model under the name its Kotlin callers use (MangaDetailsComposables,
 * MangaLoadJob); the Java callers and Koin name it MangaDetailViewModel: one class under both names.
 */
typealias MangaDetailsViewModel = MangaDetailViewModel
