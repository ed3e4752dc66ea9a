/*
 * Exposes a read-only shared flow of untyped events next to the mutable flow that emits them.
 */
package com.prinonor.ui.base.state

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventStateHolder {
    val _eventState = MutableSharedFlow<Any>()
    val eventState = _eventState.asSharedFlow()
}
