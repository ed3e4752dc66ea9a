/*
 * Maps, filters or unwraps each value of an upstream flow according to a byte selector fixed at
 * construction, then forwards the result to a downstream collector. emit is the only entry point:
 * each call casts the value to the type its kind expects and then emits zero or one value
 * downstream. Kinds 8, 10, 13, 16, 23 and 25 can drop a value, and kind 9 can throw instead of
 * emitting. The two properties are the only state, so one instance can be reused for any number of
 * values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
// s7lib8: the kinds' types (unnamed/transforming holds the ones in no other file)
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.work.WorkInfo as ItemInfo
import androidx.work.WorkInfo.State as ItemState
import com.prinonor.data.db.entity.collection.CollectionEntity as CollectionInfo
import com.prinonor.data.preference.model.SourceConfigPref as MangaSource
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableList as toItemList
import unnamed.transforming.AppContext
import unnamed.transforming.ClosedResult
import unnamed.transforming.DisplayTitle
import unnamed.transforming.FailureResult
import unnamed.transforming.FlagState
import unnamed.transforming.FloatSample
import unnamed.transforming.InactiveResult
import unnamed.transforming.ItemSource
import unnamed.transforming.LoadAction
import unnamed.transforming.LoadActionItem
import unnamed.transforming.ParsedRequest
import unnamed.transforming.PendingResult
import unnamed.transforming.ResultBody
import unnamed.transforming.ResultState
import unnamed.transforming.SuccessResult
import unnamed.transforming.TitledEntry
import unnamed.transforming.UpdateResult
import unnamed.transforming.exception
import unnamed.transforming.packedValue
import unnamed.transforming.primary

/**
 * Converts every received value according to [kind] and passes the result on to [downstream].
 */
class TransformingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Byte
) : FlowCollector<Any?> {

    /**
     * Fixes the kind at 24, so the set-filtering branch in emit is used.
     */
    constructor(downstream: FlowCollector<Any?>, cache: AdultProfileCache) : this(downstream, 24)

    // s7lib8: callers that pick the kind as an Int (StateCollector2)
    constructor(downstream: FlowCollector<Any?>, kind: Int) : this(downstream, kind.toByte())

    /**
     * A value whose type does not match the cast for the current kind throws instead of being
     * skipped, and the exception propagates to the upstream flow.
     */
    override suspend fun emit(value: Any?) {
        // Kinds outside 0 to 26, including negative bytes, fall to the last branch. The Int
        // constructor truncates, so passing 280 gives kind 24.
        when (kind.toInt()) {
            0 -> downstream.emit((value as ValueHolder?)?.value)
            1 -> {
                val result = value as FloatSample
                downstream.emit(result.level)
            }
            2 -> {
                val result = value as LifecycleState
                // True only for STARTED or RESUMED, because lifecycle states are ordered.
                downstream.emit(result >= LifecycleState.STARTED)
            }
            3 -> downstream.emit((value as FlagState?)?.primaryFlag)
            4 -> downstream.emit((value as FlagState?)?.payload)
            5 -> downstream.emit((value as FlagState?)?.secondaryFlag)
            6 -> {
                val result = value as Number
                // Fractions are truncated first, so 0.5 becomes 0 and gives false.
                downstream.emit(result.toInt() > 0)
            }
            7 -> downstream.emit((value as SkuState?) == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
            8 -> {
                val result = value as Boolean
                // Only false passes through, and true values are dropped. Kind 16 behaves the same
                // way.
                if (!result) downstream.emit(result)
            }
            9 -> {
                // A failure rethrows its stored exception into the collecting coroutine rather
                // than emitting it.
                when (val result = value as ResultState) {
                    is FailureResult -> throw result.exception
                    is SuccessResult -> downstream.emit(result.value)
                    else -> {
                        // These states are not expected here, so reaching them raises an
                        // IllegalStateException. Any other subtype raises
                        // NoWhenBranchMatchedException.
                        if (result is PendingResult || result is InactiveResult || result is ClosedResult) {
                            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }
            // A null body or null item list emits nothing.
            10 -> (value as ResultBody?)?.items?.let { downstream.emit(it) }
            11 -> {
                val result = value as List<ParsedRequest>
                downstream.emit(result.map { RequestMapper.fromParsedRequest(it) }.toImmutableList())
            }
            12 -> {
                val result = value as List<CollectionInfo>
                downstream.emit(result.map { RequestMapper.fromCollectionInfo(it) }.toImmutableList())
            }
            13 -> {
                // Null values are dropped, and everything else passes through unchanged.
                if (value != null) downstream.emit(value)
            }
            14 -> {
                val localizedTitle = value as TitledEntry?
                val title = if (AppContext.instance.locales().primary().locale.language == "ru") {
                    localizedTitle?.collection?.russianTitle
                } else {
                    localizedTitle?.collection?.title
                } ?: localizedTitle?.entry?.name
                val entryTitle = localizedTitle?.entry?.name
                // When there is no entry, the title counts as original.
                val isOriginalName = localizedTitle?.entry?.original ?: true
                downstream.emit(DisplayTitle(title, entryTitle, isOriginalName))
            }
            // A null input is replaced by -1f, so downstream always receives a number.
            15 -> downstream.emit((value as Float?) ?: -1f)
            16 -> {
                val result = value as Boolean
                if (!result) downstream.emit(result)
            }
            // Unlike kind 10, a missing body or list emits an empty list instead of nothing.
            17 -> downstream.emit(((value as ResultBody?)?.items ?: emptyList<Any>()).toItemList())
            18 -> downstream.emit((value as Boolean?) ?: false)
            19 -> {
                val result = value as List<MangaSource>
                downstream.emit(result.filter { it.enabled })
            }
            // Emits only whether a holder was present, not its contents.
            20 -> downstream.emit((value as ValueHolder?) != null)
            21 -> {
                val result = value as List<LoadAction>
                // Only selected actions are kept, in their original order, before their requests
                // are converted.
                downstream.emit(result.filter { it.state.selected }.map { RequestMapper.fromParsedRequest(it.request) }.toImmutableList())
            }
            22 -> {
                val actions = value as List<LoadAction>
                downstream.emit(actions.map {
                    val state = it.state
                    val request = it.request
                    // Merges the action state's id and selection with the request's fields into
                    // one flat item.
                    LoadActionItem(
                        state.id,
                        request.id,
                        request.name,
                        request.details,
                        request.extra,
                        request.active,
                        request.visible,
                        request.pinned,
                        request.tag,
                        state.selected
                    )
                }.toImmutableList())
            }
            // Inactive results are dropped, and active ones pass through unchanged.
            23 -> if ((value as UpdateResult).status().active) downstream.emit(value)
            // The set is passed as is. Which strings survive is decided by the cache's filter.
            24 -> downstream.emit(AdultProfileCache.filterByContentType(value as Set<String>))
            25 -> {
                val result = value as PackedSize
                // Only the lower 32 bits of the packed value are checked.
                if ((result.packedValue and 0xFFFFFFFFL).toInt() > 0) downstream.emit(value)
            }
            // Emits true if at least one item is running. An empty list gives false.
            26 -> downstream.emit((value as List<ItemInfo>).any { it.state == ItemState.RUNNING })
            else -> {
                // Each source is converted with its own toItem, preserving order.
                val result = value as List<ItemSource>
                downstream.emit(result.map(ItemSource::toItem))
            }
        }
    }
}
