package unnamed

import android.webkit.CookieManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * ParseStateCoroutine's names (AccountViewModel's profile refresh, kind 0, and sign-out, kind 1) over the
 * view model's members and the built classes.
 */

typealias AccountViewState = AccountUiState
typealias LaunchScope = CoroutineScope
typealias SuspendLambdaBase = SuspendLambda2
typealias Invokable2 = Function2<Any?, Any?, Any?>

/** CommandExecutor.runCommand's results as the coroutine names them. */
typealias Success = RunLoaded
typealias Cancelled = RunCleared
typealias Ignored = RunFailed

val RunLoaded.items: UserProfile get() = profile
val RunCleared.INSTANCE: RunCleared get() = this
val RunFailed.INSTANCE: RunFailed get() = this

/** The signal sent when the sign-in changed: check it again. */
typealias ClearSignal = RefreshEvent

val RefreshEvent.INSTANCE: RefreshEvent get() = this

/** The store edits of a sign-out: the source's token, then its user (CommandExecutor runs the same two). */
typealias PlaylistUpdateTask = RemoveEntryAction
typealias PlaylistRefreshTask = SetConfigAction

val AccountViewModel.executor: CommandExecutor get() = actionRouter
val AccountViewModel.viewState: rx7<Any?> get() = _state
val AccountViewModel.handle: kotlinx.coroutines.Job? get() = pendingPlaylistA
val AccountViewModel.progressTracker: UserSettings get() = userSettings
val AccountViewModel.playbackLauncher: SourceSession get() = SourceSession
val AccountViewModel.playerMedia: AccountViewModel get() = this

/** The source the screen is for. */
fun AccountViewModel.current(): Plan = defaultEntry

fun AccountViewModel.clearPending(signal: ScreenEvent) = onEvent(signal)

fun <T> StateFlow<T>.getValue(): T = value

val UserSettings.tasks: SharedStateLoader get() = store

fun SharedStateLoader.submit(action: Function1<*, *>) = dispatch(action)

/** runCommand from a coroutine body that passes its own continuation (the state machine's call). */
fun CommandExecutor.runCommand(sourceId: String, completion: Continuation<Any?>): Any? =
    (suspend { runCommand(sourceId) }).startCoroutineUninterceptedOrReturn(completion)

/** The web session of a source: signing out drops the browser's cookies and Gen-2's copy of the token (as Gen-2's AuthViewModel.signOut). */
object SourceSession {
    fun launch(sourceId: String, source: Plan, completion: Continuation<Any?>): Any? {
        CookieManager.getInstance().removeAllCookies(null)
        SourceTokens.clearGen2(sourceId)
        return Unit
    }
}

object StateFailures {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

object BranchFailures {
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
