/*
 * Writes one collection record built from a ChapterList to storage as a coroutine lambda, where
 * invoke makes a fresh copy through create and runs its first step. Both kinds turn the request's
 * id, name and index into a CollectionInfo with 0 as its last field. Kind 0 hands it, in a
 * one-element array, to owner.settings.saveCollections, while kind 1 hands it to DbCalls.execute
 * together with the collection DAO's database. The started flag lets a resume after suspension
 * skip the write and just rethrow a failure or finish with Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DeltaSyncWorker(
    val owner: SyncState,
    val request: ChapterList,
    completion: Continuation2?,
    val kind: Byte,
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set just before the write call, so resuming never repeats the write.
     */
    var started = false

    override fun create(value: Any?, completion: Continuation2): Continuation2 = when (kind.toInt()) {
        0 -> DeltaSyncWorker(owner, request, completion, 0)
        else -> DeltaSyncWorker(owner, request, completion, 1)
    }

    /**
     * The CoroutineScope in p1 is only cast and then dropped; the worker uses owner and request
     * alone.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        0 -> (create(p1 as CoroutineScope, p2 as Continuation2) as DeltaSyncWorker).invokeSuspend(Unit)
        else -> (create(p1 as CoroutineScope, p2 as Continuation2) as DeltaSyncWorker).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    if (!started) {
                        ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val settings = owner.settings
                    val entries = arrayOf(CollectionInfo(request.id, request.name, request.index, 0))
                    started = true
                    if (settings.saveCollections(entries, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (started) {
                    if (!started) {
                        ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val settings = owner.settings
                    val entry = CollectionInfo(request.id, request.name, request.index, 0)
                    started = true
                    val dao = settings.collectionDao
                    val outcome = DbCalls.execute(this, dao.database, false, true, DaoAction(dao, entry, 21))
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
