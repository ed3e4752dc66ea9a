/*
 * Runs a connection block either directly or as a PreloadStep on the scope, with tracker sync and
 * refresh around it when the open cache is not allowed.
 */
package unnamed

class PreloadJob(
    private val loadType: Boolean,
    private val allowOpenCache: Boolean,
    private val flow: SqlCipherDatabase,
    private val block: ConnectionBlock,
    // selects which step variant is run inside the transaction
    private val variant: Byte
) {
    suspend fun run(scope: PreloadScope): Any? {
        // Without loadType the block runs straight on the scope's connection and the tracker is
        // not touched.
        if (!loadType) {
            return block.invoke((scope as ConnectionHolder).value())
        }
        // allowOpenCache gives DEFERRED and skips both tracker calls. Otherwise IMMEDIATE is used,
        // with sync before and refresh after whenever awaitReady returns false.
        val startMode =
            if (allowOpenCache) StartMode.DEFERRED else StartMode.IMMEDIATE
        if (!allowOpenCache && !scope.awaitReady()) {
            flow.tracker().sync()
        }
        val preloadStep = PreloadStep(variant, null, block)
        val result = scope.runStep(startMode, preloadStep)
        if (allowOpenCache) {
            return result
        }
        if (!scope.awaitReady()) {
            flow.tracker().refresh()
        }
        return result
    }
}
