package unnamed

import org.jetbrains.compose.resources.InternalResourceApi

/*
 * The names ResumableTask2 kind 1 uses. Its only caller is the account screen's view model (ScreenViewModel's
 * OpenEvent, the confirmed account deletion), so kind 1 works on ScreenViewModel: its first step deletes the
 * account (the view model's session, ReaderStateHolder), onInitialized clears the local caches as the sign-out
 * does, the last step signs out, and a failed last step clears the session by hand (store.clear + reset).
 */

/** The first step of kind 1: the account's deletion. */
interface SetupInitializer {
    suspend fun initialize()
}

/** The last step of kind 1; a failure is returned, not thrown. */
interface SetupFinalizer {
    suspend fun finish(): Result<Unit>
}

/** Kind 1's names for the view model's members. */
val ScreenViewModel.initializer: SetupInitializer
    get() = readerPrefs

val ScreenViewModel.finalizer: SetupFinalizer
    get() = readerPrefs

fun ScreenViewModel.onInitialized() = clearCache()

fun ScreenViewModel.sendEvent(event: ScreenEffect) = sendEffect(event)

/** The session kind 1 clears by hand after a failed sign-out. */
typealias DefaultFinalizer = ReaderStateHolder

val ReaderStateHolder.store: AccountSource
    get() = repository

fun ReaderStateHolder.reset() = reload()

/** An error to show, as a resource string (also sent by ReportViewModel's log report). */
class ShowErrorEvent(val message: TextResource) : ScreenEffect

/** Sent when kind 1 has ended: the account is deleted and signed out. */
object SetupFinishedEvent : ScreenEffect

/**
 * The error texts kind 1 and MangaDetailsSection show (kind 1 names them ErrorTexts). Which strings they are
 * is not in the files.
 */
@OptIn(InternalResourceApi::class)
object ErrorMessages {
    @JvmField
    val genericError: Lazy<TextResource> = lazy { TextResource("string:generic_error", "generic_error", emptySet()) }

    @JvmField
    val unknownError: Lazy<TextResource> = lazy { TextResource("string:unknown_error", "unknown_error", emptySet()) }
}

typealias ErrorTexts = ErrorMessages
