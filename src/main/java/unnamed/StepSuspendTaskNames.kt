package unnamed

/*
 * StepSuspendTask.kt's names: the holder it steps and the state it compares with. Nothing in the files
 * constructs a StepSuspendTask or implements the holder, so these are the members its lines call, no more.
 */

/** The expand states StepSuspendTask compares the holder's current one with. */
enum class ExpandState { Expanded }

/** What StepSuspendTask steps: its current state, the load when already expanded, the fallback otherwise. */
interface ExpandStateHolder {
    fun current(): ExpandState
    suspend fun loadPrimary()
    suspend fun loadFallback(state: ExpandState)
}
