/*
 * Wraps a subscription source call in a CallResult: kind 0 calls load, any other kind calls
 * reload.
 */
package unnamed

class ResultWrapperLambda(val viewModel: SubscriptionViewModel, val kind: Byte) :
        suspend () -> CallResult {

    override suspend fun invoke(): CallResult {
        val source = viewModel.source
        val c: Any? = when (kind.toInt()) {
            0 -> (source as SubscriptionSourceImpl).load()
            else -> (source as SubscriptionSourceImpl).reload()
        }
        return CallResult(c)
    }
}
