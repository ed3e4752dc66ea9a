package unnamed

import kotlin.coroutines.Continuation

/** CoroutineTask kind 18: updateAlpha with the caller's continuation. */
fun VisibilityAnimator.animate(completion: Continuation<*>): Any? = suspendCall(completion) { updateAlpha() }
