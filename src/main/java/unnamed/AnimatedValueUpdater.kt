/*
 * Runs one of two paths chosen by kind. Kind 0 passes first and a gx5 built from the other fields
 * to c13.k. Any other kind treats updater as a pw8 and source as a va7, updates them from first,
 * second and delta, and then either launches an mk6 block in scope or sets o to Long.MIN_VALUE.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimatedValueUpdater(val kind: Byte, val first: Any?, val second: Any?, val updater: Any?, val delta: Float,
                           val source: Any?) {
    suspend fun run(scope: CoroutineScope) {
        if (kind == 0.toByte()) {
            c13.k(first as c88, gx5(second as px5, scope, delta, source as ia3,
                updater as Function2<Any?, Any?, Any?>, null))
        } else {
            val animation = updater as pw8
            val animState = source as va7
            if (first != second) animState.e1()
            else {
                animState.q = null
                // When first equals second and e already holds first, the method returns here and
                // skips j1, m1 and i1.
                if (animState.e.value == first) return
            }
            if (first != second) {
                animation.r(first)
                animation.o(0L)
                animState.d.value = first
                animation.k(delta)
            }
            animState.j1(delta)
            if (animState.p.j()) {
                scope.launch(block = mk6(5.toByte(), null, animState))
            } else animState.o = Long.MIN_VALUE
            animState.m1()
            animState.i1()
        }
    }
}
