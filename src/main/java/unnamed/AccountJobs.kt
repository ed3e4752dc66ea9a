package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/*
 * The account screen's jobs (ScreenViewModel launches them; their bodies are in no file): each does what its
 * call shows, through the view model's own services (the sign-in session, ContentPreferences).
 */

/** The view model's state under its type. */
@Suppress("UNCHECKED_CAST")
fun ScreenViewModel.screenStateOf(): MutableStateFlow<ViewStateCopier> = stateFlow as MutableStateFlow<ViewStateCopier>

/** Ends a save (field 5). */
fun ScreenViewModel.endSave() {
    screenStateOf().update { it.copy(isSaving = false) }
}

/**
 * A block ScreenViewModel.loadWithMode hands on (its ka3: a suspend block, called with its continuation as
 * Kotlin's suspend lambdas are).
 */
abstract class AccountStep : ka3 {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(completion: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    suspend fun runBlock(): Any? = suspendCoroutineUninterceptedOrReturn { invoke(it) }
}

/** A failed account request shows the generic error. */
fun ScreenViewModel.sendError(cause: Throwable?) {
    cause?.printStackTrace()
    sendEffect(ShowErrorEvent(ErrorTexts.genericError.value))
}

/**
 * Kind 2: the screen's load (at construction and on RetryEvent): the account is read again and shown, the
 * profile's adult content flags are fetched. Kind 3: a content type turned off is marked pending off and sent.
 */
class InitialLoadTask private constructor(
    private val kind: Byte,
    private val viewModel: ScreenViewModel,
    private val mode: AdultGenre?,
) : suspend (CoroutineScope) -> Unit {
    constructor(kind: Byte, completion: Continuation<*>?, viewModel: ScreenViewModel) : this(kind, viewModel, null)

    constructor(viewModel: ScreenViewModel, mode: AdultGenre, completion: Continuation<*>?, kind: Byte) :
        this(kind, viewModel, mode)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 3) {
            // isAllowed is false when the backend still has the type on: the change did not get through.
            if (!viewModel.historyStore.isAllowed(mode!!)) {
                viewModel.sendError(null)
            }
            return
        }
        viewModel.readerPrefs.reload()
        val account = viewModel.readerPrefs.getState()
        viewModel.screenStateOf().update { it.copy(source = account, draft = account?.name) }
        viewModel.historyStore.awaitReady()
    }
}

/** Kind 1: runs the block of loadWithMode, then ends the change (field 13). */
class MultiStepSuspendLambda(
    private val viewModel: ScreenViewModel,
    private val block: ka3,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (block as AccountStep).runBlock()
        } finally {
            viewModel.screenStateOf().update { it.copy(modeLoading = false) }
        }
    }
}

/** The age confirmation: the birth year typed (ApplyEvent) confirms 18+ and turns the type on. */
class BuildRequestContinuation(
    private val viewModel: ScreenViewModel,
    private val year: Int,
    private val mode: AdultGenre,
    completion: Continuation<*>?,
) : AccountStep() {
    override suspend fun run() {
        val result = viewModel.historyStore.isOldEnough(year, mode)
        // Under 18 nothing is written and the type stays off; a failed request shows the error.
        if (result.isFailure) {
            viewModel.sendError(result.exceptionOrNull())
        } else if (result.getOrNull() == false) {
            viewModel.sendEffect(AgeRefusedEffect)
        }
    }
}

/** Sent when the birth year typed is under 18: the content type stays off. */
object AgeRefusedEffect : ScreenEffect
