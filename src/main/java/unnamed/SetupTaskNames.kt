package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.jetbrains.compose.resources.InternalResourceApi

/*
 * The names ResumableTask2 kind 1 (a setup run: initialize, then finish, then report the end) uses. No class
 * in the files holds them under another name (com.prinonor's SetupViewModel is the address screen's, another
 * thing), so they are written from kind 1's lines. The bodies of initialize, finish, reset and onInitialized
 * are in no file: they do nothing and finish reports success.
 */

/** The screen state kind 1 updates: whether a setup run is going on. */
data class SetupState(val isWorking: Boolean = false)

/** The first step of a setup run (its body is not in the files). */
interface SetupInitializer {
    suspend fun initialize()
}

/** The last step of a setup run; a failure is returned, not thrown. */
interface SetupFinalizer {
    suspend fun finish(): Result<Unit>
}

/** The finalizer kind 1 clears and resets after a failed finish. */
class DefaultFinalizer : SetupFinalizer {
    val store: MutableMap<String, Any?> = mutableMapOf()

    /** The finishing work is not in the files. */
    override suspend fun finish(): Result<Unit> = Result.success(Unit)

    /** What a reset does besides the cleared store is not in the files. */
    fun reset() {
    }
}

/** An error to show, as a resource string (also sent by ReportViewModel's log report). */
class ShowErrorEvent(val message: TextResource)

/** Sent when a setup run has ended. */
object SetupFinishedEvent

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

/** The view model a setup run works for: its steps, its state and its one-off events. */
class SetupViewModel(val initializer: SetupInitializer, val finalizer: SetupFinalizer) : ViewModel() {
    val state = MutableStateFlow(SetupState())

    private val eventChannel = Channel<Any>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    fun sendEvent(event: Any) {
        eventChannel.trySend(event)
    }

    /** Called between a successful initialize and finish; its body is not in the files. */
    fun onInitialized() {
    }
}
