package unnamed

/** The marker a Java-shaped suspend function returns when it suspended (kotlin.coroutines.intrinsics). */
object CoroutineState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
