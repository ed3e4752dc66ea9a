package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The owner of the state CoroutineTask kind 0 updates with the Boolean it is given: the account screen's view
 * model (ScreenViewModel collects its premium status into that kind), which implements it.
 */
interface ViewStateModel {
    val state: MutableStateFlow<Any?>
}

/** ViewStateModel's state: the account screen's state (CoroutineTask kind 0 calls it ViewState). */
typealias ModelViewState = ViewStateCopier
