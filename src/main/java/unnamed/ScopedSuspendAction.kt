/*
 * Collects a flow inside a suspend lambda. invoke makes a fresh copy bound to the given
 * continuation and runs it. The copy's first invokeSuspend collects owner's flow into a
 * ForwardingCollector that passes items to source, with kind choosing the collector variant. The
 * started flag tells that first entry apart from a later resume, which only rethrows any failure
 * carried by the resumed value.
 */
package unnamed

class ScopedSuspendAction(
    owner: FlowHolder,
    source: StateSink,
    completion: ContinuationHandle?,
    kind: Byte
) : SuspendLambda2(2, completion), TwoArgFunction {
    /**
     * False until collection begins; invokeSuspend uses it to tell a first call from a resume.
     */
    @JvmField
    var started: Boolean = false

    @JvmField
    val owner: FlowHolder

    @JvmField
    val source: StateSink

    @JvmField
    val kind: Byte

    init {
        this.kind = kind
        this.owner = owner
        this.source = source
    }

    /**
     * Copies keep kind, so each copy collects with the same collector variant.
     */
    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle =
        when (kind) {
            0.toByte() -> ScopedSuspendAction(owner, source, completion, 0.toByte())
            1.toByte() -> ScopedSuspendAction(owner, source, completion, 1.toByte())
            else -> ScopedSuspendAction(owner, source, completion, 2.toByte())
        }

    override fun invoke(value: Any?, value2: Any?): Any? {
        val scope = value as ScopeHandle?
        val completion = value2 as ContinuationHandle?
        return (create(scope, completion) as ScopedSuspendAction).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? =
        SuspendState.COROUTINE_SUSPENDED.let { suspended ->
            if (started) {
                if (started) {
                    ResultChecks.throwOnFailure(value)
                    UnitValue.INSTANCE
                } else {
                    ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            } else {
                ResultChecks.throwOnFailure(value)
                val flow = owner.flow
                val collector = when (kind) {
                    0.toByte() -> ForwardingCollector(source, 0.toByte())
                    1.toByte() -> ForwardingCollector(source, 1.toByte())
                    else -> ForwardingCollector(source, 2.toByte())
                }
                // Set before collecting, so a resume after suspension takes the finishing branch
                // instead of collecting again.
                started = true
                if (flow.collect(collector, this) === suspended) suspended else UnitValue.INSTANCE
            }
        }
}
