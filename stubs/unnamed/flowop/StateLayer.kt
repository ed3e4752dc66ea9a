// Stand-in for material-ripple's StateLayer (androidx.compose.material.ripple): not reachable here, the
// class is internal. Only the fields FlowOperator kind 15 reads and sets.
package unnamed.flowop

/** a = bounded, b = rippleAlpha, c = animatedAlpha, d = interactions, e = currentInteraction. */
class StateLayer(unused: Int) {
    @JvmField var a: Boolean = false
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}
