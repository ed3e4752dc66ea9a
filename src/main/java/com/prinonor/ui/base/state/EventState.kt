package com.prinonor.ui.base.state

data class EventState(val event: Event)
