package unnamed

import androidx.room.Transactor

/** Room's Transactor.withTransaction for a block that does not use the transaction scope (TransactionRunnerLambda kind 0). */
suspend fun <R> Transactor.withTransaction(type: Transactor.SQLiteTransactionType, block: suspend () -> R): R =
    withTransaction(type) { block() }
