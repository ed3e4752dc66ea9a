/*
 * Runs one of seven suspendable jobs, picked by kind (0 to 5, with any other value running as kind
 * 6). Each job is a step-by-step state machine: stateIndex marks the step to resume at, and
 * receiver and label carry values across calls that may return the suspended marker. The secondary
 * constructors set kind and fill the fields in a fixed order. create rebuilds a fresh instance
 * from those fields, and invoke calls create and then runs the first step. Kind 0 loads a progress
 * record, a chapter set and a manga, emits a list filtered by buildChapterList, then follows
 * manga_info; the other kinds run confirmation, session, sync or shared-request work.
 */
package unnamed

import java.util.UUID
import kotlin.coroutines.Continuation as hj1

/**
 * Suspend block shared by several callers; [kind] picks the body that runs and the
 * remaining fields hold the values that body works on.
 */
class ChapterListFetcher(
    @JvmField val kind: Byte, @JvmField val mangaId: Long,
    completion: hj1?, label: Any?, last: Any?, firstArg: Any?
) : t78(2, completion), ya3<Any?, Any?, Any?> {

    /**
     * Each kind reads this to choose its step, and sets it just before any call whose result may
     * be the suspended marker, so the next invokeSuspend continues after that call.
     */
    @JvmField var stateIndex: Byte = 0
    /**
     * Holds the first working value for kinds 1, 3, 4 and 5. During a run it is reused to keep a
     * value across a suspension, such as the chapter ids in kind 0 or the session in kind 2.
     */
    @JvmField var label: Any? = label
    /**
     * create fills this with its value for every kind but 2. Later steps overwrite it with what
     * they must keep across a suspension, and it is cleared to null before final steps.
     */
    @JvmField var receiver: Any? = null
    /**
     * Takes the constructor parameter last, while secondArg takes the parameter firstArg. The
     * secondary constructors and create depend on this order.
     */
    @JvmField val firstArg: Any? = last
    @JvmField val secondArg: Any? = firstArg

    /**
     * Leaves label null. create uses it for kinds 0 and 6, which pass their two working values as
     * last and firstArg.
     */
    constructor(kind: Byte, mangaId: Long, completion: hj1?, last: Any?, firstArg: Any?) :
        this(kind, mangaId, completion, null, last, firstArg)

    /**
     * Kind 3: the holder goes to label, the query to firstArg and the options to secondArg;
     * receiver is set later by create.
     */
    constructor(clientHolder: ClientHolder, query: String, options: QueryOptions, mangaId: Long, completion: hj1?) :
        this(3.toByte(), mangaId, completion, clientHolder, query, options)

    /**
     * Kind 2 keeps the session in receiver instead of label, so create for kind 2 reads it back
     * from receiver and does not replace it with the create value.
     */
    constructor(session: Session, retryConfig: RetryConfig, mangaId: Long, payload: Payload, completion: hj1?) :
        this(2.toByte(), mangaId, completion, null, retryConfig, payload) {
        receiver = session
    }

    /**
     * Kind 5: the factory goes to label, the payload to firstArg and the owner to secondArg, the
     * reverse of the parameter order.
     */
    constructor(mangaId: Long, completion: hj1?, owner: ClientOwner, payload: Payload, retryFactory: RetryFactory) :
        this(5.toByte(), mangaId, completion, retryFactory, payload, owner)

    /**
     * Builds a new instance of the same kind from this one's fields, so every run starts with
     * stateIndex 0. The casts fix the type each field must hold for its kind; a wrong type throws
     * ClassCastException.
     */
    override fun create(value: Any?, completion: hj1): hj1 {
        return when (kind.toInt()) {
            0 -> {
                val repository = firstArg as ChapterStateRepository
                val key = secondArg as ProgressKey
                ChapterListFetcher(0.toByte(), mangaId, completion, repository, key).apply { receiver = value }
            }

            1 -> {
                val prompt = label as ConfirmationPrompt
                val viewModel = firstArg as TransferViewModel
                val sink = secondArg as EventSink
                ChapterListFetcher(1.toByte(), mangaId, completion, prompt, viewModel, sink).apply { receiver = value }
            }

            2 -> ChapterListFetcher(receiver as Session, firstArg as RetryConfig, mangaId, secondArg as Payload, completion)

            3 -> ChapterListFetcher(label as ClientHolder, firstArg as String, secondArg as QueryOptions, mangaId, completion)
                .apply { receiver = value }

            4 -> {
                val scope = label as SessionScope
                val target = firstArg as SyncTarget
                val payload = secondArg as Payload
                ChapterListFetcher(4.toByte(), mangaId, completion, scope, target, payload).apply { receiver = value }
            }

            5 -> {
                val factory = label as RetryFactory
                val payload = firstArg as Payload
                val owner = secondArg as ClientOwner
                ChapterListFetcher(mangaId, completion, owner, payload, factory).apply { receiver = value }
            }

            else -> {
                // Any kind outside 0 to 5 is rebuilt as kind 6.
                val cache = firstArg as SharedRequestCache
                val key = secondArg as RequestKey
                ChapterListFetcher(6.toByte(), mangaId, completion, cache, key).apply { receiver = value }
            }
        }
    }

    /**
     * Casts p2 to the continuation, builds a fresh instance through create, and runs its first
     * step; p1 becomes that instance's receiver except for kind 2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val catcher = create(p1, p2 as hj1) as ChapterListFetcher
        return catcher.invokeSuspend(s19.a)
    }

    /**
     * Dispatches on kind. Each branch either saves stateIndex and the values it needs and returns
     * the suspended marker, or returns its final result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val repository = firstArg as ChapterStateRepository
                val collector = receiver as t23
                val suspended = al1.COROUTINE_SUSPENDED
                val n = stateIndex.toInt()
                var chapterIds: LongArray? = null
                // Step 5 follows the manga_info collection, so only the finishing return remains.
                if (n == 5) {
                    zg.g0(result)
                    return s19.a
                }
                // Only steps 0 to 5 exist; for any other value a message is passed to ss9.e and
                // the method returns null.
                if (n != 0 && n != 1 && n != 2 && n != 3 && n != 4) {
                    ss9.e("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Resuming after the emission at step 4 restores the ids from label and goes
                // straight to following manga_info.
                if (n == 4) {
                    chapterIds = label as LongArray?
                    zg.g0(result)
                } else {
                    val mangaResult: Any?
                    if (n == 3) {
                        // Resuming after getManga restores the ids saved before the call, and
                        // result holds the manga.
                        chapterIds = label as LongArray?
                        zg.g0(result)
                        mangaResult = result
                    } else {
                        if (n == 2) {
                            zg.g0(result)
                            // Resuming after the chapter-set query takes the ids from the loaded
                            // set, or null when no set was found.
                            val chapterSet = result as ChapterSetEntity?
                            chapterIds = chapterSet?.chapterIds
                        } else {
                            val recordResult: Any?
                            if (n == 1) {
                                zg.g0(result)
                                recordResult = result
                            } else {
                                // On the first run the record is looked up by a UUID whose high
                                // and low 64 bits are the key's mostSigBits and leastSigBits.
                                zg.g0(result)
                                val store = repository.progressStore
                                val key = secondArg as ProgressKey
                                receiver = collector
                                stateIndex = 1
                                recordResult = (store as ProgressStoreImpl).findByUuid(
                                    UUID(key.mostSigBits, key.leastSigBits), this
                                )
                                if (recordResult === suspended) return suspended
                            }
                            val record = recordResult as ProgressRecord?
                            val key = record?.key
                            // With no record key, the ids come from the record itself, or null
                            // when there is no record. Otherwise they come from the chapter set
                            // stored under that key.
                            if (key == null) {
                                chapterIds = record?.chapterIds
                            } else {
                                val store = repository.mangaStore
                                receiver = collector
                                stateIndex = 2
                                val dao = store.chapterSetDao
                                // A DaoQueryBlock for the key and dao is handed to uo1.J along
                                // with the dao's database.
                                val setResult = uo1.J(this, dao.db, true, false, DaoQueryBlock(key, dao, 28.toByte()))
                                if (setResult === suspended) return suspended
                                val chapterSet = setResult as ChapterSetEntity?
                                chapterIds = chapterSet?.chapterIds
                            }
                        }
                        val store = repository.mangaStore
                        receiver = collector
                        // The ids go into label before getManga because the local is lost if the
                        // call suspends; step 3 reads them back.
                        label = chapterIds
                        stateIndex = 3
                        mangaResult = store.getManga(mangaId, this)
                        if (mangaResult === suspended) return suspended
                    }
                    // A missing manga, or a manga with no chapter list, ends the run without
                    // emitting and without following manga_info.
                    val manga = mangaResult as MangaWithChapters? ?: return s19.a
                    val chapters = manga.chapters ?: return s19.a
                    // Example: ids [30, 10] and chapters with ids 10, 20 and 30 give items for 10
                    // (index 1) and then 30 (index 0), in chapter order.
                    val items = buildChapterList(chapterIds, chapters)
                    receiver = collector
                    label = chapterIds
                    stateIndex = 4
                    if (collector.emit(items, this) === suspended) return suspended
                }
                // Keep following the manga_info table after the first emission.
                val store = repository.mangaStore
                val infoDao = store.mangaInfoDao
                // xm0.k receives the database, the manga_info table name and a query block for
                // this manga; its result is wrapped in the manga and chapter flows below.
                val flow = xm0.k(infoDao.db, false, arrayOf("manga_info"), MangaInfoQuery(mangaId, infoDao, 4.toByte()))
                val mangaFlow = MangaFlow(flow, store, mangaId)
                val chapterFlow = ChapterFlow(mangaFlow, 0.toByte())
                // The downstream collector gets the same chapterIds used for the first emission,
                // together with the original collector.
                val downstream = ChapterCollector(collector, chapterIds, 2.toByte())
                // Step 5 needs none of the saved values, so they are cleared before the collection
                // runs.
                receiver = null
                label = null
                stateIndex = 5
                if (chapterFlow.collectInto(downstream, this) !== suspended) {
                    return s19.a
                }
                return suspended
            }

            1 -> {
                val viewModel = firstArg as TransferViewModel
                val suspended = al1.COROUTINE_SUSPENDED
                val n = stateIndex.toInt()
                val confirmed: Any?
                if (n != 0) {
                    if (n != 1) {
                        // Step 2 follows the event send, and pendingItem is cleared there just as
                        // it is when the send does not suspend.
                        if (n == 2) {
                            zg.g0(result)
                            viewModel.pendingItem = null
                            return s19.a
                        }
                        ss9.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    zg.g0(result)
                    confirmed = result
                } else {
                    zg.g0(result)
                    val scope = receiver as zk1
                    val sink = secondArg as EventSink
                    // A LaunchedTask of kind 5 holding the view model and sink is passed to uo1.C
                    // with the receiver scope before the confirmation is requested.
                    uo1.C(scope, null, null, LaunchedTask(5.toByte(), mangaId, null, viewModel, sink), 3)
                    val prompt = label as ConfirmationPrompt
                    stateIndex = 1
                    confirmed = prompt.confirm(this)
                    if (confirmed === suspended) return suspended
                }
                // The confirmation result must be a Boolean; a null or any other type throws.
                val accepted = confirmed as Boolean
                val pending = viewModel.pendingItem
                // With nothing pending, no event is sent, but pendingItem is still reset.
                if (pending == null) {
                    viewModel.pendingItem = null
                    return s19.a
                }
                val sink = secondArg as EventSink
                // The event carries the pending item: true gives AcceptedEvent and false gives
                // RejectedEvent.
                val event: Event = if (accepted) AcceptedEvent(pending) else RejectedEvent(pending)
                stateIndex = 2
                if (sink.send(event, this) !== suspended) {
                    viewModel.pendingItem = null
                    return s19.a
                }
                return suspended
            }

            2 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val n = stateIndex.toInt()
                if (n == 0) zg.g0(result)
                // A failed call is handed back as a failure result instead of being thrown.
                val outcome: Any? = try {
                    if (n != 0 && n != 1) {
                        zg.g0(result)
                    } else {
                        val session: Session
                        val retrying: Any?
                        if (n == 1) {
                            // Resuming at step 1 restores the session that was saved in label.
                            session = label as Session
                            zg.g0(result)
                            retrying = result
                        } else {
                            session = receiver as Session
                            val retryConfig = firstArg as RetryConfig
                            val payload = secondArg as Payload
                            // The session is copied to label so step 1 can read it after a
                            // suspension.
                            label = session
                            stateIndex = 1
                            // RetryingCall is built from the config's attempt count and a
                            // LaunchedTask of kind 7 holding the config and payload.
                            val attempts = retryConfig.attemptCount()
                            val task = LaunchedTask(7.toByte(), mangaId, null, retryConfig, payload)
                            retrying = RetryingCall(attempts, task, null)
                            if (retrying === suspended) return suspended
                        }
                        label = null
                        stateIndex = 2
                        if ((retrying as RetryingCall).run(session, this) === suspended) return suspended
                    }
                    s19.a
                } catch (e: SessionException) {
                    xz6(e)
                }
                // Either outcome, s19.a on success or xz6 on failure, is wrapped in yz6 before it
                // is returned.
                return yz6(outcome)
            }

            3 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val n = stateIndex.toInt()
                val scope: SessionScope
                val call: Any?
                if (n != 0) {
                    if (n != 1) {
                        // Any step past 1 returns the resumed value unchanged as the branch's
                        // result.
                        zg.g0(result)
                        return result
                    }
                    scope = receiver as SessionScope
                    zg.g0(result)
                    call = result
                } else {
                    zg.g0(result)
                    scope = receiver as SessionScope
                    val holder = label as ClientHolder
                    val query = firstArg as String
                    val options = secondArg as QueryOptions
                    // holder.client must be an ApiClient, or the cast throws.
                    val client = holder.client as ApiClient
                    receiver = scope
                    stateIndex = 1
                    // The kind 1 request block captures the client, the query and the options.
                    val block = ClientRequestBlock(1.toByte(), mangaId, null, client, query, options)
                    call = SessionCall(block)
                    if (call === suspended) return suspended
                }
                val sessionCall = call as SessionCall
                receiver = null
                stateIndex = 2
                val session = scope.session
                // The block's result, or the suspended marker, is returned directly, so a resumed
                // step 2 only returns the value it receives.
                return sessionCall.block.invoke(session, this)
            }

            4 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val n = stateIndex.toInt()
                val second: jz1
                if (n != 0) {
                    if (n != 1) {
                        zg.g0(result)
                        return s19.a
                    }
                    second = receiver as jz1
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val scope = receiver as zk1
                    val sessionScope = label as SessionScope
                    val target = firstArg as SyncTarget
                    val payload = secondArg as Payload
                    // The two SyncTask blocks differ only in their last byte, 1 for the first and
                    // 0 for the second. Both are passed to uo1.j with the receiver scope.
                    val first = uo1.j(scope, null, SyncTask(sessionScope, target, mangaId, payload, null, 1.toByte()), 3)
                    second = uo1.j(scope, null, SyncTask(sessionScope, target, mangaId, payload, null, 0.toByte()), 3)
                    // The second handle is kept in receiver so step 1 can still call O on it if q
                    // on the first suspends.
                    receiver = second
                    stateIndex = 1
                    if (first.q(this) === suspended) return suspended
                }
                receiver = null
                stateIndex = 2
                if (second.O(this) === suspended) return suspended
                return s19.a
            }

            5 -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val n = stateIndex.toInt()
                if (n != 0 && n != 1 && n != 2) {
                    // Step 3 ends the failure path: the exception saved in receiver is rethrown
                    // after ii9.E returns.
                    val failure = receiver as SessionException
                    zg.g0(result)
                    throw failure
                }
                if (n == 0) zg.g0(result)
                val failure: SessionException = try {
                    if (n == 2) {
                        zg.g0(result)
                    } else {
                        val session = receiver as Session
                        val retrying: Any?
                        if (n == 1) {
                            zg.g0(result)
                            retrying = result
                        } else {
                            val factory = label as RetryFactory
                            val payload = firstArg as Payload
                            receiver = session
                            stateIndex = 1
                            // factory.create builds the RetryingCall from the manga id and the
                            // payload.
                            retrying = factory.create(mangaId, payload)
                            if (retrying === suspended) return suspended
                        }
                        receiver = null
                        stateIndex = 2
                        if ((retrying as RetryingCall).run(session, this) === suspended) return suspended
                    }
                    // Success returns s19.a from inside the try, so the code after the catch runs
                    // only for a SessionException.
                    return s19.a
                } catch (e: SessionException) {
                    e
                }
                // On failure, settle the client's pending jobs before rethrowing.
                val clientRef = (secondArg as ClientOwner).clientRef as ClientRef
                // Both lines read the same job from the client's request scope: mm1.r is applied
                // to it, and the collection built from it through mm1.C, t and df7.p0 is passed to
                // ii9.E.
                mm1.r((clientRef.context as ClientContext).requests.scope.job)
                val pending = df7.p0(mm1.C((clientRef.context as ClientContext).requests.scope.job).t()) as Collection<*>
                // The failure is stored in receiver so step 3 can rethrow it if ii9.E suspends.
                receiver = failure
                stateIndex = 3
                if (ii9.E(pending, this) !== suspended) {
                    throw failure
                }
                return suspended
            }

            else -> {
                val suspended = al1.COROUTINE_SUSPENDED
                val n = stateIndex.toInt()
                if (n != 0 && n != 1 && n != 2) {
                    // Step 3 follows the call to O on the shared job: the c value of its yz6
                    // result is passed to zg.g0 and returned as the payload.
                    zg.g0(result)
                    val value = (result as yz6).c
                    zg.g0(value)
                    return value as Payload
                }
                lateinit var scope: SessionScope
                val shared: jz1
                if (n == 0) {
                    zg.g0(result)
                    scope = receiver as SessionScope
                    val cache = firstArg as SharedRequestCache
                    val key = secondArg as RequestKey
                    // Callers on the same cache share one in-flight request job.
                    shared = synchronized(cache.lock) {
                        // A new job is started only when none is stored or Q() is true on the
                        // stored one; otherwise the stored job is reused.
                        var job = cache.inFlight as lz1?
                        if (job == null || job.Q()) {
                            val client = cache.client as ApiClient
                            val task = SharedRequestTask(scope, cache, key, mangaId, null)
                            // The job runs a SharedRequestTask through a TaskRunner of kind 6 in
                            // the client's workers scope. It is stored in cache.inFlight while the
                            // lock is still held, so concurrent callers see the same job.
                            job = uo1.j((client.context as ClientContext).workers.scope, null, TaskRunner(6.toByte(), null, task), 3)
                            cache.inFlight = job
                        }
                        job
                    }
                } else if (n == 1) {
                    scope = label as SessionScope
                    shared = receiver as jz1
                } else {
                    shared = receiver as jz1
                }
                try {
                    val response: Any?
                    if (n == 2) {
                        zg.g0(result)
                        response = result
                    } else {
                        val call: Any?
                        if (n == 1) {
                            zg.g0(result)
                            call = result
                        } else {
                            val transport = (firstArg as SharedRequestCache).transport as Transport
                            // shared is kept in receiver at every step, so the fallback after the
                            // catch can reach it whichever step was resumed.
                            receiver = shared
                            label = scope
                            stateIndex = 1
                            val transportCall = TransportCall(transport, null, 1.toByte())
                            call = SessionCall(transportCall)
                            if (call === suspended) return suspended
                        }
                        receiver = shared
                        label = null
                        stateIndex = 2
                        val session = scope.session
                        response = (call as SessionCall).block.invoke(session, this)
                        if (response === suspended) return suspended
                    }
                    // The response must be a Payload; returning here skips the shared job
                    // entirely.
                    return response as Payload
                } catch (e: SessionException) {
                    // The direct call failed; fall back to the shared job's result.
                }
                // The fallback needs only shared, which is already in a local, so the fields are
                // cleared before O is called.
                receiver = null
                label = null
                stateIndex = 3
                val awaited = shared.O(this)
                if (awaited === suspended) return suspended
                val value = (awaited as yz6).c
                zg.g0(value)
                return value as Payload
            }
        }
    }

    companion object {
        /**
         * Keeps the chapters whose id appears in [chapterIds], each paired with
         * the position of that id in [chapterIds].
         */
        @JvmStatic
        fun buildChapterList(chapterIds: LongArray?, chapters: List<ChapterItem2>): ju3 {
            // The capacity is the number of ids, so a null id array starts an empty list.
            val size = chapterIds?.size ?: 0
            val mutableList = ArrayList<ChapterItem>(size)
            for (chapter in chapters) {
                var item: ChapterItem? = null
                // A null chapterIds keeps no chapter at all, rather than all of them.
                if (chapterIds != null) {
                    val id = chapter.id
                    var i = 0
                    var found = -1
                    // A linear scan finds the first position of the id, so with duplicate ids the
                    // earliest index wins; the cost grows with chapters times ids.
                    while (i < chapterIds.size) {
                        if (id == chapterIds[i]) {
                            found = i; break
                        }
                        i++
                    }
                    if (found >= 0) {
                        val chapterId = chapter.id
                        var j = 0
                        var index = -1
                        while (j < chapterIds.size) {
                            if (chapterId == chapterIds[j]) {
                                index = j; break
                            }
                            j++
                        }
                        // The last argument is true when the chapter's details are not empty.
                        item = ChapterItem(index, chapterId, chapter.name, chapter.details.isNotEmpty())
                    }
                }
                if (item != null) mutableList.add(item)
            }
            // The collected items are passed to mm1.h0, which produces the returned ju3.
            return mm1.h0(mutableList)
        }
    }
}
