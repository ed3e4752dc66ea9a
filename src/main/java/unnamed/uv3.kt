/*
 * Runs one of four actions on node, picked by variant, and ignores the scope. Variant zero
 * animates z towards a computed value, and variant one animates B towards a size. Both use a spec
 * built by hr1.D when node.s is true and v4a.B() otherwise. Variants two and three both just call
 * node.i1().
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as zk1

class uv3(private val node: vv3, private val variant: Byte) : suspend (zk1) -> Unit {

    override suspend fun invoke(scope: zk1) {
        when (variant.toInt()) {
            0 -> runForVariantZero()
            1 -> runForVariantOne()
            2 -> runForVariantTwo()
            else -> runForVariantThree()
        }
    }

    suspend fun runForVariantZero() {
        // No animation runs when z is null.
        val anim = node.z ?: return
        val provider = node.y
        // node.y is used when set. Otherwise a provider is built from two values looked up through
        // yf1.s.
        val value = (provider ?: g57.q(yf1.s(node, d71.a) as b71, yf1.s(node, dk8.a) as ck8)).c(node.s, false, node.w)
        val targetValue = v61(value)
        val spec = if (node.s) hr1.D(yf1.s(node, j35.a) as pb5, qb5.FastEffects) else v4a.B()
        anim.a(targetValue, spec)
    }

    suspend fun runForVariantOne() {
        val anim = node.B
        // u is chosen only when both w and s are true, and v otherwise.
        val size = if (node.w && node.s) node.u else node.v
        val targetValue = sb2(size)
        val spec = if (node.s) hr1.D(yf1.s(node, j35.a) as pb5, qb5.FastSpatial) else v4a.B()
        anim.a(targetValue, spec)
    }

    suspend fun runForVariantTwo() {
        node.i1()
    }

    suspend fun runForVariantThree() {
        node.i1()
    }
}
