/*
 * A single continuation class implements six different three-argument suspend blocks over HTTP
 * client types, chosen by caseIndex. The six blocks replace a response via a handler, save a
 * response body, follow redirects, check and attach a response to a client call, hand some methods
 * to ep3.a, and transform a channel body into an expected type. invoke builds a fresh instance of
 * the same case, puts its arguments into the shared call, request and handler fields, and runs
 * invokeSuspend once. invokeSuspend is a state machine keyed by state: 0 is the first run, and 1
 * and 2 are resumptions after the first and later suspending calls. Any other state reports a
 * resume-before-invoke error, and fields are saved before each suspension and cleared before the
 * last.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation as hj1

class PipelineBlockContinuation : t78, ab3<Any?, Any?, Any?, Any?> {
    /**
     * 0 means not yet run. 1 and 2 tell a resumption which suspending call it returns from.
     */
    @JvmField var state: Byte = 0
    /**
     * Together with request and handler, this holds what must survive a suspension, so its type
     * depends on caseIndex.
     */
    @JvmField var call: Any? = null
    @JvmField var request: Any? = null
    @JvmField val caseIndex: Byte
    @JvmField var handler: Any? = null

    /**
     * Used for cases 1 and 2, which carry no handler object.
     */
    constructor(arity: Int, completion: hj1<Any?>?, caseIndex: Byte) : super(arity, completion) {
        this.caseIndex = caseIndex
    }

    /**
     * Used for cases that carry a handler; the arity is fixed at 3.
     */
    constructor(caseIndex: Byte, completion: hj1<Any?>?, handler: Any?) : super(3, completion) {
        this.caseIndex = caseIndex
        this.handler = handler
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = s19.a
        when (caseIndex.toInt()) {
            0 -> {
                // Case 0 carries the handler forward and stores the context and the response.
                val next = PipelineBlockContinuation(0.toByte(), p3 as hj1<Any?>?, handler as ya3<*, *, *>?)
                next.call = p1 as c66?
                next.request = p2 as qp3?
                return next.invokeSuspend(unit)
            }
            1 -> {
                val next = PipelineBlockContinuation(3, p3 as hj1<Any?>?, 1.toByte())
                next.call = p1 as c66?
                next.request = p2 as qp3?
                return next.invokeSuspend(unit)
            }
            2 -> {
                val next = PipelineBlockContinuation(3, p3 as hj1<Any?>?, 2.toByte())
                // Case 2 keeps the sender in request and the original builder in handler.
                next.request = p1 as ge7?
                next.handler = p2 as gp3?
                return next.invokeSuspend(unit)
            }
            3 -> {
                val next = PipelineBlockContinuation(3.toByte(), p3 as hj1<Any?>?, handler as nn3?)
                next.call = p1 as c66?
                next.request = p2
                // The subject is left uncast here; invokeSuspend checks its type.
                return next.invokeSuspend(unit)
            }
            4 -> {
                val next = PipelineBlockContinuation(4.toByte(), p3 as hj1<Any?>?, handler as b31?)
                next.call = p1 as ge7?
                next.request = p2 as gp3?
                return next.invokeSuspend(unit)
            }
            else -> {
                // Case 5 ignores p2 and reads the subject from the context later.
                val next = PipelineBlockContinuation(5.toByte(), p3 as hj1<Any?>?, handler as db3?)
                next.call = p1 as c66?
                return next.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = s19.a
        val suspended = al1.COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            0 -> {
                // The handler may replace the response; a null result leaves the subject unchanged.
                val context = call as c66?
                val response = request as qp3?
                var outcome: Any? = result
                when (state.toInt()) {
                    0 -> {
                        zg.g0(outcome)
                        val transform = handler as ya3<Any?, Any?, Any?>
                        call = context
                        // request is cleared because the response is not needed after it is handed
                        // to the handler.
                        request = null
                        state = 1
                        outcome = transform.invoke(response, this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> zg.g0(outcome)
                    2 -> {
                        zg.g0(outcome)
                        return unit
                    }
                    else -> {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A non-null result must be a qp3.
                val replacement = outcome as qp3? ?: return unit
                call = null
                request = null
                state = 2
                // The replacement goes to the context's d. State 2 makes a later resumption just
                // return Unit.
                if (context!!.d(this, replacement) === suspended) return suspended
                return unit
            }
            1 -> {
                // Saves the response body unless the call is marked to skip it, then cancels the original body channel.
                val context = call as c66?
                val response = request as qp3?
                val clientCall: pn3?
                val attributes: pd1
                when (state.toInt()) {
                    0 -> {
                        zg.g0(result)
                        // K() yields the client call whose attributes decide whether saving is
                        // skipped.
                        clientCall = response!!.K()
                        attributes = clientCall.attributes
                        // When the attributes hold the key x72.a, the block returns Unit without
                        // passing anything to the context.
                        if (attributes.c().containsKey(x72.a)) {
                            val logger = x72.c.value as mo4
                            if (hzb.z(logger)) {
                                logger.j("Skipping body saving for ${clientCall.c().url}")
                            }
                            return unit
                        }
                    }
                    1 -> {
                        clientCall = null
                        // On resumption clientCall is not restored. Only the attributes kept in
                        // handler are needed, and state 1 skips the logging and the Z call below.
                        attributes = handler as pd1
                    }
                    2 -> {
                        zg.g0(result)
                        return unit
                    }
                    else -> {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A failure while producing the saved response cancels the original body channel
                // with that failure as cause and then rethrows it. A CancellationException from
                // the cancel is rethrown rather than logged.
                val savedResponse = try {
                    var outcome: Any? = result
                    if (state.toInt() == 0) {
                        val logger = x72.c.value as mo4
                        if (hzb.z(logger)) {
                            logger.j("Saving body for ${clientCall!!.c().url}")
                        }
                        call = context
                        request = response
                        handler = attributes
                        state = 1
                        outcome = m27.Z(clientCall!!, this)
                        if (outcome === suspended) return suspended
                    } else {
                        zg.g0(outcome)
                    }
                    (outcome as pn3).d()
                } catch (cause: Throwable) {
                    val channel = response!!.a()
                    // Cancelling is skipped when the channel's i() reports true.
                    if (!channel.i()) {
                        try {
                            channel.b(cause)
                        } catch (cancellation: CancellationException) {
                            throw cancellation
                        } catch (e: Exception) {
                            (x72.c.value as mo4).g("Failed to cancel response body", e)
                        }
                    }
                    throw cause
                }
                // On success the original channel is cancelled with a null cause, since the saved
                // response is what gets passed on.
                val channel = response!!.a()
                if (!channel.i()) {
                    try {
                        channel.b(null)
                    } catch (cancellation: CancellationException) {
                        throw cancellation
                    } catch (e: Exception) {
                        (x72.c.value as mo4).g("Failed to cancel response body", e)
                    }
                }
                // The attributes are marked with x72.b before the saved response is forwarded.
                attributes.e(x72.b, unit)
                call = null
                request = null
                handler = null
                state = 2
                if (context!!.d(this, savedResponse) === suspended) return suspended
                return unit
            }
            2 -> {
                // Sends the request again while the response is a redirect with a Location header.
                val sender = request as ge7?
                val original = handler as gp3?
                var outcome: Any? = result
                var previousBuilder: gp3?
                if (state.toInt() == 2) {
                    // State 2 resumes inside the redirect loop, where call holds the builder of
                    // the last request sent.
                    previousBuilder = call as gp3?
                    zg.g0(outcome)
                } else {
                    when (state.toInt()) {
                        0 -> {
                            zg.g0(outcome)
                            request = sender
                            handler = original
                            state = 1
                            // The first run sends the original builder through sender.c.
                            outcome = sender!!.c.a(original!!, this)
                            if (outcome === suspended) return suspended
                        }
                        1 -> zg.g0(outcome)
                        else -> {
                            ss9.e("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // The first redirect copies the original request.
                    previousBuilder = original
                }
                var clientCall = outcome as pn3
                while (true) {
                    // The loop ends and returns the current call when the status is not in l63.a
                    // or there is no Location header.
                    val status = clientCall.d().e().c
                    if (!l63.a.contains(status)) break
                    val location = clientCall.d().b().get("Location") ?: break
                    val url = clientCall.c().url
                    // A status in l63.b keeps the method and body even for methods other than
                    // qo3.b or qo3.g.
                    val keepMethod = l63.b.contains(clientCall.d().e().c)
                    val builder = gp3()
                    val headers = builder.c.c as MutableMap<String, Any?>
                    // The new builder copies the previous request, and q09.c then applies the
                    // Location value to its URL builder.
                    builder.c(previousBuilder as gp3)
                    val urlBuilder = builder.a
                    urlBuilder.j.b()
                    q09.c(urlBuilder, location)
                    val getMethod = qo3.b
                    // For example, a redirected call whose method is neither qo3.b nor qo3.g, with
                    // a status outside l63.b, is resent as qo3.b with body ui2.a and no
                    // Content-Type header.
                    if (builder.b != getMethod && builder.b != qo3.g && !keepMethod) {
                        builder.b(getMethod)
                        builder.d = ui2.a
                        builder.a(null)
                        headers.remove("Content-Type")
                    }
                    val target = urlBuilder.b()
                    // Credentials are not forwarded to another protocol, host or port.
                    if (target.i != url.i || target.c != url.c || target.a() != url.a()) {
                        headers.remove("Authorization")
                    }
                    // The new builder becomes the base for a further redirect and is saved in call
                    // so that a resumption can continue the loop.
                    previousBuilder = builder
                    request = sender
                    handler = null
                    call = previousBuilder
                    state = 2
                    val next = sender!!.c.a(builder, this)
                    if (next === suspended) return suspended
                    clientCall = next as pn3
                }
                return clientCall
            }
            3 -> {
                val context = call as c66?
                val value = request
                var outcome: Any? = result
                when (state.toInt()) {
                    0 -> {
                        zg.g0(outcome)
                        // The subject must be a pn3; any other value throws with its class name in
                        // the message.
                        if (value !is pn3) {
                            throw IllegalStateException(
                                "Error: HttpClientCall expected, but found $value(${tu6.a(value!!.javaClass)})."
                            )
                        }
                        val pipeline = (handler as nn3).k
                        val response = value.d()
                        call = context
                        request = value
                        state = 1
                        // The response is run through the handler's pipeline k with Unit as the
                        // subject, and the result must be a qp3.
                        outcome = pipeline.a(unit, response, this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> zg.g0(outcome)
                    2 -> {
                        zg.g0(outcome)
                        return unit
                    }
                    else -> {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val checkedResponse = outcome as qp3
                val clientCall = value as pn3
                // The checked response is stored in the call's e field, and the call itself is
                // passed to the context.
                clientCall.e = checkedResponse
                call = null
                request = null
                state = 2
                if (context!!.d(this, value) === suspended) return suspended
                return unit
            }
            4 -> {
                val sender = call as ge7?
                val builder = request as gp3?
                var outcome: Any? = result
                when (state.toInt()) {
                    0 -> {
                        zg.g0(outcome)
                        call = sender
                        request = builder
                        state = 1
                        // The builder is sent through sender.c, and the result must be a pn3.
                        outcome = sender!!.c.a(builder!!, this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> zg.g0(outcome)
                    2 -> {
                        zg.g0(outcome)
                        // State 2 returns the result of ep3.a as this block's result.
                        return outcome
                    }
                    else -> {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val clientCall = outcome as pn3
                // Calls whose method is not in ep3.a are returned unchanged.
                if (!ep3.a.contains(clientCall.c().method)) return clientCall
                val client = (handler as b31).a
                call = null
                request = null
                state = 2
                // Whatever ep3.a returns, a suspension marker included, becomes this block's
                // result, so no check is needed here.
                return ep3.a(sender!!, builder!!, clientCall, client, this)
            }
            else -> {
                // Transforms a channel body into the expected type.
                val context = call as c66?
                val expected: fz8
                var outcome: Any? = result
                when (state.toInt()) {
                    0 -> {
                        zg.g0(outcome)
                        val container = context!!.b() as sp3
                        expected = container.a
                        val body = container.b
                        // Only bodies of type tq0 are transformed; any other body leaves the
                        // subject unchanged.
                        if (body !is tq0) return unit
                        val transform = handler as db3
                        val scope = qv8()
                        val response = (context.c as pn3).d()
                        call = context
                        // expected is kept in request so that the type check below still works
                        // after a resumption.
                        request = expected
                        state = 1
                        outcome = transform.j(scope, response, body, expected, this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        expected = request as fz8
                        zg.g0(outcome)
                    }
                    2 -> {
                        zg.g0(outcome)
                        return unit
                    }
                    else -> {
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null result leaves the subject unchanged.
                if (outcome == null) return unit
                // A vl5 result skips the type check. Any other result must pass expected.a.e, or
                // the error names both the result and the expected type.
                if (outcome !is vl5 && !expected.a.e(outcome)) {
                    throw IllegalStateException(
                        "transformResponseBody returned $outcome but expected value of type $expected"
                    )
                }
                // The result is wrapped with the expected type and forwarded through the context's
                // d.
                val transformed = sp3(expected, outcome)
                call = null
                request = null
                state = 2
                if (context!!.d(this, transformed) === suspended) return suspended
                return unit
            }
        }
    }
}
