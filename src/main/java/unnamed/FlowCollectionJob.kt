/*
 * Runs one of two collection pipelines, chosen by a variant byte that only the constructor
 * argument order decides. run suspends while the chosen stream is collected.
 */
package unnamed

import kotlinx.coroutines.flow.collect

class FlowCollectionJob private constructor(
    private val variant: Byte,
    private val state: ObservedState,
    private val handler: StateHandler,
    private val target: StateTarget,
) {
    /**
     * Taking target before handler gives variant 0; swapping the two arguments selects the other
     * pipeline.
     */
    constructor(state: ObservedState, target: StateTarget, handler: StateHandler) :
        this(0, state, handler, target)

    constructor(state: ObservedState, handler: StateHandler, target: StateTarget) :
        this(1, state, handler, target)

    suspend fun run() {
        // Only 0 and 1 can be set here, so the else branch is always variant 1.
        when (variant.toInt()) {
            0 -> {
                yf1.E(StateReader(state, target, 3))
                    .collect(StateCollector(handler, 7))
            }
            else -> {
                yf1.E(StateReader(state, handler))
                    .collect(ForwardingCollector(TargetAction(target, 1), 13))
            }
        }
    }
}
