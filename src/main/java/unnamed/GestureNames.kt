package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The names ResumableTask2 kind 7 (holding a gesture) uses. Nothing in the files constructs kind 7 or names
 * the controller's class: written from kind 7's lines only.
 */

/** The priority a gesture is stopped with (Compose's mutate priority). */
typealias InputPriority = MutatePriority

/** A gesture that can be stopped and tells whether it is still running. */
interface GestureController {
    suspend fun stop(priority: InputPriority)

    fun isActive(): Boolean
}

/** Runs [block] and then clears [flag] (kind 7 sets it before stopping the gesture). */
suspend fun runWithFlag(flag: MutableStateFlow<Boolean>, block: suspend () -> Unit) {
    try {
        block()
    } finally {
        flag.value = false
    }
}

/** Kind 1: resumes the stopped gesture of [controller]; the resuming is not in the files, so it does nothing. */
class ResumeGesture(val controller: GestureController, val completion: Any?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {}
}
