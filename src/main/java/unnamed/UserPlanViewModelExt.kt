package unnamed

import kotlin.coroutines.Continuation

/** The view model's first load (CoroutineTask kind 24, its init block): refreshPlans with the caller's continuation. */
fun UserPlanViewModel.load(completion: Continuation<*>): Any? = suspendCall(completion) { refreshPlans() }
