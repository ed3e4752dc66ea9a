/*
 * Fetches one constant list from api, with variant choosing the key: 0 genres, 1 status, 2 tags,
 * anything else types.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class MetadataFetchTask(
    private val api: MangaSiteSource,
    private val variant: Byte,
) {
    suspend fun CoroutineScope.invoke(): Any? = run {
        val key = when (variant.toInt()) {
            0 -> "genres"
            1 -> "status"
            2 -> "tags"
            else -> "types"
        }
        api.fetchConstantList(key)
    }
}
