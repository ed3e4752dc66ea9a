/*
 * Runs a block under Room transactions by kind. Kind 0 takes a Transactor and opens an IMMEDIATE
 * transaction around a TransactionBlock. Any other kind runs block directly, but only inside an
 * existing transaction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlinx.coroutines.CoroutineScope
// s7lib8: Room's transaction types
import androidx.room.TransactionElement as TransactionContextElement
import androidx.room.Transactor as TransactionConnection
import androidx.room.Transactor.SQLiteTransactionType as TransactionType

class TransactionRunnerLambda(val kind: Byte, val block: suspend () -> Any?) : suspend (Any?) -> Any? {

    override suspend fun invoke(o: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val o1 = o as TransactionConnection
                o1.withTransaction(TransactionType.IMMEDIATE, TransactionBlock(2, null, block))
            }
            else -> {
                // Without a TransactionElement in the context, error throws IllegalStateException
                // rather than running block outside a transaction.
                if ((o as CoroutineScope).coroutineContext[TransactionContextElement.Key] != null) {
                    block()
                } else {
                    error("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
            }
        }
    }
}
