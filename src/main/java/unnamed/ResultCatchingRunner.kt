/*
 * Runs one read or write on runner.client as a coroutine lambda and reports the result as a
 * CallResult instead of throwing. Kind 0 awaits client.readValue and wraps what it returns. Kind 1
 * awaits client.writeValue with the key of runner.entry, which must be a StoredEntry, and wraps
 * Unit. Any other throwable, from the call itself or rethrown from a resumed result, becomes a
 * Failure inside the CallResult, while cancellation and interruption still propagate. The started
 * flag tells a resume apart from the first entry, so the client call runs only once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResultCatchingRunner(
    val runner: OperationRunner,
    completion: Continuation2?,
    val kind: Byte,
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
    var started: Boolean = false
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation2): Continuation2 = when (kind.toInt()) {
        0 -> {
            val next = ResultCatchingRunner(runner, completion, 0)
            next.value = value
            next
        }
        else -> {
            val next = ResultCatchingRunner(runner, completion, 1)
            next.value = value
            next
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        0 -> (create(p1 as CoroutineScope, p2 as Continuation2) as ResultCatchingRunner).invokeSuspend(Unit)
        else -> (create(p1 as CoroutineScope, p2 as Continuation2) as ResultCatchingRunner).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    // Checked outside the try, so a failure handed to the very first step escapes
                    // instead of being wrapped.
                    Results.throwOnFailure(result)
                }
                val outcome: Any? = try {
                    if (resumed) {
                        // Inside the try, so a failure from the suspended read becomes a Failure
                        // rather than an exception.
                        Results.throwOnFailure(result)
                        result
                    } else {
                        val client = runner.client
                        value = null
                        started = true
                        val fetched = client.readValue(this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        fetched
                    }
                } catch (e: CancellationException) {
                    // Cancellation must reach the coroutine machinery instead of being reported as
                    // a failed result.
                    throw e
                } catch (e: Throwable) {
                    // Interruption is likewise rethrown rather than wrapped.
                    if (e is InterruptedException) {
                        throw e
                    }
                    Failure(e)
                }
                return CallResult(outcome)
            }
            else -> {
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Results.throwOnFailure(result)
                }
                val outcome: Any? = try {
                    if (resumed) {
                        Results.throwOnFailure(result)
                    } else {
                        val client = runner.client
                        // An entry that is not a StoredEntry fails this cast inside the try, so it
                        // comes back as a Failure, not an exception.
                        val key = (runner.entry as StoredEntry).key
                        value = null
                        started = true
                        if (client.writeValue(key, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (e is InterruptedException) {
                        throw e
                    }
                    Failure(e)
                }
                return CallResult(outcome)
            }
        }
    }
}
