package unnamed

import kotlin.coroutines.Continuation

/** CoroutineTask kind 12: StepRunner's run (Kotlin sees the Java-shaped one as suspend) with the caller's continuation. */
fun StepRunner.run(completion: Continuation<*>): Any? = suspendCall(completion) { run() }
