package unnamed

/**
 * A marker object; KEY is the key TransformDispatcher kind 26 registers its second handler under.
 */
object EmptyMarker {
    @JvmField
    val KEY: Any = Any()
}
