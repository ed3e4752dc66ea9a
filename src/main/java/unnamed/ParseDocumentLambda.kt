/*
 * Packs thirty coroutine bodies into one suspend-lambda class, numbered 0 through 28 plus 29 for
 * the else branch, and picks the body from the variant byte. A caller builds an instance with its
 * captured values. invoke then asks create for a fresh copy bound to the new completion and the
 * incoming argument, and runs that copy's invokeSuspend with s19.a as the first result.
 * invokeSuspend is a resumable state machine: on first entry flag is false, so the body does its
 * setup, sets flag and makes one suspending call, returning COROUTINE_SUSPENDED when that call
 * suspends. On resumption flag is true, and result carries the value the suspended call produced.
 * The bodies include scraping card and grid elements from HTML, stepping a pager, registering
 * Android network callbacks and a lock-guarded handoff of a value to a waiting continuation.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import org.jetbrains.compose.resources.StringResource
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope as zk1
import kotlin.coroutines.Continuation as hj1

/**
 * Suspend lambda shared by several call sites. [variant] selects the body that runs,
 * [first], [second] and [third] hold the captured values, and [flag] marks a call that
 * is being resumed (for variants 27 and 28 it is a captured boolean instead).
 */
class SharedSuspendLambda : t78, ya3 {
    /**
     * Fixed for the life of the instance. create, invoke and invokeSuspend all switch on it, and
     * each branch of create passes the same number on, so a copy runs the same body as the
     * template it was made from.
     */
    val variant: Byte
    /**
     * Declared val, so it is never replaced after construction; create hands it on to the copy
     * unchanged, casting it to the type its variant expects.
     */
    val third: Any?
    var second: Any? = null
    /**
     * Holds either a captured receiver or the argument create received. Several bodies also use it
     * as scratch space across a suspension: variant 9 keeps its source here, 19 its deferred and
     * 29 its lock. Variants 2, 4, 15 and 25 set it to null before suspending, so the parked
     * continuation no longer refers to the scope.
     */
    var first: Any? = null
    /**
     * Starts false in every copy create makes, which is how invokeSuspend tells a first entry from
     * a resume. Variants 0 through 26 and 29 set it to true right before their suspending call, so
     * a resume takes the "already started" branch instead of repeating the setup.
     */
    var flag: Boolean = false

    /**
     * Used only for variant 27. The captured boolean goes into flag, and first stays empty until
     * create stores the scope argument there.
     */
    constructor(state: pi8?, target: j96?, flag: Boolean, completion: hj1) : super(2, completion) {
        variant = 27
        second = state
        third = target
        this.flag = flag
    }

    /**
     * Two-value form. It leaves first null, either for create to fill with the incoming argument
     * afterwards (variants 1, 2, 4, 7, 8, 15, 16, 18, 19, 21, 22, 24, 25) or because the body
     * needs no receiver (variant 9).
     */
    constructor(captured: Any?, extra: Any?, completion: hj1, variant: Byte) : super(2, completion) {
        this.variant = variant
        second = captured
        third = extra
    }

    /**
     * Three-value form for variants whose receiver is captured up front. For these variants,
     * create copies first from the template, so the argument passed to create is dropped.
     */
    constructor(receiver: Any?, captured: Any?, extra: Any?, completion: hj1, variant: Byte) : super(2, completion) {
        this.variant = variant
        first = receiver
        second = captured
        third = extra
    }

    /**
     * Only third is captured here. Variant 11 receives its create argument in second, and variant
     * 29 fills first and second itself while it runs.
     */
    constructor(variant: Byte, completion: hj1, extra: Any?) : super(2, completion) {
        this.variant = variant
        third = extra
    }

    /**
     * Used only for variant 28. The body uses time only for a null check, and the boolean in flag
     * chooses between its two paths.
     */
    constructor(enabled: Boolean, state: r88?, time: Long?, callback: ka3?, completion: hj1) : super(2, completion) {
        variant = 28
        flag = enabled
        first = state
        second = time
        third = callback
    }

    /**
     * Makes the per-call copy. Captured fields are cast back to the types the variant expects, so
     * an instance built with a wrong-typed value fails with ClassCastException here rather than
     * inside the body. Building a new object on each run keeps flag false at entry. It also lets
     * one template instance serve many concurrent calls without their resume state mixing.
     */
    override fun create(value: Any?, completion: hj1): hj1 {
        val variant = this.variant
        val third = this.third
        when (variant.toInt()) {
            // The receiver is taken from the template's first, and value is ignored; the same
            // holds for every branch that calls the three-value constructor.
            0 -> return SharedSuspendLambda(first as ad4?, second as ow7?, third as pf3?, completion, 0.toByte())
            1 -> {
                val lambda = SharedSuspendLambda(second as ya3?, third as it0?, completion, 1.toByte())
                lambda.first = value
                return lambda
            }
            2 -> {
                val lambda = SharedSuspendLambda(second as m62?, third as MangaParserImpl?, completion, 2.toByte())
                lambda.first = value
                return lambda
            }
            3 -> return SharedSuspendLambda(first as m62?, second as zk1?, third as HtmlCatalogSource?, completion, 3.toByte())
            4 -> {
                val lambda = SharedSuspendLambda(second as m62?, third as HtmlCatalogSource?, completion, 4.toByte())
                lambda.first = value
                return lambda
            }
            5 -> return SharedSuspendLambda(first as my5?, second as z32?, third as ka3?, completion, 5.toByte())
            6 -> return SharedSuspendLambda(first as pw8?, second as fs7?, third as ge5?, completion, 6.toByte())
            7 -> {
                val lambda = SharedSuspendLambda(second as tg1?, third as zi5?, completion, 7.toByte())
                lambda.first = value
                return lambda
            }
            8 -> {
                val lambda = SharedSuspendLambda(second as pk1?, third as mz6?, completion, 8.toByte())
                lambda.first = value
                return lambda
            }
            9 -> return SharedSuspendLambda(second as iq6?, third as at7?, completion, 9.toByte())
            10 -> return SharedSuspendLambda(first as nt5?, second as bt7?, third as String?, completion, 10.toByte())
            11 -> {
                // Variant 11 keeps its argument in second rather than first. Its body moves it out
                // of second and stores a derived copy in first before suspending.
                val lambda = SharedSuspendLambda(11.toByte(), completion, third as ya3?)
                lambda.second = value
                return lambda
            }
            12 -> return SharedSuspendLambda(first as gy1?, second as sk2?, third as MutableState<Any?>?, completion, 12.toByte())
            13 -> return SharedSuspendLambda(first as s23?, second as jn7?, third as kw5?, completion, 13.toByte())
            14 -> return SharedSuspendLambda(first as tm7?, second as lu?, third as MutableState<Any?>?, completion, 14.toByte())
            15 -> {
                val lambda = SharedSuspendLambda(second as uq6?, third as ss3?, completion, 15.toByte())
                lambda.first = value
                return lambda
            }
            16 -> {
                val lambda = SharedSuspendLambda(second as ct6?, third as dm?, completion, 16.toByte())
                lambda.first = value
                return lambda
            }
            17 -> return SharedSuspendLambda(first as xw6?, second as MutableState<Any?>?, third as MutableState<Any?>?, completion, 17.toByte())
            18 -> {
                val lambda = SharedSuspendLambda(second as wg4?, third as ya3?, completion, 18.toByte())
                lambda.first = value
                return lambda
            }
            19 -> {
                val lambda = SharedSuspendLambda(second as b91?, third as ya3?, completion, 19.toByte())
                lambda.first = value
                return lambda
            }
            20 -> return SharedSuspendLambda(first as List<*>?, second as xs4?, third as r77?, completion, 20.toByte())
            21 -> {
                val lambda = SharedSuspendLambda(second as ti?, third as da7?, completion, 21.toByte())
                lambda.first = value
                return lambda
            }
            22 -> {
                val lambda = SharedSuspendLambda(second as da7?, third as ya3?, completion, 22.toByte())
                lambda.first = value
                return lambda
            }
            23 -> return SharedSuspendLambda(first as xd5?, second as MutableState<Any?>?, third as ka3?, completion, 23.toByte())
            24 -> {
                val lambda = SharedSuspendLambda(second as State<Any?>?, third as an?, completion, 24.toByte())
                lambda.first = value
                return lambda
            }
            25 -> {
                val lambda = SharedSuspendLambda(second as StringResource?, third as qw1?, completion, 25.toByte())
                lambda.first = value
                return lambda
            }
            26 -> return SharedSuspendLambda(first as pi8?, second as j96?, third as yc7?, completion, 26.toByte())
            27 -> {
                // The boolean travels through the dedicated constructor, so a copy of variant 27
                // keeps the captured flag instead of starting from false.
                val lambda = SharedSuspendLambda(second as pi8?, third as j96?, flag, completion)
                lambda.first = value
                return lambda
            }
            // Variant 28 ignores the create argument. The only coroutine it may start is on
            // state.a.
            28 -> return SharedSuspendLambda(flag, first as r88?, second as Long?, third as ka3?, completion)
            else -> return SharedSuspendLambda(29.toByte(), completion, third as b8a?)
        }
    }

    /**
     * Entry point for a call. Each branch casts value to the argument type its variant works with:
     * a scope for most, and be6, pe5, ba7, d97 or ry6 for variants 7, 11, 21, 22 and 25. The
     * copy's invokeSuspend result, possibly the suspension marker, is returned as is.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = s19.a
        when (variant.toInt()) {
            // completion must be a continuation; any other type fails the cast before any work
            // starts.
            0 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            1 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            2 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            3 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            4 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            5 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            6 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            7 -> return (create(value as be6?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            8 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            9 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            10 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            11 -> return (create(value as pe5?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            12 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            13 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            14 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            15 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            16 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            17 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            18 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            19 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            20 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            21 -> return (create(value as ba7?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            22 -> return (create(value as d97?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            23 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            24 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            25 -> return (create(value as ry6?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            26 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            27 -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
            // Whatever the body returns is discarded here and s19.a returned instead. This is
            // harmless because variant 28 never reaches a suspending call.
            28 -> {
                (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
                return unit
            }
            else -> return (create(value as zk1?, completion as hj1) as SharedSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * Runs the body for this instance's variant. zg.g0 is applied to result on both the fresh and
     * the resumed path before the body uses it. Values the suspending call produces arrive through
     * result on resume, and the branch either returns that value or moves on to its remaining
     * steps.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        when (variant.toInt()) {
            // Animates state.q toward 0f with the captured spec, then sets state.k to true. The
            // flag in state.j is set back to false when the body finishes and in every catch
            // block, so it is cleared both on success and when an exception escapes.
            0 -> {
                val state = first as ad4
                val animating = state.j
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        // If zg.g0 throws on the resumed result, state.j is still reset before the
                        // exception propagates.
                        zg.g0(result)
                    } catch (e: Throwable) {
                        animating.setValue(false)
                        throw e
                    }
                } else {
                    zg.g0(result)
                    try {
                        val animatable = state.q
                        val target = 0.0f
                        val spec = second as ow7?
                        val listener = third as pf3?
                        val block = yc4(listener, state, 1.toByte())
                        // Set before the call so that, if the animation suspends, the resume goes
                        // through the started branch above instead of restarting the animation.
                        flag = true
                        // Suspension is passed straight up; otherwise execution falls through to
                        // set state.k, just as a resume does.
                        if (an.a(animatable, target, spec, block, this, 4) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        animating.setValue(false)
                        throw e
                    }
                }
                try {
                    // Reached both when the animation finished without suspending and after a
                    // resume, so state.k is set once per run.
                    state.k.setValue(true)
                } catch (e: Throwable) {
                    animating.setValue(false)
                    throw e
                }
                animating.setValue(false)
                return s19.a
            }
            // Runs the captured block with the scope and reports its outcome to the completer in
            // third. A value, whether returned directly or delivered on resume, goes to
            // completer.a. Cancellation goes through the branch below, and any other throwable
            // goes to completer.b.
            1 -> {
                val completer = third as it0
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val value: Any?
                    if (!started) {
                        zg.g0(result)
                        val scope = first as zk1?
                        val block = second as ya3
                        flag = true
                        // The block gets this lambda as its continuation, so if it suspends, its
                        // eventual value comes back through result and reaches completer.a via the
                        // else branch.
                        value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        zg.g0(result)
                        value = result
                    }
                    completer.a(value)
                } catch (e: CancellationException) {
                    // Mark the completer as attempted and cancel its future.
                    completer.d = true
                    val future = completer.b
                    // The fields a, b and c are cleared only when the future is present and its
                    // cancel call returns true. If cancel fails, they keep their values, though d
                    // has already been set.
                    if (future != null && future.d.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (e: Throwable) {
                    // Non-cancellation failures are handed over rather than rethrown, so this body
                    // still returns s19.a.
                    completer.b(e)
                }
                return s19.a
            }
            // Selects every ".cards__item" element from the document in second. It passes each
            // element, wrapped in ParseCardItemLambda with the parser, to uo1.j on the scope and
            // collects what uo1.j returns in jobs. The list then goes to ii9.s, whose result is
            // returned.
            2 -> {
                val scope = first as zk1?
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                val outcome: Any?
                if (!started) {
                    zg.g0(result)
                    // No matching elements leave jobs empty, and the empty list still goes to
                    // ii9.s.
                    val items = (second as m62).d0(".cards__item")
                    val parser = third as MangaParserImpl?
                    val jobs = ArrayList<Any?>(p61.o(items, 10))
                    val iterator = items.iterator()
                    while (true) {
                        // The iterator is cast to rk5 and its inner d is checked for hasNext,
                        // while next is called on the wrapper; both must refer to the same
                        // sequence of elements.
                        val elements = iterator as rk5
                        if (!elements.d.hasNext()) {
                            break
                        }
                        val item = elements.next() as fh2
                        jobs.add(uo1.j(scope, null, ParseCardItemLambda(item, parser, null, 1.toByte()), 3))
                    }
                    // The scope is dropped before suspending. Nothing after ii9.s needs it,
                    // because on resume the result is returned directly.
                    first = null
                    flag = true
                    var awaited = ii9.s(jobs, this)
                    if (awaited === suspended) {
                        awaited = suspended
                    }
                    return awaited
                }
                // On resume, the value delivered for the ii9.s call is the body's result, returned
                // unchanged.
                if (started) {
                    zg.g0(result)
                    outcome = result
                } else {
                    ss9.e("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
                return outcome
            }
            // Delegates the work to DocumentParsers.parseDocument with the captured scope, source
            // and document. On the fresh path it returns that call's result, which is the
            // suspension marker when the parse suspends; on resume it returns the delivered value.
            3 -> {
                var outcome: Any? = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (started) {
                        zg.g0(result)
                        outcome = result
                    } else {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zg.g0(result)
                    val scope = second as zk1?
                    val source = third as HtmlCatalogSource?
                    val document = first as m62?
                    flag = true
                    // This lambda is passed as the continuation, so a suspended parse resumes here
                    // with flag already true.
                    val parsed = DocumentParsers.parseDocument(scope, source, document, this)
                    if (parsed !== outcome) {
                        outcome = parsed
                    }
                }
                return outcome
            }
            // Same shape as variant 2, but it selects ".item-grid" elements and wraps each in
            // ParseGridItemLambda with the HtmlCatalogSource before collecting the uo1.j results.
            4 -> {
                val scope = first as zk1?
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                val outcome: Any?
                if (!started) {
                    zg.g0(result)
                    val items = (second as m62).d0(".item-grid")
                    val source = third as HtmlCatalogSource?
                    val jobs = ArrayList<Any?>(p61.o(items, 10))
                    val iterator = items.iterator()
                    while (true) {
                        val elements = iterator as rk5
                        if (!elements.d.hasNext()) {
                            break
                        }
                        val item = elements.next() as fh2
                        jobs.add(uo1.j(scope, null, ParseGridItemLambda(item, source, null, 1.toByte()), 3))
                    }
                    // The scope is cleared for the same reason as in variant 2: the result of
                    // ii9.s is returned directly on resume.
                    first = null
                    flag = true
                    var awaited = ii9.s(jobs, this)
                    if (awaited === suspended) {
                        awaited = suspended
                    }
                    return awaited
                }
                if (started) {
                    zg.g0(result)
                    outcome = result
                } else {
                    ss9.e("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
                return outcome
            }
            // Moves the pager one page backward or forward, depending on the direction ordinal. A
            // target page outside the pager's range goes to the onEdge callback instead.
            5 -> {
                val unit = s19.a
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val pager = first as my5
                    val direction = second as z32
                    val onEdge = third as ka3
                    flag = true
                    val current: Int
                    // The current page comes from pager.t when pager.k.a() is true, and otherwise
                    // from pager.k().
                    if (pager.k.a()) {
                        current = (pager.t.getValue() as Number).toInt()
                    } else {
                        current = pager.k()
                    }
                    val ordinal = direction.ordinal
                    val target: Int
                    // Ordinal 0 goes back one page and ordinal 1 goes forward one; any other
                    // ordinal calls bn9.i() and the body returns null.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            bn9.i()
                            return null
                        }
                        target = current + 1
                    } else {
                        target = current - 1
                    }
                    // A target is used only when 0 <= target < pager.n(). For example, with n() =
                    // 5 and current = 4, moving forward gives 5, which is out of range, so onEdge
                    // receives the direction. From page 0, moving back gives -1, which is also
                    // passed to onEdge.
                    var outcome: Any?
                    if (target >= 0 && target < pager.n()) {
                        // Only a suspension marker from my5.g is kept; any other return value is
                        // replaced by s19.a.
                        outcome = my5.g(pager, target, null, this, 6)
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                    } else {
                        onEdge.invoke(direction)
                        outcome = unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Builds a flow with yf1.E from pg5 over the owner and collects it through ab, which
            // wraps a go handler built from the owner and the two captured values. The body
            // finishes with s19.a once collection returns without suspending, or once it resumes.
            6 -> {
                val unit = s19.a
                val owner = first as pw8?
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val flow: ds1 = yf1.E(pg5(owner, 0.toByte()))
                    val handler = go(owner, second as fs7?, third as ge5?)
                    flag = true
                    val collected = flow.a(ab(handler, 16.toByte()), this)
                    // Any non-marker value returned by the collect call is mapped to s19.a, so
                    // only a real suspension leaves this branch early.
                    if ((if (collected !== suspended) unit else collected) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Builds a NetworkRequest from the constraints and registers an Android network
            // callback whose updates go to onState. It then suspends in xza.s with a close handler
            // built around the matching unregister action.
            7 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val producer = first as be6
                    val constraints = second as tg1
                    // A request already stored on the constraints takes precedence; the network
                    // type is consulted only when that stored request is null.
                    var request: NetworkRequest? = constraints.b.a
                    if (request == null) {
                        val networkType = constraints.a
                        // NOT_REQUIRED yields no request. The body then calls n0(null) on the
                        // producer and returns without registering anything or setting flag.
                        if (networkType == oj5.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Every built request starts from the same base: capabilities 12 and
                            // 16 are added, and 15 and 13 are removed.
                            var builder = NetworkRequest.Builder().addCapability(12)
                                .addCapability(16).removeCapability(15).removeCapability(13)
                            // On API 30 and above, TEMPORARILY_UNMETERED is expressed by adding
                            // capability 25. On older releases that type falls through to the
                            // ordinal mapping below.
                            if (Build.VERSION.SDK_INT >= 30 && networkType == oj5.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(25).build()
                            } else {
                                val ordinal = networkType.ordinal
                                // Ordinal 2 adds capability 11, ordinal 3 adds capability 18, and
                                // ordinal 4 adds transport type 0. Any other ordinal keeps only
                                // the base request.
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal == 4) {
                                            builder = builder.addTransportType(0)
                                        }
                                    } else {
                                        builder = builder.addCapability(18)
                                    }
                                } else {
                                    builder = builder.addCapability(11)
                                }
                                request = builder.build()
                            }
                        }
                    }
                    if (request == null) {
                        val coroutine = producer as ae6
                        coroutine.n0(null)
                        return s19.a
                    }
                    // Passes pq2, built from the zi5 in third and the producer, to uo1.C. The
                    // returned job and the producer are combined into onState, the listener that
                    // receives each constraint state below.
                    val job: bx7 = uo1.C(producer, null, null, pq2(third as zi5?, producer, null, 21.toByte()), 3)
                    val onState = wc5(job, producer, 2.toByte())
                    val unregister: ia3
                    // From API 30 on, one default-network callback, tl7.a, serves all listeners.
                    // The map tl7.c pairs each onState with its request, and the lock tl7.b guards
                    // both the map and the registration.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val sharedCallback = tl7.a
                        val manager: ConnectivityManager = (third as zi5).a
                        val registered = synchronized(tl7.b) {
                            val callbacks = tl7.c
                            // The shared callback is registered with the system only while the map
                            // is empty, that is, for the first listener. Later listeners join the
                            // map without another system call.
                            if (callbacks.isEmpty()) {
                                lo4.g().a(gh9.a,
                                    "NetworkRequestConstraintController register shared callback")
                                try {
                                    manager.registerDefaultNetworkCallback(sharedCallback)
                                } catch (e: SecurityException) {
                                    lo4.g().f(gh9.a,
                                        "NetworkRequestConstraintController couldn't register callback",
                                        e)
                                    // When registration is refused, the listener gets zg1(7)
                                    // immediately, and returning false below keeps it out of the
                                    // map.
                                    onState.invoke(zg1(7))
                                    return@synchronized false
                                }
                            } else if (tl7.e && tl7.f != null) {
                                lo4.g().a(gh9.a,
                                    "NetworkRequestConstraintController send initial capabilities")
                                val capabilities: NetworkCapabilities = tl7.d
                                val blocked = tl7.f
                                // The listener gets yg1.a when tl7.f is false and the request can
                                // be satisfied by the cached capabilities, and zg1(7) otherwise.
                                onState.invoke(if (!blocked && request.canBeSatisfiedBy(capabilities)) yg1.a
                                    else zg1(7))
                            }
                            callbacks.put(onState, request)
                            true
                        }
                        // A successful registration returns a yc7 tied to this listener and
                        // manager. A refused one gets dg7(14) instead, which is built without any
                        // reference to the manager.
                        unregister = if (registered) yc7(onState, manager, 2.toByte()) else dg7(14.toByte())
                    } else {
                        of.c
                        val manager: ConnectivityManager = (third as zi5).a
                        // Before API 30, each listener gets its own callback registered for its
                        // own request.
                        val callback = of(onState)
                        val registered = lu6()
                        try {
                            lo4.g().a(gh9.a, "NetworkRequestConstraintController register callback")
                            manager.registerNetworkCallback(request, callback)
                            // registered.c becomes true only after registerNetworkCallback returns
                            // normally; w9 receives this flag together with the manager and the
                            // callback.
                            registered.c = true
                        } catch (e: SecurityException) {
                            lo4.g().f(gh9.a,
                                "NetworkRequestConstraintController couldn't register callback", e)
                            onState.invoke(zg1(7))
                        } catch (e: RuntimeException) {
                            // A RuntimeException is rethrown unless y18.b0 matches its class name
                            // against TooManyRequestsException. The matching case is logged and
                            // reported to the listener as zg1(7), as a SecurityException is.
                            if (!y18.b0(e.javaClass.name, "TooManyRequestsException", false)) {
                                throw e
                            }
                            val logger = lo4.g()
                            val tag = gh9.a
                            // The debug line is written only when logger.c is 3 or less; the
                            // listener is notified regardless.
                            if (logger.c <= 3) {
                                Log.d(tag, "NetworkRequestConstraintController couldn't register callback",
                                    e)
                            }
                            onState.invoke(zg1(7))
                        }
                        unregister = w9(registered, manager, callback, 11.toByte())
                    }
                    // The unregister action is wrapped in n51, and flag is set before the
                    // suspending xza.s call, so a resume skips all registration steps.
                    val onClose = n51(unregister, 4.toByte())
                    flag = true
                    if (xza.s(producer, onClose, this) === suspended) {
                        return suspended
                    }
                }
                return s19.a
            }
            // Suspends on the job that mm1.C makes from the captured value, then closes the mz6 in
            // third. The close also runs when the wait or the resumed result throws; exceptions
            // from close are swallowed, and the original exception is rethrown.
            8 -> {
                val closeable = third as mz6
                val scope = first as zk1?
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        zg.g0(result)
                    } catch (e: Throwable) {
                        try {
                            closeable.close()
                        } catch (ignored: Throwable) {
                        }
                        throw e
                    }
                } else {
                    zg.g0(result)
                    try {
                        // An exception thrown while creating the job or waiting on it reaches the
                        // catch below, so the closeable is closed even when no suspension
                        // happened.
                        val job = mm1.C(second as pk1?)
                        first = scope
                        flag = true
                        if (job.z(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        try {
                            closeable.close()
                        } catch (ignored: Throwable) {
                        }
                        throw e
                    }
                }
                // Reached after a normal completion on either path. Close failures here are
                // ignored, and the body still returns s19.a.
                try {
                    closeable.close()
                } catch (e: Throwable) {
                }
                return s19.a
            }
            // Computes a sink with uj0 from an element of this coroutine's context and the
            // captured target, then returns source.N applied to that sink.
            9 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                val sink: Any?
                val source: qo0
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the source is read back from first, where it was stored before
                    // suspending; second is not read on this path.
                    source = first as iq6
                    zg.g0(result)
                    sink = result
                } else {
                    zg.g0(result)
                    source = second as iq6
                    val target = third as at7?
                    first = source
                    flag = true
                    // The element is looked up under the key oxb.j and cast to b44, so a context
                    // without that element passes null to uj0.
                    val job = context.get(oxb.j) as b44?
                    sink = uj0(job, target)
                    if (sink === suspended) {
                        return suspended
                    }
                }
                // N receives either the sink returned directly or the one delivered on resume. Its
                // result is the body's value, not s19.a.
                val count = source.N(sink as at7?)
                return count
            }
            // Calls n on the captured nt5 with the key and text, and returns s19.a once that call
            // returns without suspending or after a resume.
            10 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val target = first as nt5
                    val key = second as bt7?
                    val text = third as String?
                    flag = true
                    if (target.n(key, text, this) === suspended) {
                        return suspended
                    }
                }
                return s19.a
            }
            // Takes the pe5 argument, stores the copy that g() returns and runs the captured block
            // on that copy. The copy itself is the body's result, which lets the caller see
            // whatever the block changed.
            11 -> {
                val previous = second as pe5?
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                var outcome: Any? = null
                if (started) {
                    if (started) {
                        // On resume, the copy saved in first is returned, not the value delivered
                        // in result.
                        outcome = first as pe5?
                        zg.g0(result)
                    } else {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    zg.g0(result)
                    // The argument must be non-null: a null previous fails with
                    // NullPointerException here, before flag is set.
                    val copy = previous!!.g()
                    val block = third as ya3
                    // The original argument is dropped and the copy kept in first, so a resume can
                    // return it after the block finishes.
                    second = null
                    first = copy
                    flag = true
                    if (block.invoke(copy, this) === suspended) {
                        outcome = suspended
                    } else {
                        outcome = copy
                    }
                }
                return outcome
            }
            // Collects a flow that yf1.E builds from ht5 over the owner. Each value passes through
            // an mj0 wrapper holding a fresh nu6 before it reaches the mj0 collector made from the
            // two captured values.
            12 -> {
                val unit = s19.a
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val owner = first as gy1?
                    val flow: s23 = yf1.E(ht5(owner, 9.toByte()))
                    val collector = mj0(second as sk2?, third as MutableState<Any?>?, 13.toByte())
                    flag = true
                    // A new nu6 is created on every run, so whatever it records starts over each
                    // time this body is entered fresh.
                    val counter = nu6()
                    val collected = flow.a(mj0(counter, collector, 5.toByte()), this)
                    if ((if (collected !== suspended) unit else collected) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Collects the captured s23 flow with an mj0 collector built from the two remaining
            // captured values.
            13 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val flow = first as s23
                    val collector = mj0(second as jn7?, third as kw5?, 14.toByte())
                    flag = true
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return s19.a
            }
            // Waits on target.d, then sets the captured MutableState to true and invokes the lu in
            // second. The state is written before the callback runs, on both the direct path and
            // the resume path.
            14 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val target = first as tm7
                    flag = true
                    // If d throws, neither the state write nor the callback runs.
                    if (target.d(this) === suspended) {
                        return suspended
                    }
                }
                (third as MutableState<Any?>).setValue(true)
                (second as lu).invoke()
                return s19.a
            }
            // Passes a block to uo1.j on the scope, using the value held in owner.a.c as its
            // context. It wraps the result together with task through r24.l0(...).c() and returns
            // what awaiting O on that value yields.
            15 -> {
                val task = third as ss3?
                val owner = second as uq6
                val scope = first as zk1?
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                var outcome: Any?
                if (started) {
                    if (started) {
                        zg.g0(result)
                        outcome = result
                    } else {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zg.g0(result)
                    // The value held in owner.a.c is read once here, when the body starts, and is
                    // cast to pk1.
                    val deferred: jz1 = r24.l0(task, uo1.j(scope, owner.a.c.getValue() as pk1?, sq6(owner, task, null, 1.toByte()), 2)).c()
                    first = null
                    flag = true
                    outcome = deferred.O(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Invokes the ct6 block with the scope, the captured dm value and this lambda as
            // continuation. A resume returns s19.a.
            16 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                var outcome: Any? = null
                if (started) {
                    if (started) {
                        zg.g0(result)
                        outcome = s19.a
                    } else {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    zg.g0(result)
                    val scope = first as zk1?
                    val block = second as ct6
                    val argument = third as dm?
                    flag = true
                    block.invoke(scope, argument, this)
                    outcome = suspended
                }
                return outcome
            }
            // Computes a point from the captured state values and passes it with holder.b to
            // holder.a.g, suspending when that call does.
            17 -> {
                val size: State<Any?> = third as MutableState<Any?>
                val holder = first as xw6
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    // delta combines the point held in the second state with the one holder.c
                    // produces, using mn5.h on their packed values.
                    val delta = mn5.h(((second as MutableState<Any?>).getValue() as mn5).a, (holder.c.invoke() as mn5).a)
                    val x = mn5.f(delta)
                    // The size is unpacked from a long, with the width in the high 32 bits and the
                    // height in the low 32. For example, width 200 and height 100 with delta
                    // components 10 and -5 give the point (110, 45): half of each dimension plus
                    // the delta component.
                    val centerX = ((size.getValue() as i04).a shr 32).toInt() / 2.0f + x
                    val y = mn5.g(delta)
                    val position = xlb.i(centerX, ((size.getValue() as i04).a and 0xffffffffL).toInt() / 2.0f + y)
                    val target = holder.a
                    val key = holder.b
                    flag = true
                    if (target.g(key, position, this) === suspended) {
                        return suspended
                    }
                }
                return s19.a
            }
            // Passes a block built by si from the captured values and the scope to uo1.S, together
            // with the context read from wq4.a.i. Returns s19.a when that call finishes.
            18 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val scope = first as zk1?
                    val dispatcher: my1 = b52.a
                    val ioContext: lh3 = wq4.a.i
                    val block = si(second as wg4?, scope, third as ya3?, null, 8.toByte())
                    flag = true
                    if (uo1.S(ioContext, block, this) === suspended) {
                        return suspended
                    }
                }
                return s19.a
            }
            // Runs the block and feeds its outcome to the captured b91. yz6.a is applied to the
            // value, and a null result leads to X(value), while a non-null one leads to k0(error).
            // A thrown exception is first passed through xz6 so that it reaches the same check.
            19 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                val value: Any?
                val deferred: a91
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the target is read back from first, where it was saved before
                    // suspending.
                    deferred = first as a91
                    value = try {
                        zg.g0(result)
                        result
                    } catch (e: Throwable) {
                        xz6(e)
                    }
                } else {
                    zg.g0(result)
                    val scope = first as zk1?
                    deferred = second as b91
                    val block = third as ya3
                    value = try {
                        // The target is stored and flag set before the block runs. A suspension
                        // inside the block can then complete the right b91 on resume.
                        first = deferred
                        flag = true
                        val produced = block.invoke(scope, this)
                        if (produced === suspended) {
                            return suspended
                        }
                        produced
                    } catch (e: Throwable) {
                        xz6(e)
                    }
                }
                // This check handles the direct and the resumed outcome in the same way, so a
                // failure is reported through k0 on both paths.
                val error = yz6.a(value)
                val completable = deferred as b91
                if (error == null) {
                    completable.X(value)
                } else {
                    completable.k0(error)
                }
                return s19.a
            }
            // Turns the captured list into an array of ids, one per element, taken from each
            // element's field a. It then builds a ba2 request from those ids and target.a and
            // hands a dz5 event to f on the events object.
            20 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val items = first as List<*>
                    // Sized to the list, so an empty list still produces an empty id array and an
                    // event.
                    val ids = fx<Long>(items.size)
                    for (item in items) {
                        // Every element must be an nw0; any other type fails the cast before
                        // anything is sent.
                        val id = (item as nw0).a
                        ids.add(id)
                    }
                    val idArray = o61.k1(ids)
                    val target = second as xs4
                    val request = ba2(idArray, target.a)
                    val events: r92 = (third as r77).a
                    val event = dz5(target, request)
                    flag = true
                    if ((events as fi9).f(event, this) === suspended) {
                        return suspended
                    }
                }
                return s19.a
            }
            // Wraps the ba7 argument and the captured owner in y67, then invokes the captured
            // block with that wrapper.
            21 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val scope = first as ba7?
                    val block = second as ti
                    val owner = third as da7?
                    val wrapped = y67(scope, owner, 1.toByte())
                    flag = true
                    if (block.invoke(wrapped, this) === suspended) {
                        return suspended
                    }
                }
                return s19.a
            }
            // Stores the d97 argument in holder.k, then runs the block on holder.l. The store
            // happens on each fresh run, before the block starts, so the block can read it there.
            22 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val value = first as d97?
                    val holder = second as da7
                    holder.k = value
                    val block = third as ya3
                    val target = holder.l
                    flag = true
                    if (block.invoke(target, this) === suspended) {
                        return suspended
                    }
                }
                return s19.a
            }
            // Collects the flow held in the xd5's field a with an mj0 collector built from the
            // captured MutableState and callback. A resume returns s19.a.
            23 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                var outcome: Any? = null
                if (started) {
                    if (started) {
                        zg.g0(result)
                        outcome = s19.a
                    } else {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    zg.g0(result)
                    val flow: ol7 = (first as xd5).a
                    val collector = mj0(second as MutableState<Any?>?, third as ka3?, 16.toByte())
                    flag = true
                    flow.a(collector, this)
                    outcome = suspended
                }
                return outcome
            }
            // Builds a flow with yf1.E from zc over the captured State and collects it with an mj0
            // collector made from the an value and the scope.
            24 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val scope = first as zk1?
                    val state = second as State<Any?>?
                    val flow: ds1 = yf1.E(zc(state, 8.toByte()))
                    val collector = mj0(third as an?, scope, 17.toByte())
                    flag = true
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return s19.a
            }
            // Calls hwa.S with the captured StringResource, the options and the ry6 argument. That
            // call's result, or the value delivered on resume, is the body's result.
            25 -> {
                val scope = first as ry6?
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                var outcome: Any?
                if (started) {
                    if (started) {
                        zg.g0(result)
                        outcome = result
                    } else {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    zg.g0(result)
                    val target = second as StringResource?
                    val options = third as qw1?
                    first = null
                    flag = true
                    outcome = hwa.S(target, options, scope, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Calls uoa.m with the target and two handlers, fi8 and gi8, each built from the state
            // and the callback. Any non-marker result is replaced by s19.a.
            26 -> {
                val unit = s19.a
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val state = first as pi8
                    val target = second as j96?
                    val callback = third as yc7?
                    flag = true
                    var outcome = uoa.m(target, fi8(state, callback), gi8(state, callback), this)
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Never suspends and does not use flag as a resume marker. It makes three uo1.C calls
            // on the scope, all with the start mode cl1.UNDISPATCHED, and returns the value of the
            // last one.
            27 -> {
                zg.g0(result)
                val scope = first as zk1?
                val start = cl1.UNDISPATCHED
                val state = second as pi8?
                val target = third as j96?
                uo1.C(scope, null, start, vf8(state, target, null, 4.toByte()), 1)
                // Here flag is the captured boolean, passed to both ni8 blocks.
                val enabled = flag
                // The second and third calls both use ni8, with the state and target swapped
                // between them. Only the value the second call returns gets T applied with dg0
                // over the state.
                uo1.C(scope, null, start, ni8(target, state, enabled, null), 1).T(dg0(state, 2.toByte()))
                return uo1.C(scope, null, start, ni8(state, target, enabled, null), 1)
            }
            // Runs without suspending. With enabled true, it calls uo1.C on state.a with p88 when
            // state.e() holds, and invokes the callback with mp8.a when a time is present. With
            // enabled false, the callback gets lp8.a only when state.e() is false. For example,
            // enabled true, e() false and a null time do nothing.
            28 -> {
                val callback = third as ka3
                zg.g0(result)
                val enabled = flag
                val state = first as r88
                if (enabled) {
                    if (state.e()) {
                        uo1.C(state.a, null, null, p88(state, null, 0.toByte()), 3)
                    }
                    // Only the presence of the time is checked; its value is never read.
                    if ((second as Long?) != null) {
                        callback.invoke(mp8.a)
                    }
                } else if (!state.e()) {
                    callback.invoke(lp8.a)
                }
                return s19.a
            }
            else -> {
                // Notifies an optional observer, then waits in lock.a before copying host.d into
                // host.f and resuming the pending continuation in host.l with that value.
                // lock.b(null) runs in the finally block, so it follows lock.a even when the
                // handoff throws.
                var host = third as b8a?
                val suspended = al1.COROUTINE_SUSPENDED
                val started = flag
                val mutex: qf5
                if (started) {
                    if (!started) {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the host and lock come back from second and first, which were
                    // filled before suspending on lock.a.
                    host = second as b8a?
                    mutex = first as sf5
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val impl = host as va7
                    val observer = impl.j
                    if (observer != null) {
                        // The observer is notified with aoa.t before lock.a is called, so this
                        // notice is not covered by the lock.
                        observer.d(impl, aoa.t, impl.i)
                    }
                    val lock = impl.m
                    first = lock
                    second = host
                    flag = true
                    // Suspending here leaves first and second holding the lock and host needed for
                    // the resume path.
                    if (lock.a(this) === suspended) {
                        return suspended
                    }
                    mutex = lock
                }
                try {
                    (host as va7).f = host.d.getValue()
                    // The continuation receives the same host.d value that was just stored in f. A
                    // null continuation only skips the resume call.
                    val continuation = host.l
                    if (continuation != null) {
                        continuation.resumeWith(host.d.getValue())
                    }
                    // Clearing l after resuming keeps the same continuation from being resumed
                    // twice by a later run.
                    host.l = null
                } finally {
                    mutex.b(null)
                }
                return s19.a
            }
        }
    }
}
