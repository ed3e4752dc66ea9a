package unnamed

class DeferredRunner(
    val target: SettleTarget,
    val block: () -> Unit,
    val variant: Byte
) {

    // Both variants run the same steps.
    suspend fun run() {
        // settle() suspends until it returns, so block always runs after it.
        target.settle()
        block()
    }
}
