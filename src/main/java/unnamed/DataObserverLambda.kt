package unnamed

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

// Mode 0 keeps the cache in step with the stored data, any other mode reads the first value
suspend fun DataSource.observeData(mode: Byte): Any? {
    if (mode == 0.toByte()) {
        store.data.catch { }.collect { cache.set(it) }
        return Unit
    }
    // A swallowed error ends the flow, so first() then throws NoSuchElementException.
    return store.data.catch { }.first()
}
