package unnamed

/**
 * Runs a [ValueUpdateBlock] for the given id, step, executor, scheduler and value.
 */
class ValueUpdateCoroutine(
    val id: Any?,
    val step: Any?,
    val executor: ReadTaskExecutor,
    val scheduler: CompletionScheduler,
    val value: Float
) : suspend () -> Unit {
    override suspend fun invoke() {
        // All fields pass unchanged into the block, with null as its final argument.
        runInScope(ValueUpdateBlock(id, step, executor, scheduler, value, null))
    }
}
