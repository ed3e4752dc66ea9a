/*
 * Delegates collection to source, wrapping the collector together with repository and key.
 */
package unnamed

class SyncStepAction(
    private val source: t43,
    private val repository: MangaRepository,
    private val key: Long
) : s23 {

    override suspend fun a(collector: t23) {
        source.a(SyncStepAction2(collector, repository, key))
    }
}
