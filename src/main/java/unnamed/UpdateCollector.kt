/*
 * Holds an owner, options and three callbacks, and when invoked with a FlingTracker passes all of
 * them unchanged to trackFling.
 */
package unnamed

class UpdateCollector(
    val owner: CoroutineContextHolder,
    val options: GatedDensity,
    val onItem: (Any?) -> Any?,
    val transform: (Any?, Any?, Any?) -> Any?,
    val onDone: (Any?) -> Any?
) : suspend (FlingTracker) -> Unit {

    override suspend fun invoke(
        scope: FlingTracker
    ) {
        trackFling(
            scope,
            owner,
            options,
            onItem,
            transform,
            onDone
        )
    }
}
