package unnamed.flowop

/**
 * The loader FlowOperator kind 3 hands each list to, emitting what [load] gives. Nothing in the files
 * makes one or shows its body (the files' other Loaders are an ad loader and a preview state holder), so
 * load gives null.
 */
class ListLoader {
    fun load(items: List<*>): Any? = null
}
