package unnamed

/** Lifecycle's ViewModel under the name DiagnosticsViewModel extends. */
typealias x99 = androidx.lifecycle.ViewModel
