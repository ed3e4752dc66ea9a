package unnamed

/**
 * A keyed in-memory store: entries are put through entries() (DispatchFunction2 kind 3) and dropped
 * together by clear() (CoroutineTask kind 28, after the subscription repository restarted on resume). Koin's Cache2
 * single (ActionDispatcher2 case 17, Provider1 kind 2).
 */
class CacheStore : Cache2 {
    private val entries = LinkedHashMap<String, Any?>()

    fun entries(): MutableMap<String, Any?> = entries

    fun clear() = entries.clear()
}
