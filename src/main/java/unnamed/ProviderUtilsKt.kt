/*
 * Gathers unrelated helpers: edge-to-edge window styling, and adapters that build requests,
 * metadata and response summaries. It also maps credential subtypes to dha requests tagged with
 * provider ids, looks up overflow names, and (de)serializes key parameters with RSA and hash
 * checks that throw GeneralSecurityException.
 */
package unnamed

import android.os.Build
import android.view.ViewGroup
import java.io.IOException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.util.Locale
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun enableEdgeToEdge(activity: z91) {
    val value = lv.a.value as sk8
    // 0x30 masks the night-mode bits of uiMode; value.a gets whether they equal 32, and its answer
    // picks one of the two k98 styles.
    val uiMode = activity.resources.configuration.uiMode and 0x30
    val style = if (value.a(uiMode == 32)) k98(2, ym7(24.toByte())) else k98(1, ym7(23.toByte()))
    val decorView = activity.window.decorView
    // The SDK-specific impl is built once and cached in rj5.m, so later calls reuse it even for
    // another activity.
    var impl = rj5.m
    if (impl == null) {
        impl = when {
            Build.VERSION.SDK_INT >= 35 -> xg2()
            Build.VERSION.SDK_INT >= 30 -> wg2()
            Build.VERSION.SDK_INT >= 29 -> vg2()
            Build.VERSION.SDK_INT >= 28 -> ug2()
            else -> tg2()
        }
        rj5.m = impl
    }
    val styler = rg2(impl, style, style, activity, decorView, 0.toByte())
    val size = (decorView as ViewGroup).childCount
    var index = 0
    // Adds the tagged helper view only once per decor view
    while (true) {
        if (index >= size) {
            val context = decorView.context
            val view = sg2(styler, context).apply {
                tag = impl
                // 8 is View.GONE and drawing is turned off, so the helper view never shows.
                visibility = 8
                setWillNotDraw(true)
            }
            decorView.addView(view)
            break
        } else {
            val childAt = decorView.getChildAt(index)
            if (childAt == null) {
                av9.f()
                return
            }
            // A match is by the tag's type, not by identity with impl.
            if (childAt.tag is tg2) {
                break
            } else {
                index++
            }
        }
    }
    styler.run()
    impl.a(activity.window)
    if (Build.VERSION.SDK_INT >= 29) {
        fw7.r(activity.window)
    }
}

fun cj9.getProviderInfo(): oh9 = oh9(a, t)

fun o44.executeRequest(
    method: String,
    payload: t54,
    deserializer: e74
): Any? {
    val descriptor = deserializer.descriptor
    return e64(this, payload, descriptor, method, descriptor).g(deserializer)
}

suspend fun xi5.parseMetadata(): gp3 {
    val builder = gp3()
    q09.c(builder.a, a)
    val methodName = b
    val known = listOf(qo3.b, qo3.c, qo3.d, qo3.e, qo3.i, qo3.f, qo3.g, qo3.j, qo3.h)
    // A method name that matches none of the nine predefined qo3 instances gets a new qo3 instead
    // of being rejected; a match reuses the shared instance.
    builder.b = known.firstOrNull { methodName == it.a } ?: qo3(methodName)
    for (entry in (c.a as Map<*, *>).entries) {
        builder.c.f(entry.key as String, entry.value as List<*>)
    }
    return builder
}

suspend fun qp3.buildSessionSummary(): hj5 {
    val status = e().c
    val requestTime = c().k
    val responseTime = d().k
    val headers = b()
    val map = LinkedHashMap<String, Any?>()
    for (entry in headers.a() as Set<Map.Entry<*, *>>) {
        val name = entry.key as String
        // Lowercasing with Locale.ROOT merges names that differ only in case, so later entries
        // overwrite earlier ones; for example, Content-Type and content-type end up as one key
        // holding the later values.
        name.lowercase(Locale.ROOT).let { key ->
            map[key] = o61.l1(entry.value as List<*>)
        }
    }
    val normalized = pi5(k25.l0(map))
    val body = suspendCoroutineUninterceptedOrReturn<Any?> { yf1.l(this@buildSessionSummary, it) }
    val content = y84(body as tq0)
    return hj5(status, requestTime, responseTime, normalized, content, this)
}

fun overflowName(i: Int): String {
    // Codes 1 to 5 each have a name; any other code, such as 0 or 6, yields Invalid.
    val str = when (i) {
        1 -> "Clip"
        2 -> "Ellipsis"
        5 -> "MiddleEllipsis"
        3 -> "Visible"
        4 -> "StartEllipsis"
        else -> "Invalid"
    }
    return str
}

fun yz.toCredentialRequest(tenantId: String?): dha? {
    m27.E(this)
    val credential = this
    if (credential is ve3) {
        return dha(credential.c, credential.d, "google.com", null, null, tenantId, null, null)
    }
    if (credential is ir2) {
        return dha(null, credential.c, "facebook.com", null, null, tenantId, null, null)
    }
    if (credential is dz8) {
        return dha(null, credential.c, "twitter.com", credential.d, null, tenantId, null, null)
    }
    if (credential is ce3) {
        return dha(null, credential.c, "github.com", null, null, tenantId, null, null)
    }
    if (credential is f86) {
        return dha(null, null, "playgames.google.com", null, credential.c, tenantId, null, null)
    }
    if (credential is zva) {
        // A zva with a prebuilt dha in f returns it as is, so tenantId is ignored in that case.
        val cached = credential.f
        if (cached != null) {
            return cached
        }
        return dha(credential.d, credential.e, credential.c, credential.h, null, tenantId, credential.g, credential.i)
    }
    mo9.e("Unsupported credential type.")
    return null
}

fun ByteArray.toProtoParameters(
    keyTemplate: koa
): pra? {
    val parser = keyTemplate.e(lsa::class.java) as lsa?
    if (parser == null) {
        ex9.s("Provided configuration cannot be used to parse ProtoParametersFormat.")
        return null
    }
    val proto = try {
        b2a.x(this, kja.a)
    } catch (e: IOException) {
        // Parse errors surface as GeneralSecurityException with the IOException kept as cause.
        throw GeneralSecurityException("Failed to parse proto", e)
    }
    return parser.c(s09.g(proto.z(), qoa.k(proto.C()), proto.y()))
}

fun checkRsaModulusSize(modulusSizeInBits: Int) {
    if (modulusSizeInBits < 2048) {
        throw GeneralSecurityException(
            String.format(
                "Modulus size is %d; only modulus size >= 2048-bit is supported",
                modulusSizeInBits
            )
        )
    }
    if (!ayb.a()) return
    // With ayb.a() true the FIPS rule applies: 4096, for example, passes the first check but is
    // rejected here, while outside that mode it is accepted.
    if (modulusSizeInBits == 2048 || modulusSizeInBits == 3072) return
    throw GeneralSecurityException(
        String.format(
            "Modulus size is %d; only modulus size of 2048- or 3072-bit is supported in FIPS mode.",
            modulusSizeInBits
        )
    )
}

fun checkPublicExponent(exponent: BigInteger) {
    // testBit(0) is the lowest bit, so this branch covers odd exponents; 3, for example, is odd
    // but not above 65536 and is reported, while 65537 passes both rules.
    if (exponent.testBit(0)) {
        val limit = BigInteger.valueOf(65536)
        if (exponent <= limit) {
            ex9.s("Public exponent must be greater than 65536.")
            return
        }
    } else {
        ex9.s("Public exponent must be odd.")
        return
    }
}

@Throws(GeneralSecurityException::class)
fun pra?.toByteArray(
    keyTemplate: koa
): ByteArray? {
    val serializer = keyTemplate.e(lsa::class.java) as lsa?
    if (serializer == null) {
        ex9.s("Provided configuration cannot be used to serialize in ProtoParametersFormat.")
        return null
    }
    // This is the inverse of toProtoParameters: the same lsa lookup, but the b2a message is filled
    // from the serializer's output and encoded with e().
    val serialized = serializer.e(this)
    val builder = b2a.u()
    builder.d(serialized.e as String?)
    builder.e(serialized.d as lia?)
    builder.f(qoa.m(serialized.f as csa?))
    return (builder.b() as b2a).e()
}

fun cca.checkHashAlgorithm() {
    // Only constants with ordinal 2, 3 or 4 pass; any other throws with the constant's name.
    if (this.ordinal == 2) {
        return
    }
    if (this.ordinal == 3) {
        return
    }
    if (this.ordinal == 4) {
        return
    }
    throw GeneralSecurityException("Unsupported hash: " + this.name)
}
