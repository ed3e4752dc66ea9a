package com.prinonor.core.ext

import android.os.SystemClock
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile
import java.util.concurrent.TimeUnit

fun <T> Flow<T>.onEachIndexed(action: suspend (index: Int, value: T) -> Unit): Flow<T> {
    // The counter lives inside the flow builder, so each collection starts the count at 0.
    return flow {
        var index = 0
        this@onEachIndexed.collect { value ->
            action(index++, value)
            emit(value)
        }
    }
}

fun tickerFlow() = flow {
    while (true) {
        // Emits once immediately, then every 2 s, and never completes on its own.
        emit(SystemClock.elapsedRealtime())
        delay(timeMillis = TimeUnit.SECONDS.toMillis(2))
    }
}

// Re-emits the latest value on every tick until the channel stops accepting elements
fun <T> Flow<T>.withTicker(
    ticker: Flow<Long>
): Flow<T> = channelFlow {
    // combine emits only after both flows have emitted, and trySend never suspends.
    this@withTicker
        .catch { e -> close(e) }
        .combine(ticker) { value, _ -> value }
        .transformWhile<T, Unit> { value -> trySend(value).isSuccess }
        .collect()
}
