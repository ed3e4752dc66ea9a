/*
 * Runs the stored suspend action on the stored ZoomHelperScope and returns its result, rather than
 * using the scope it is invoked with.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelegatedInvokeCoroutine(
    private val action: suspend (ZoomHelperScope) -> Any?,
    private val request: ZoomHelperScope,
    private val variant: Byte
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return action(request)
    }
}
