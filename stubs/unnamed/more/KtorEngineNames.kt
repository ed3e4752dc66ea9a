// Stand-in for ktor-client-okhttp's engine internals (OkHttpEngine's client factory, its config and OkHttp's
// builder fields) as SettingsActionHandler kind 7 reads them: not reachable here (private/internal members).
// Nothing constructs that kind; called members only.
package unnamed.more

import java.util.concurrent.TimeUnit

/** OkHttp's client builder: a = the dispatcher, y/z/A = connect/read/write timeouts (ms). */
class eo5 {
    @JvmField var a: Any? = null
    @JvmField var y: Int = 0
    @JvmField var z: Int = 0
    @JvmField var A: Int = 0
}

/** OkHttp's client: a() = a builder from it. */
class fo5(@JvmField val builder: eo5) {
    fun a(): eo5 = eo5().also {
        it.a = builder.a
        it.y = builder.y
        it.z = builder.z
        it.A = builder.A
    }
}

/** The engine's dispatcher. */
class x42

/** The engine config: b = the preconfigured client, a = the user's builder block. */
class no5(@JvmField val b: fo5?, @JvmField val a: Function1<eo5, Unit>)

/** The engine: g = its config, l = the shared default client. */
class qo5(@JvmField val g: no5) {
    companion object {
        @JvmField
        val l: Lazy<fo5> = lazy { fo5(eo5()) }
    }
}

/** The request timeout: b = connect, c = socket (ms). */
class nq3(@JvmField val b: Number?, @JvmField val c: Number?)

/** The timeout plugin's defaults. */
class mo4

object qq3 {
    @JvmField
    val a = mo4()
}

/** OkHttp's duration check: the duration in ms as an int. */
object lm9 {
    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int = unit.toMillis(duration).toInt()
}
