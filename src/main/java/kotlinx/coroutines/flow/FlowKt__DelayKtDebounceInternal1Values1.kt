/*
 * Collects the given flow with a `SessionDatastoreImpl$1$1` collector built from this producer
 * scope and the value 13.
 */
package kotlinx.coroutines.flow

import com.google.firebase.sessions.`SessionDatastoreImpl$1$1`

import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<Any?>.collectValues(flow: Flow<Any?>) {
    flow.collect(`SessionDatastoreImpl$1$1`(this, 13))
}
