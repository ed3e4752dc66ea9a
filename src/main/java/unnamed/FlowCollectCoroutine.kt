package unnamed

import kotlinx.coroutines.CoroutineScope

// Suspend block that parses one element with the source; variant 2 parses it as a
// search card, every other variant as a catalog entry.
class FlowCollectCoroutine(
    private val flow: MangaReaderSource,
    private val block: HtmlElement,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any variant other than 2, including unexpected values, falls through to catalog parsing.
        return when (variant.toInt()) {
            2 -> flow.parseSearchCard(block)
            else -> flow.parseCatalogEntry(block)
        }
    }
}
