/*
 * Emits by running the upstream step with a Step that wraps the collector. The variant only picks
 * the Step's tag.
 */
package unnamed

class MappingFlowCollector(
    private val upstream: SyncStepAction,
    private val variant: Byte
) : ValueFlow {

    override suspend fun collect(collector: ValueCollector) {
        when (variant.toInt()) {
            0 -> upstream.run(Step(collector, 10))
            else -> upstream.run(Step(collector, 17))
        }
    }
}
