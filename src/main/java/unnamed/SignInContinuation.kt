/*
 * Resolves a string by one of three routes chosen by kind and passes it to rq7.c with owner as
 * target. Kind 0 hands d48.a to t4c.L and kind 1 hands c48.a to hwa.J. Any other kind calls hr1.H
 * with the PluralStringResource from w86.a and the f48 id, passed directly and as the only element
 * of args. The state machine suspends at most twice: once while resolving the text and once in
 * rq7.c.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import org.jetbrains.compose.resources.PluralStringResource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SignInContinuation(
    @JvmField val owner: rq7,
    @JvmField val source: g48,
    completion: Continuation<Any?>?,
    @JvmField val kind: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds owner before the first suspension and is read back at label 1; cleared before rq7.c is
     * called.
     */
    @JvmField var savedOwner: rq7? = null
    @JvmField var resumeState: Byte = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SignInContinuation(owner, source, completion as Continuation<Any?>, kind)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation<*>) as SignInContinuation)
            .invokeSuspend(Result.success(Unit))

    // Resumption points: 0 = start, 1 = after resolving the text, 2 = after passing it on
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any?
        var target: rq7? = owner
        val label = resumeState.toInt()
        // Labels other than 0, 1 and 2 are an invalid resume, reported through ss9.e with null
        // returned.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    result.getOrThrow()
                    return Unit
                }
                ss9.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            target = savedOwner
            outcome = result.getOrThrow()
        } else {
            result.getOrThrow()
            // Each branch casts source to the type tied to its kind, so a mismatched source throws
            // ClassCastException.
            outcome = when (kind.toInt()) {
                0 -> {
                    val text = (source as d48).a
                    savedOwner = target
                    resumeState = 1
                    t4c.L(text, this)
                }
                1 -> {
                    val text = (source as c48).a
                    savedOwner = target
                    resumeState = 1
                    hwa.J(text, this)
                }
                else -> {
                    val resources = w86.a.value as PluralStringResource
                    val id = (source as f48).a
                    val args = arrayOf<Any?>(id)
                    savedOwner = target
                    resumeState = 1
                    hr1.H(resources, id, args, this)
                }
            }
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val text = outcome as String
        savedOwner = null
        resumeState = 2
        // Whether rq7.c finishes now or later, the coroutine ends with Unit; the label 2 resume
        // only rethrows a failure.
        if (rq7.c(target, text, null, this, 14) !== COROUTINE_SUSPENDED) {
            return Unit
        }
        return COROUTINE_SUSPENDED
    }
}
