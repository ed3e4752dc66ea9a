/*
 * Bundles two argument-resolving variants in one callable object, chosen by the variant number
 * each public constructor fixes. Variant 0 reads an entry from a JSON array, collects non-blank
 * candidates and passes them to JsonUtils.resolve with a context string and headers, returning an
 * Aux. Variant 1 forwards to resolveArguments together with the value given to invoke.
 */
package unnamed

import kotlinx.serialization.json.JsonArray

/**
 * The fields are shared by both variants, so their runtime types depend on variant; for variant 1,
 * payload holds the parts list and parts holds the ResolveContext.
 */
internal class ArgumentResolver private constructor(
    private val variant: Int,
    private val array: JsonArray?,
    private val index: Int,
    private val source: Any,
    private val payload: Any,
    private val parts: Any
) {
    constructor(source: ArgumentSource, index: Int, parts: ArrayList<*>, context: ResolveContext) :
        this(1, null, index, source, parts, context)

    constructor(array: JsonArray, index: Int, source: JsonUtils, payload: HeadersImpl, parts: List<String>) :
        this(0, array, index, source, payload, parts)

    suspend operator fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val element = jsonElementAt(array as JsonArray, index)
                // Throws when the element at index is not itself a JSON array.
                val entry = element as? JsonArray ?: throw jsonTypeError(element, "JsonArray")
                // The entry's first element leads the candidate list, followed by the extra parts.
                val candidates = arrayListOf(contentOf(jsonElementAt(entry, 0)))
                @Suppress("UNCHECKED_CAST")
                candidates.addAll(parts as List<String>)
                val filtered = ArrayList<String>()
                for (candidate in candidates) {
                    // Blank strings are dropped, including a blank first element of the entry.
                    if (!candidate.isBlank()) {
                        filtered.add(candidate)
                    }
                }
                // The entry's third element supplies the context string.
                val context = contentOf(jsonElementAt(entry, 2))
                val jsonSource = source as JsonUtils
                val result = jsonSource.resolve(filtered, context, payload as HeadersImpl)
                Aux(resultKey(jsonSource, result), result, jsonSource.identifier(), null)
            }
            else -> resolveArguments(
                source as ArgumentSource,
                index,
                payload as ArrayList<*>,
                parts as ResolveContext,
                value as ArgumentScope
            )
        }
    }
}
