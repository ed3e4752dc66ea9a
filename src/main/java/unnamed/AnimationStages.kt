package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * The names ResumableTask2 kinds 22 and 23 (staged entrance and exit animations) use. Nothing in the files
 * constructs these kinds or names the animation states: written from those lines only. The probes',
 * conditions' and animations' bodies are not in the files.
 */

/** The values [probe] reads, as a flow of snapshot changes (Compose's snapshotFlow). */
fun <T> observeSnapshots(probe: () -> T): Flow<T> = snapshotFlow(probe)

/** The state an entrance animation runs on. */
class EntranceAnimationState

/** The state an exit animation runs on. */
class ExitAnimationState

/** Stage [stage]'s probe of an entrance animation; its body is not in the files: it reads nothing (null). */
class EntranceProbe(val animation: EntranceAnimationState, val stage: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** Stage [stage]'s probe of an exit animation; its body is not in the files: it reads nothing (null). */
class ExitProbe(val animation: ExitAnimationState, val stage: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** Kind [kind]'s stage condition; its body is not in the files: every probed value meets it. */
class StageCondition(val arity: Int, val completion: Any?, val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = true
}

/** The entrance animation launched after the first stage; its body is not in the files: it does nothing. */
class EntranceAnimation(val animation: EntranceAnimationState, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** The exit animation launched after the first stage; its body is not in the files: it does nothing. */
class ExitAnimation(val animation: ExitAnimationState, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
