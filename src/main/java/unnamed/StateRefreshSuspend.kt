/*
 * Keeps PendingItems in step with its database: one helper loads stored items into items, the
 * other clears items and hands the cleared keys to a database call.
 */
package unnamed

internal suspend fun PendingItems.refreshOwnerState() {
    val dao = storage.dao
    val loaded = runOnDatabase(dao.database, true, false, DaoCall(dao, 1.toByte())) as List<*>
    items.value = loaded
    runOnDatabase(storage.dao.database, false, true, DatabaseCall(20.toByte()))
}

internal suspend fun PendingItems.refreshKeys() {
    loadJob?.join()
    while (true) {
        val oldKeys = items.value
        val keyList = oldKeys as List<*>
        // The loop retries until the swap succeeds, so keys added concurrently are not lost.
        if (items.compareAndSet(oldKeys, emptyList<Any>())) {
            if (keyList.isNotEmpty()) {
                val dao = storage.dao
                runOnDatabase(dao.database, false, true, DaoListCall(dao, keyList, 20.toByte()))
            }
            return
        }
    }
}
