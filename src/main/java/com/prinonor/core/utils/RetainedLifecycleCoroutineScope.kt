package com.prinonor.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A coroutine scope tied to [lifecycle]: it is one of the lifecycle's listeners until the lifecycle ends it. */
class RetainedLifecycleCoroutineScope(
    val lifecycle: RetainedLifecycle,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {

    init {
        lifecycle.listeners.add(this)
    }
}
