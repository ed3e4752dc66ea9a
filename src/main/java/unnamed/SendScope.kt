package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * kotlinx.coroutines' ProducerScope (the scope of channelFlow/produce blocks) under the names the
 * merged flow operators of this package use; SendScopeImpl is the library's internal producer
 * coroutine, reached here through the same public scope type (its `channel`).
 */
typealias SendScope = ProducerScope<Any?>

typealias SendScopeImpl = ProducerScope<Any?>
