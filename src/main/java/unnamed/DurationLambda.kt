/*
 * Spends a duration budget: a pre hook's share is subtracted, the source performs with the rest,
 * and the result is available minus what remains after the post hook's amount.
 */
package unnamed

class DurationLambda(val source: FileSource) : suspend (ParsedDuration) -> ParsedDuration {

    override suspend fun invoke(available: ParsedDuration): ParsedDuration {
        val pre = source.dispatcher.dispatchPre(available)
        val left = available.subtract(pre)
        val remaining = source.perform(left)
        val post = source.dispatcher.dispatchPost(left.subtract(remaining), remaining)
        return available.subtract(remaining.subtract(post))
    }
}
