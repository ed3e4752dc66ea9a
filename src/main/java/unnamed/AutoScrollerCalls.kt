package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// s7lib11: DualModeSuspendAction (AutoScroller's launched loop / stop as a compiled suspend lambda) calls the
// scroller's suspend members with its own frame as the continuation; these hand that call on to them.

@Suppress("UNCHECKED_CAST")
fun AutoScroller.runScrollLoop(completion: Continuation<*>): Any? {
    val call: suspend AutoScroller.() -> Unit = AutoScroller::runScrollLoop
    return call.startCoroutineUninterceptedOrReturn(this, completion as Continuation<Unit>)
}

@Suppress("UNCHECKED_CAST")
fun AutoScroller.stopScrolling(completion: Continuation<*>): Any? {
    val call: suspend AutoScroller.() -> Unit = AutoScroller::stopScrolling
    return call.startCoroutineUninterceptedOrReturn(this, completion as Continuation<Unit>)
}
