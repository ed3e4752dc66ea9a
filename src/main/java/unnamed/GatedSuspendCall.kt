/*
 * Runs a suspending two-argument lambda that sends one gated payload to the navigation service's
 * gate client. A call to invoke casts its first argument to Int and uses create to build a fresh
 * instance that holds that count along with the same service, request and mode. It then starts
 * that instance with Unit. On the first pass invokeSuspend sets started, submits the payload and
 * returns either the client's result or the suspension marker. On a later resume it rethrows any
 * failure carried in the result and otherwise returns that result. Both mode branches run
 * identical code.
 */
package unnamed

// Both modes run the same gated submission; the mode only picks which lambda this instance stands for.
final class GatedSuspendCall : SuspendLambdaBase, TwoArgFunction {
    @JvmField
    var started: Boolean = false

    @JvmField
    var count: Int = 0

    @JvmField
    val mode: Byte

    @JvmField
    val service: NavigationState

    @JvmField
    val request: GateRequest

    constructor(service: NavigationState, request: GateRequest, completion: CoroutineContinuation?,
        mode: Byte) : super(2, completion) {
            this.mode = mode
            this.service = service
            this.request = request
        }

    /**
     * Returns a new instance, so the receiver's started flag is never changed here. The value must
     * be a Number, and a value of 5 gives a fresh call with count 5 and started false.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val mode = this.mode
        val request = this.request
        val service = this.service
        when (mode.toInt()) {
            0 -> {
                val call = GatedSuspendCall(service, request, completion, 0.toByte())
                call.count = (value as Number).toInt()
                return call
            }
            else -> {
                val call = GatedSuspendCall(service, request, completion, 1.toByte())
                call.count = (value as Number).toInt()
                return call
            }
        }
    }

    /**
     * The completion must be a CoroutineContinuation. Unit is passed as the first result, and
     * throwOnFailure lets it through.
     */
    override operator fun invoke(value: Any?, completion: Any?): Any? {
        val mode = this.mode
        val unit = UnitValue.INSTANCE
        val intValue = (value as Number).toInt()
        val continuation = completion as CoroutineContinuation
        when (mode.toInt()) {
            0 -> {
                return (create(intValue, continuation) as GatedSuspendCall).invokeSuspend(unit)
            }
            else -> {
                return (create(intValue, continuation) as GatedSuspendCall).invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var result = result
        val mode = this.mode
        val gated = GateKind.Gated
        val request = this.request
        val service = this.service
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val count = this.count
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.count = count
                    this.started = true
                    val client = service.gateClient
                    val label = request.source.details.label
                    val id = request.target.id
                    // Passing this as the continuation means that a suspended submit later calls
                    // invokeSuspend again, which then finds started already true.
                    result = client.submit(id, gated, GatePayload(count, null, label), this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val count = this.count
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.count = count
                    this.started = true
                    val client = service.gateClient
                    val label = request.source.details.label
                    val id = request.target.id
                    result = client.submit(id, gated, GatePayload(count, null, label), this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
