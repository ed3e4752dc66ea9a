/*
 * Drives three kinds of work through one class, and each constructor gives the shared fields its
 * own meaning. An interceptor chain runs a request through a list of interceptors, copying itself
 * for each step. A query view uses refill to turn incoming documents into a DocumentChanges, and
 * applyChanges to commit it and build a snapshot. A proxy cursor holds the proxies chosen for an
 * address. Every method casts the fields to the types its own constructor stored, so it must only
 * be called on an instance built by that constructor.
 */
package unnamed

import java.net.Proxy
import java.util.Collections

/**
 * The fields are typed Any? and reused by each constructor; a method called on an instance built
 * by another constructor fails with ClassCastException. For a view, index holds the sync state,
 * interceptors the synced keys, meta the limbo keys and extra the mutated keys.
 */
class InterceptorChain {

    /**
     * Never reassigned: the initial request, the view query or the connection address.
     */
    @JvmField
    val subject: Any?

    @JvmField
    var index: Int

    /**
     * The current request of a chain, or the current DocumentSet of a view.
     */
    @JvmField
    var state: Any?

    @JvmField
    var interceptors: Iterable<*>?

    @JvmField
    var meta: Any?

    @JvmField
    var extra: Any?

    @JvmField
    var refilling: Boolean

    /**
     * Interceptor-chain form: index is the position of the interceptor the next proceed call will
     * run.
     */
    constructor(
        initialRequest: Request,
        interceptors: List<*>,
        index: Int,
        request: Request,
        size: RequestSize,
        eventListener: RequestEventListener,
        refilling: Boolean,
    ) {
        // Kept unchanged so validateRequest can compare each interceptor's result against it.
        subject = initialRequest
        this.interceptors = interceptors
        this.index = index
        state = request
        meta = size
        extra = eventListener
        this.refilling = refilling
    }

    /**
     * Index starts at 1, which differs from the 2 or 3 that applyChanges stores, so the first
     * applyChanges call always reports a sync-state change.
     */
    constructor(subject: ViewQuery, syncedKeys: PersistentSortedSet) {
        this.subject = subject
        index = 1
        state = DocumentSet.emptySet(subject.comparator())
        interceptors = syncedKeys
        // Limbo keys and mutated keys can share one empty set, because updates assign a new set
        // from insert or remove.
        meta = DocumentKey.EMPTY_KEYS
        extra = meta
        refilling = false
    }

    /**
     * The listener gets proxySelectStart before selection and proxySelectEnd with the final list
     * afterwards.
     */
    constructor(subject: ConnectionAddress, routes: RouteHistory, call: NetworkCall, refilling: Boolean) {
        this.subject = subject
        state = routes
        meta = call
        this.refilling = refilling
        interceptors = emptyList<Any>()
        extra = ArrayList<Any>()
        val url = subject.url
        call.eventListener.proxySelectStart(call, url)
        val uri = url.uri()
        // A URI without a host skips the selector and uses only NO_PROXY.
        val proxies = if (uri.host == null) {
            ImmutableLists.of(arrayOf(Proxy.NO_PROXY))
        } else {
            // An IllegalArgumentException from the selector is treated like an empty result.
            val proxiesOrNull = try {
                subject.proxySelector.select(uri)
            } catch (e: IllegalArgumentException) {
                null
            }
            // Falling back to NO_PROXY keeps the proxy list non-empty.
            if (proxiesOrNull == null || proxiesOrNull.isEmpty()) {
                ImmutableLists.of(arrayOf(Proxy.NO_PROXY))
            } else {
                ImmutableLists.copyOf(proxiesOrNull)
            }
        }
        interceptors = proxies
        index = 0
        (meta as NetworkCall).eventListener.proxySelectEnd(meta as NetworkCall, url, interceptors as List<*>)
    }

    /**
     * Only valid on proxy instances. For example, with 2 proxies, index 2 and an empty extra list,
     * it returns false.
     */
    fun hasMoreInterceptors(): Boolean {
        return index < (interceptors as List<*>).size || (extra as ArrayList<*>).isNotEmpty()
    }

    /**
     * The copy starts one step further, so an interceptor that proceeds on it runs the next
     * interceptor; this instance's index never moves. The index must be below the list size.
     */
    suspend fun proceed(): RequestResult {
        val i = index
        val interceptor = (interceptors as List<*>)[i] as RequestInterceptor
        val interceptedChain = copyWith(this, index = i + 1)
        val result = interceptor.intercept(interceptedChain)
        // Runs after each interceptor, so an interceptor that breaks the rules fails the call even
        // if a later step returned its result.
        validateRequest(result.request, interceptor)
        return result
    }

    /**
     * Commits a DocumentChanges from refill. It updates synced keys, limbo keys and sync state,
     * and returns a snapshot, or null when nothing changed.
     */
    fun applyChanges(docChanges: DocumentChanges, targetChange: TargetChange?, ignoreLimbo: Boolean): ValuePair {
        Assertions.hardAssert(!docChanges.needsRefill, "Cannot apply changes that need a refill")
        val oldDocuments = state as DocumentSet
        val newDocuments = docChanges.documents as DocumentSet
        state = newDocuments
        extra = docChanges.mutatedKeys as PersistentSortedSet
        // Copies the change values into a list so they can be sorted in the view's order.
        val viewChanges = ArrayList<Any?>((docChanges.changeSet as ChangeSet).changes.values)
        val query = subject as ViewQuery
        val viewComparator = query.comparator()
        Collections.sort(viewChanges, ChangeComparator(viewComparator, 1.toByte()))

        // With no target change, the synced keys and the refilling flag stay as they were.
        if (targetChange != null) {
            for (item in targetChange.addedDocuments) {
                interceptors = (interceptors as PersistentSortedSet).insert(item as DocumentKey)
            }
            for (item in targetChange.modifiedDocuments) {
                val key = item as DocumentKey
                // A modified document must already be among the synced keys.
                Assertions.hardAssert(
                    (interceptors as PersistentSortedSet).map.containsKey(key),
                    "Modified document %s not found in view.",
                    key
                )
            }
            for (item in targetChange.removedDocuments) {
                interceptors = (interceptors as PersistentSortedSet).remove(item as DocumentKey)
            }
            // Limbo keys are only recomputed below while this flag is true.
            refilling = targetChange.current
        }

        // With ignoreLimbo, the limbo keys in meta stay untouched and no limbo changes are
        // reported.
        val limboChanges = if (ignoreLimbo) {
            emptyList()
        } else {
            if (refilling) {
                // The old limbo set is kept so it can be diffed against the recomputed one.
                val previousLimbo = meta as PersistentSortedSet
                meta = DocumentKey.EMPTY_KEYS

                // Documents of the view that are not synced and have no local mutations are in limbo.
                for (item in (state as DocumentSet).sortedSet) {
                    val document = item as Document
                    val key = document.key
                    if (!(interceptors as PersistentSortedSet).map.containsKey(key)) {
                        val indexed = (state as DocumentSet).keyIndex.get(key) as Document?
                        if (indexed != null && !indexed.hasLocalMutations()) {
                            meta = (meta as PersistentSortedSet).insert(document.key)
                        }
                    }
                }
                // The capacity covers the worst case of every old key removed and every new key
                // added.
                val oldCount = previousLimbo.map.size()
                val newCount = (meta as PersistentSortedSet).map.size()
                val changes = ArrayList<LimboChange>(newCount + oldCount)

                // All removals come before additions. For example, old {a, b} and new {b, c} give
                // REMOVED a, then ADDED c.
                for (item in previousLimbo) {
                    val key = item as DocumentKey
                    if (!(meta as PersistentSortedSet).map.containsKey(key)) {
                        changes.add(LimboChange(LimboChangeType.REMOVED, key))
                    }
                }
                for (item in (meta as PersistentSortedSet)) {
                    val key = item as DocumentKey
                    if (!previousLimbo.map.containsKey(key)) {
                        changes.add(LimboChange(LimboChangeType.ADDED, key))
                    }
                }
                changes
            } else {
                emptyList()
            }
        }

        // The result is 3 only when limbo is empty, refilling is true and ignoreLimbo is false.
        // For example, one key in limbo gives 2.
        val newViewSyncState =
            if ((meta as PersistentSortedSet).map.size() != 0 || !refilling || ignoreLimbo) 2 else 3
        val syncStateChanged = newViewSyncState != index
        index = newViewSyncState

        // No snapshot when there are no document changes and the sync state is unchanged.
        val snapshot = if (viewChanges.size == 0 && !syncStateChanged) {
            null
        } else {
            // fromCache is true exactly when the new state is 2.
            val fromCache = newViewSyncState == 2
            val hasResumeToken = targetChange != null && !targetChange.resumeToken.isEmpty()
            ViewSnapshot(
                query,
                newDocuments,
                oldDocuments,
                viewChanges,
                fromCache,
                docChanges.mutatedKeys as PersistentSortedSet,
                syncStateChanged,
                false,
                hasResumeToken
            )
        }
        return ValuePair(snapshot, limboChanges, 13.toByte())
    }

    /**
     * Context, target and size resolver are compared by identity, so an equal but different object
     * still fails. error throws IllegalStateException naming the interceptor.
     */
    fun validateRequest(request: Request, interceptor: RequestInterceptor) {
        val initialRequest = subject as Request
        if (request.context !== initialRequest.context) {
            error("Interceptor '$interceptor' cannot modify the request's context.")
        }
        if (request.data === NullRequestData.INSTANCE) {
            error("Interceptor '$interceptor' cannot set the request's data to null.")
        }
        if (request.target !== initialRequest.target) {
            error("Interceptor '$interceptor' cannot modify the request's target.")
        }
        if (request.sizeResolver !== initialRequest.sizeResolver) {
            error("Interceptor '$interceptor' cannot modify the request's size resolver. Use `Interceptor.Chain.withSize` instead.")
        }
    }

    /**
     * Computes the view changes caused by [documents], continuing from [previousChanges] if given.
     */
    fun refill(documents: PersistentSortedMap, previousChanges: DocumentChanges?): DocumentChanges {
        val query = subject as ViewQuery
        val changeSet: ChangeSet
        var documentSet: DocumentSet
        val keys: Any?
        if (previousChanges != null) {
            changeSet = previousChanges.changeSet as ChangeSet
            documentSet = previousChanges.documents as DocumentSet
            keys = previousChanges.mutatedKeys
        } else {
            changeSet = ChangeSet(0.toByte())
            documentSet = state as DocumentSet
            keys = extra
        }
        var mutatedKeys = keys as PersistentSortedSet

        // Both are taken from the starting set and are not updated by the loop, so the edges are
        // fixed before any change.
        val oldDocs = documentSet.sortedSet
        val unfilteredDocuments = documentSet.keyIndex
        val oldLimit = limitOf(query)
        // The documents at the edges of a full limited view.
        val sdStartAndEnd = when {
            // Positive limit N: when the view holds exactly N documents, its last document becomes
            // the start edge. Negative limit -N: the first document becomes the end edge. For
            // example, limit 3 with 3 documents sets an edge, but with 2 documents it does not.
            oldLimit == null -> ValuePair(null, null, 12.toByte())
            query is PipelineViewQuery -> when {
                oldLimit > 0L && unfilteredDocuments.size().toLong() == oldLimit ->
                    ValuePair(oldDocs.map.maxKey() as Document?, null, 12.toByte())
                oldLimit < 0L && unfilteredDocuments.size().toLong() == -oldLimit ->
                    ValuePair(null, oldDocs.map.minKey() as Document?, 12.toByte())
                else -> ValuePair(null, null, 12.toByte())
            }
            else -> {
                (query as PlainViewQuery).query
                if (unfilteredDocuments.size().toLong() == -1L) {
                    ValuePair(oldDocs.map.maxKey() as Document?, null, 12.toByte())
                } else {
                    ValuePair(null, null, 12.toByte())
                }
            }
        }

        // A modified document that sorts past oldStart or before oldEnd may have left the window,
        // so documents outside the view could now belong in it.
        val oldStart = sdStartAndEnd.first as Document?
        val oldEnd = sdStartAndEnd.second as Document?

        var needsRefill = false
        for (item in documents) {
            val value = item as Map.Entry<*, *>
            val docKey = value.key as DocumentKey
            // An entry whose document no longer matches the query gets newDoc null and is handled
            // as a removal.
            val oldDoc = unfilteredDocuments.get(docKey) as Document?
            val newDoc = if (query.matches(value.value as Document)) value.value as Document else null

            // Pending writes are read from the view's own mutated keys in extra, not from the
            // running mutatedKeys.
            val oldHadPendingWrites = oldDoc?.let {
                (extra as PersistentSortedSet).map.containsKey(it.key)
            } == true

            val newHasPendingWrites = newDoc?.let {
                it.hasLocalMutations() ||
                    (extra as PersistentSortedSet).map.containsKey(it.key) && DocumentStates.matches(it.state, 2)
            } == true

            // Decides whether documentSet and mutatedKeys are updated for this entry.
            var changeApplied: Boolean
            if (oldDoc != null) {
                if (newDoc != null) {
                    if (oldDoc.data != newDoc.data) {
                        // New data is ignored when the old document had local mutations and the
                        // new one has none while its state matches 2.
                        if (oldDoc.hasLocalMutations() && DocumentStates.matches(newDoc.state, 2) && !newDoc.hasLocalMutations()) {
                            changeApplied = false
                        } else {
                            changeSet.add(DocumentChange(ChangeType.MODIFIED, newDoc))
                            val viewComparator = query.comparator()
                            if ((oldStart != null && viewComparator.compare(newDoc, oldStart) > 0) ||
                                (oldEnd != null && viewComparator.compare(newDoc, oldEnd) < 0)
                            ) {
                                needsRefill = true
                            }
                            changeApplied = true
                        }
                    } else if (oldHadPendingWrites != newHasPendingWrites) {
                        changeSet.add(DocumentChange(ChangeType.METADATA, newDoc))
                        changeApplied = true
                    } else {
                        changeApplied = false
                    }
                } else {
                    changeSet.add(DocumentChange(ChangeType.REMOVED, oldDoc))
                    // Removing a document from a full limited view may let an outside document in.
                    if (oldStart != null || oldEnd != null) {
                        needsRefill = true
                    }
                    changeApplied = true
                }
            } else if (newDoc != null) {
                // Additions never set needsRefill; the limit trimming below drops any overflow.
                changeSet.add(DocumentChange(ChangeType.ADDED, newDoc))
                changeApplied = true
            } else {
                changeApplied = false
            }

            if (changeApplied) {
                if (newDoc != null) {
                    val key = newDoc.key
                    // Removing before inserting keeps a document whose sort position changed from
                    // staying at its old place.
                    val withoutDoc = documentSet.remove(key)
                    documentSet = DocumentSet(withoutDoc.keyIndex.insert(key, newDoc), withoutDoc.sortedSet.insert(newDoc))
                    // The mutated key follows the new document's local-mutation flag.
                    mutatedKeys = if (newDoc.hasLocalMutations()) mutatedKeys.insert(key) else mutatedKeys.remove(key)
                } else {
                    documentSet = documentSet.remove(docKey)
                    mutatedKeys = mutatedKeys.remove(docKey)
                }
            }
        }

        // Drop documents that no longer fit into a limited view.
        val limit = limitOf(query)
        if (limit != null) {
            val isPipeline = query is PipelineViewQuery
            if (isPipeline) {
                // The pipeline evaluates the whole view in sorted order, and only the documents it
                // returns are kept.
                val filteredView = ArrayList<Document>()
                for (item in documentSet.sortedSet) {
                    filteredView.add(item as Document)
                }

                val limited = (query as PipelineViewQuery).pipeline.evaluate(filteredView)
                var newView = DocumentSet.emptySet(query.comparator())

                for (item in limited) {
                    val document = item as Document
                    val withoutDoc = newView.remove(document.key)
                    newView = DocumentSet(
                        withoutDoc.keyIndex.insert(document.key, document),
                        withoutDoc.sortedSet.insert(document)
                    )
                }

                // Each document the pipeline dropped becomes REMOVED and loses its mutated key.
                for (item in documentSet.sortedSet) {
                    val document = item as Document
                    if (!newView.keyIndex.containsKey(document.key)) {
                        mutatedKeys = mutatedKeys.remove(document.key)
                        changeSet.add(DocumentChange(ChangeType.REMOVED, document))
                    }
                }

                documentSet = newView
            } else {
                val abs = Math.abs(limit)
                var trimLast = false
                if (isPipeline) {
                    val currentLimit = limitOf(query)
                    if (currentLimit != null && currentLimit > 0L) {
                        trimLast = true
                    }
                } else {
                    (query as PlainViewQuery).query
                    trimLast = true
                }

                var toDelete = documentSet.keyIndex.size() - abs
                while (toDelete > 0) {
                    val sorted = documentSet.sortedSet
                    val toRemove = (if (trimLast) sorted.map.maxKey() else sorted.map.minKey()) as Document
                    documentSet = documentSet.remove(toRemove.key)
                    mutatedKeys = mutatedKeys.remove(toRemove.key)
                    changeSet.add(DocumentChange(ChangeType.REMOVED, toRemove))
                    toDelete--
                }
            }
        }

        // Only a first pass may need a refill; if a pass that continues from earlier changes still
        // needs one, the assertion fails.
        Assertions.hardAssert(
            !needsRefill || previousChanges == null,
            "View was refilled using docs that themselves needed refilling."
        )

        return DocumentChanges(documentSet, changeSet, mutatedKeys, needsRefill)
    }

    companion object {
        @JvmStatic
        fun toChangeCode(change: DocumentChange): Int {
            return when (change.type.ordinal) {
                0 -> 0
                1 -> 1
                2, 3 -> 2
                else -> {
                    ErrorReports.unexpected(change.type, "Unknown change type: ")
                    0
                }
            }
        }

        @JvmStatic
        fun limitOf(query: ViewQuery): Long? {
            if (query is PipelineViewQuery) {
                val stages = query.pipeline.stages()
                // The last limit stage of the pipeline decides.
                val limitStage = stages.asReversed().firstOrNull { it is LimitStage } as LimitStage?
                val limit = limitStage?.limit ?: return null
                return limit.toLong()
            }
            // Plain queries report no limit here.
            (query as PlainViewQuery).query
            return null
        }

        @JvmStatic
        fun copyWith(
            chain: InterceptorChain,
            index: Int = chain.index,
            request: Request = chain.state as Request,
        ): InterceptorChain {
            return InterceptorChain(
                chain.subject as Request,
                chain.interceptors as List<*>,
                index,
                request,
                chain.meta as RequestSize,
                chain.extra as RequestEventListener,
                chain.refilling
            )
        }
    }
}
