package unnamed

/**
 * The block handed to withTransaction (kind 0: MangaRepository's and SyncRepository's transaction
 * bodies): it runs [task] inside the transaction. [completion] is the coroutine frame of the
 * decompiled form; the coroutine machinery supplies it.
 */
class TransactionBlock<R>(val kind: Byte, completion: Any?, val task: suspend () -> R) : suspend () -> R {
    constructor(kind: Int, completion: Any?, task: suspend () -> R) : this(kind.toByte(), completion, task)

    override suspend fun invoke(): R = task()
}
