/*
 * Loads one page from the receiver at offset and key, keeping at most count items.
 */
package unnamed

internal class PagedListLambda(
    private val offset: Int,
    private val key: String,
    private val count: Int,
) {

    suspend operator fun invoke(receiver: MangaSourceApi): List<Any?> =
        receiver.getList(offset, key).take(count)
}
