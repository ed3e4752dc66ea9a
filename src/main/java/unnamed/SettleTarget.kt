package unnamed

/**
 * What DeferredRunner waits on before it runs its block: settle() suspends until the target has
 * settled. Only this member is called; what implements it is in no file.
 */
interface SettleTarget {
    suspend fun settle()
}
