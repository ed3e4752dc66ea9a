package unnamed

/** Kotlin's empty collections (emptyMap(), emptyList()) under the name the bodies use. */
object EmptyValues {
    @JvmField
    val EMPTY: Map<Any?, Any?> = emptyMap()

    @JvmField
    val emptyList: List<Any?> = emptyList()
}
