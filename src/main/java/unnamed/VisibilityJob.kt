/*
 * Calls one SearchModel action by index; any index above 1 runs update(false).
 */
package unnamed

class VisibilityJob(private val host: SearchModel, private val index: Int) {
    suspend fun run() {
        when (index) {
            0 -> host.load()
            1 -> host.applyToggle(host.toggleState.value)
            else -> host.update(false)
        }
    }
}
