/*
 * Runs one of three suspendable jobs, chosen by `kind` in the constructor used. Kind 0 reads a
 * channel element by element and passes each value, with the handler and two states, to a
 * `HandleItemLambda` given to `uo1.C`. Kind 1 awaits `rq7.c` with a message and action label, then
 * either writes a restored list into `ItemsState` or calls the dismiss callback with the item.
 * Kind 2 takes the controller's mutex and starts the controller's job at most once. The `cursor`,
 * `receiver`, `source` and `target` fields carry each kind's locals across suspensions, and
 * `resumed` tells `invokeSuspend` whether it is re-entering.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation as hj1

class CollectFlowLambda : t78, ya3 {
    /**
     * False on first entry; each branch sets it before its suspension point, so a later
     * `invokeSuspend` call restores locals from fields instead of starting over.
     */
    @JvmField var resumed: Boolean = false
    /**
     * Fixed at 0, 1 or 2 by the constructor; both `create` and `invokeSuspend` switch on it, and
     * any value other than 0 or 1 takes the kind 2 path.
     */
    @JvmField val kind: Byte
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField var cursor: Any? = null
    /**
     * For kinds 0 and 2 this is the value handed to `create`, which their bodies then use as a
     * scope; kind 1 stores its message here.
     */
    @JvmField var receiver: Any? = null
    @JvmField var source: Any? = null
    @JvmField var target: Any? = null

    /**
     * Kind 0 keeps the channel in `source` and the handler in `target`; `receiver` is filled in
     * later by `create`.
     */
    constructor(channel: rv0, handler: ItemHandler, firstState: MutableState<Any?>, secondState: MutableState<Any?>, completion: hj1?) : super(2, completion) {
        kind = 0
        source = channel
        target = handler
        primary = firstState
        secondary = secondState
    }

    /**
     * Kind 2 leaves the four working fields empty; `invokeSuspend` fills them before taking the
     * lock.
     */
    constructor(controller: JobController, request: StartRequest, completion: hj1?) : super(2, completion) {
        kind = 2
        primary = controller
        secondary = request
    }

    constructor(
        host: rq7,
        message: String?,
        actionLabel: String?,
        item: PendingItem,
        itemsState: ItemsState,
        onDismiss: MutableState<Any?>,
        completion: hj1?,
    ) : super(2, completion) {
        kind = 1
        cursor = host
        receiver = message
        source = actionLabel
        target = item
        secondary = itemsState
        primary = onDismiss
    }

    /**
     * Builds a fresh instance from the stored arguments. Kinds 0 and 2 also store `value` as the
     * copy's `receiver`, while kind 1 ignores it.
     */
    override fun create(value: Any?, completion: hj1): hj1 {
        val secondary = this.secondary
        val primary = this.primary
        when (kind.toInt()) {
            0 -> {
                val copy = CollectFlowLambda(source as rv0, target as ItemHandler, primary as MutableState<Any?>, secondary as MutableState<Any?>, completion)
                copy.receiver = value
                return copy
            }
            1 -> return CollectFlowLambda(
                cursor as rq7,
                receiver as String?,
                source as String?,
                target as PendingItem,
                secondary as ItemsState,
                primary as MutableState<Any?>,
                completion,
            )
            else -> {
                val copy = CollectFlowLambda(primary as JobController, secondary as StartRequest, completion)
                copy.receiver = value
                return copy
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The new instance runs with Unit as its first result, so it takes the not-resumed path.
        return (create(p1, p2 as hj1) as CollectFlowLambda).invokeSuspend(s19.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val secondary = this.secondary
        val primary = this.primary
        val suspended = al1.COROUTINE_SUSPENDED
        val unit = s19.a
        when (kind.toInt()) {
            0 -> {
                val channel = source as rv0
                val iterator: fo0
                val scope: zk1
                var hasNext: Any?
                if (resumed) {
                    iterator = cursor as fo0
                    scope = receiver as zk1
                    zg.g0(result)
                    hasNext = result
                } else {
                    zg.g0(result)
                    scope = receiver as zk1
                    iterator = channel.iterator()
                    receiver = scope
                    cursor = iterator
                    resumed = true
                    // Iterator and scope are saved to fields first because `b` may suspend, and
                    // the resumed branch reads them back.
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // Each pass handles one element; the loop ends when `b` yields false, and the kind
                // then returns Unit.
                while (hasNext as Boolean) {
                    val next = iterator.c()
                    val latest = gw0.a(channel.k())
                    // A non-null value from `gw0.a(channel.k())` replaces the element just read.
                    // For example, if `next` is A and that value is C, the handler gets C; if it
                    // is null, the handler gets A.
                    val item = latest ?: next
                    uo1.C(scope, null, null, HandleItemLambda(item, target as ItemHandler, primary as MutableState<Any?>, secondary as MutableState<Any?>, null, 1.toByte()), 3)
                    receiver = scope
                    cursor = iterator
                    resumed = true
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                val item = target as PendingItem
                val outcome: Any?
                if (resumed) {
                    zg.g0(result)
                    outcome = result
                } else {
                    zg.g0(result)
                    val host = cursor as rq7
                    val message = receiver as String?
                    val actionLabel = source as String?
                    resumed = true
                    // The host and strings are needed only before this call, so resuming restores
                    // nothing but the outcome.
                    outcome = rq7.c(host, message, actionLabel, this, 4)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Only `ActionPerformed` puts the entry back into the list; every other outcome
                // calls the dismiss callback with the item.
                if (outcome as xq7 == xq7.ActionPerformed) {
                    val state = secondary as ItemsState
                    x51.a
                    val items = state.items()
                    // The restored list comes from `k25.e0` given the pending entry and the
                    // current items, and it replaces the state's content.
                    val restored = k25.e0(item.entry, items)
                    state.content.setValue(restored)
                } else {
                    val onDismiss: State<Any?> = primary as MutableState<Any?>
                    x51.a
                    (onDismiss.getValue() as ka3).invoke(item)
                }
                return unit
            }
            else -> {
                val lock: qf5
                val scope: CallScope
                val request: StartRequest
                val controller: JobController
                // On resume, controller and request come from `source` and `target`, which were
                // set before suspending, not from the constructor fields.
                if (resumed) {
                    request = target as StartRequest
                    controller = source as JobController
                    lock = cursor as sf5
                    scope = receiver as CallScope
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    scope = receiver as CallScope
                    controller = primary as JobController
                    request = secondary as StartRequest
                    val mutex = controller.mutex
                    receiver = scope
                    cursor = mutex
                    source = controller
                    target = request
                    resumed = true
                    // If the mutex must wait, the coroutine suspends here; on resume the lock is
                    // taken from `cursor`.
                    if (mutex.a(this) === suspended) {
                        return suspended
                    }
                    lock = mutex
                }
                try {
                    // Start the job only once
                    if (!controller.started) {
                        val locator = controller.locator
                        val start = StartJobLambda(scope, controller, request, null, 6.toByte())
                        // The job is launched in the scope held by the locator's provider, not in
                        // `receiver`; `receiver` is only passed into `StartJobLambda`.
                        controller.job = uo1.j((locator.provider as ScopeProvider).holder.scope, null, WrappedLambda(6.toByte(), null, start), 3)
                        controller.started = true
                    }
                } finally {
                    lock.b(null)
                }
                return unit
            }
        }
    }
}
