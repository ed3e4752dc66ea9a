package unnamed

/**
 * The details screen's state under the name its composables use (MangaDetailsComposables gets it from
 * MangaDetailsViewModel.state): one class under both names.
 */
typealias MangaPreviewState = MangaDetailState
