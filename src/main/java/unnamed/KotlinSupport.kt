package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/** kotlinx.coroutines' CoroutineScope.plus under the name the callers use. */
object KotlinSupport {
    fun plus(scope: CoroutineScope, context: CoroutineContext): CoroutineScope = scope + context
}
