package unnamed

/**
 * The reading-history view model whose page loads are SuspendTask2 kind 4. Its file is not in the
 * files; only the member that kind reads is here.
 */
class HistoryViewModel(val mangaRepository: MangaRepository) : BaseViewModel()
