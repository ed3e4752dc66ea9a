/*
 * Returns the config's "ovk" value if present, else the provider's key read under this lock; empty
 * or failed results give null.
 */
package unnamed

internal class KeyResolver(
    val session: SessionState,
    val config: DelegatingAdapter,
    val storage: KeyStorage,
) {
    var provider: lz1? = null

    suspend fun resolveKey(): String? {
        config.get("ovk")?.let { return it }
        val p: k44? = synchronized(this) { provider }
        val key = p?.q()?.getOrNull()
        return if (key.isNullOrEmpty()) null else key
    }
}
