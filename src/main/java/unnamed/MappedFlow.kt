package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged map() flows: each value of the upstream flow is emitted as the kind's mapping of it.
 * Kind 1: the favourites' collections as an immutable list (a stored source id as it is); kind 3: a stored Boolean, false while unset; kind 8: the value of the key (argument) in a preferences
 * snapshot; kind 10: the content types of a stored pending-off key set. The other kinds' mappings are not in the files.
 */
class MappedFlow(private val upstream: Flow<Any?>, private val argument: Any?, private val kind: Int) : Flow<Any?> {

    constructor(upstream: Flow<Any?>, kind: Byte) : this(upstream, null, kind.toInt())

    constructor(upstream: Flow<Any?>, argument: Any?, kind: Byte) : this(upstream, argument, kind.toInt())

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            @Suppress("UNCHECKED_CAST")
            collector.emit(
                when (kind) {
                    // Kind 1 is two callers' mapping: library: the favourites' collections, as the list ListCombiner
                    // takes; explore: UserSettings.currentSourceFlow's first mapping of the stored id (with kind 2; their
                    // bodies are not in the files): the stored id passes as it is.
                    1 -> if (value is List<*>) value.toImmutableList() else value
                    3 -> value as Boolean? ?: false
                    8 -> (value as Preferences)[argument as Preferences.Key<Any?>]
                    10 -> AdultProfileCache.filterByContentType(value as Set<String>?)
                    2 -> value
                    else -> throw NotImplementedError("MappedFlow kind $kind")
                }
            )
        }
    }
}
