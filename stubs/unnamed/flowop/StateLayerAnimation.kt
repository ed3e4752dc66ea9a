// Stand-in for material-ripple's StateLayer.handleInteraction launches (StateLayer$handleInteraction$1
// and $2): not reachable here, they are private.
package unnamed.flowop

/**
 * The block FlowOperator kind 15 launches to fade the state layer in (to [targetAlpha]) or out. The
 * animation's body is not in the files, so the block ends at once without animating.
 */
class StateLayerAnimation(
    @JvmField val state: StateLayer, @JvmField val targetAlpha: Float, @JvmField val spec: Any?,
    completion: Any?, @JvmField val kind: Byte
) : Function2<Any?, Any?, Any?> {
    constructor(state: StateLayer, spec: Any?, completion: Any?, kind: Byte) : this(state, 0f, spec, completion, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}
