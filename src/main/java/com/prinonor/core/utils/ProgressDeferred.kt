/*
 * Passes every Deferred call to deferred and adds a progress StateFlow beside it.
 */
package com.prinonor.core.utils

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

class ProgressDeferred(
    val deferred: Deferred<Any?>,
    val progress: StateFlow<Any?>,
) : Deferred<Any?> by deferred
